/*
 * A dialog for picking a start and an end date-time, which it hands back as two strings. initView
 * puts the constructor's strings into the start and end fields and makes the dialog handle clicks
 * on all four views. Tapping start or end opens a CustomDatePicker limited to the range from a
 * fixed earliest minute up to the current minute, and the picked value is written back to that
 * field. Pressing ok passes both field texts to the registered OkClickListener and closes the
 * dialog, and cancel only closes it.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

public class TimeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These four views are not private because TimeDialog_ViewBinding in this package assigns them
     * directly, and initView needs them set before it dereferences them.
     */
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * These are the initial texts for the two fields, and they are read only in initView with no
     * format check.
     */
    private String starttime;
    private String endtime;
    private OkClickListener okClickListener;

    public TimeDialog(Context context, String starttime, String endtime) {
        super(context);
        this.starttime = starttime;
        this.endtime = endtime;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        start.setOnClickListener(this);
        end.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        start.setText(starttime);
        end.setText(endtime);
    }

    public void setOkClickListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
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
                if (okClickListener != null){
                    // Adding "" turns each CharSequence into a String, so after a pick the
                    // listener gets text like "yyyy-MM-dd HH:mm:00".
                    okClickListener.okClick(start.getText() + "", end.getText() + "");
                    dismiss();
                }
                break;
        }
    }

    private void chooseStartTime(){
        // The picker's bounds run from a fixed earliest minute to the current minute, so a future
        // time cannot be chosen.
        CustomDatePicker mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() { // 回调接口
            @Override
            public void handle(String time) {
                // The picker reports minutes only, and appending ":00" gives the field a seconds
                // part as well.
                start.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mDatePicker.showSpecificTime(true); // 显示时和分
        mDatePicker.setIsLoop(false); // 不允许循环滚动
        // An empty field opens the picker at the current time, and otherwise the picker opens at
        // the field's own text.
        if ("".contentEquals(start.getText())) {
            mDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        } else {
            mDatePicker.show(start.getText() + "");
        }
    }

    /**
     * This works like chooseStartTime but writes to end, and it does not read the start field.
     */
    private void chooseEndTime(){
        CustomDatePicker mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() { // 回调接口
            @Override
            public void handle(String time) {
                end.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mDatePicker.showSpecificTime(true); // 显示时和分
        mDatePicker.setIsLoop(false); // 不允许循环滚动
        if ("".contentEquals(end.getText())) {
            mDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        } else {
            mDatePicker.show(end.getText() + "");
        }
    }

    @Override
    protected int setLayoutResouece() {
        // The layout must contain the start, end, ok and cancel ids, because the binding looks all
        // four up as required views.
        return R.layout.dialog_time;
    }

    /**
     * The interface is package-private, so only classes in this package can implement it and
     * register it.
     */
    interface OkClickListener{
        void okClick(String starttime, String endtime);
    }
}
