/*
 * A dialog for choosing a start and end date-time. The two text fields start with the values given
 * to the constructor, and tapping either one opens a CustomDatePicker whose result is written back
 * with ":00" seconds added. OK passes the current text of both fields to the registered
 * OkClickListener and then closes the dialog; cancel closes it without a callback.
 */
package cn.galdano.water.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

public class TimeDialog extends BaseDialog implements View.OnClickListener {

    TextView start;
    TextView end;
    TextView ok;
    TextView cancel;

    /**
     * These strings are read only to preset the fields in initView; later picks change the
     * TextViews, not these fields.
     */
    private String start_time = "";
    private String end_time = "";

    private OkClickListener okClickListener;

    public TimeDialog(Context context, String start_time, String end_time) {
        super(context);
        this.start_time = start_time;
        this.end_time = end_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        start.setText(start_time);
        end.setText(end_time);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_time;
    }

    /**
     * A listener must be set for OK to do anything: without one, OK neither reports the range nor
     * closes the dialog.
     */
    public void setOkClickListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public interface OkClickListener {
        void okClick(String start_time, String end_time);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                chooseStartTime();
                break;
            case R.id.end:
                chooseEndTime();
                break;
            case R.id.ok:
                if (okClickListener != null) {
                    // The texts are passed exactly as shown, so a field that was never picked
                    // reaches the listener as an empty string.
                    okClickListener.okClick(start.getText() + "", end.getText() + "");
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void chooseStartTime() {
        // The picker is bounded from the fixed earliest value given here up to the current time in
        // yyyy-MM-dd HH:mm form, and it opens at the current time; its minute-precision result
        // gets ":00" appended.
        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                start.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    private void chooseEndTime() {
        // Uses the same picker setup as chooseStartTime, but writes the result into the end field.
        CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                end.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }
}
