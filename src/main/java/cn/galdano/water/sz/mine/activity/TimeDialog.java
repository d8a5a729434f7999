/*
 * Lets the user pick a start and end date-time and hands both back on OK. The two text views show
 * the current choices, seeded from the constructor's strings. Tapping either one opens a
 * CustomDatePicker, whose result is written back with ":00" seconds appended. OK passes both texts
 * to the registered OkClickListener and closes the dialog. The listener is read only when OK is
 * tapped, so it may be set after show(), as TargetDetailActivity2 does.
 */
package cn.galdano.water.sz.mine.activity;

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
     * Prefill values shown by initView. Picking does not update them; the text views hold the live
     * choice.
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

    public void setOkClickListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                chooseStartTime();
                break;
            case R.id.end:
                chooseEndTime();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // With no listener set, OK does nothing and the dialog stays open. The texts are
                // passed unchecked, so empty values reach the listener and the caller must reject
                // them.
                if (okClickListener != null) {
                    okClickListener.okClick(start.getText() + "", end.getText() + "");
                    dismiss();
                }
                break;
        }

    }

    /**
     * The picker allows times from 2010-01-01 00:00 up to the current minute. It opens at the
     * current minute, not at the time already shown.
     */
    private void chooseStartTime() {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        CustomDatePicker customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Appending ":00" turns the picker's minute-precision text into a
                // seconds-precision one, which TargetDetailActivity2 later trims to its first ten
                // characters.
                start.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
        customDatePicker1.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始时间
    }

    /**
     * Works like chooseStartTime but writes into the end view; nothing checks that the end comes
     * after the start.
     */
    private void chooseEndTime() {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        CustomDatePicker customDatePicker1 = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                end.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
        customDatePicker1.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始时间
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_time;
    }

    /**
     * Receives the two texts exactly as shown, start first.
     */
    public interface OkClickListener {
        void okClick(String start, String end);
    }
}
