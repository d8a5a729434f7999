/*
 * Collects the fields of a new accident record, checks that its name is filled in, asks for
 * confirmation, then hands an EmergencyInfo to the presenter with type "1". The time field is a
 * read-only TextView filled from a date-time picker rather than typed. The view fields are set by
 * EmergencyReportActivity_ViewBinding and must be bound before initView attaches the click
 * listeners. When the presenter calls reportCompleted, the activity returns result code 1 to its
 * caller and closes.
 */
package cn.galdano.water.sz.emergency.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.contract.EmergencyReportContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.sz.emergency.presenter.EmergencyReportPresenter;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

public class EmergencyReportActivity extends BaseActivity<EmergencyReportPresenter> implements EmergencyReportContract.View, View.OnClickListener {
    ImageView back;
    EditText firsteventcontentEt;
    EditText firsteventsourceEt;
    EditText firsteventspotEt;
    TextView firsteventtimeEt;
    EditText firsteventtypeEt;
    EditText pollutantEt;
    EditText firsteventdescEt;
    TextView report;

    /**
     * Created once in initPresenter and reused; each confirmed submission overwrites all seven
     * fields before it is sent.
     */
    private EmergencyInfo info;

    @Override
    protected void initPresenter() {
        info = new EmergencyInfo();
        mPresenter = new EmergencyReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_accdient_report;
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
        firsteventtimeEt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.firsteventtime_et:
                chooseTime();
                break;
            case R.id.report:
                // Appending "" turns the Editable into a String; TextUtils.isEmpty only checks for
                // zero length, so a name made of spaces passes and goes on to the confirmation
                // dialog.
                if (TextUtils.isEmpty(firsteventcontentEt.getText() + "")) {
                    ToastUtils.showToast("请输入事故名称");
                    break;
                }
                report();
                break;
        }
    }


    private void report() {
        new ConfirmDialog(getContext()).setTitle("确定新增事故吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {

                // Field values are read when OK is pressed, not when the dialog opens; empty
                // inputs are sent as empty strings.
                info.setFirsteventcontent(firsteventcontentEt.getText() + "");
                info.setFirsteventsource(firsteventsourceEt.getText() + "");
                info.setFirsteventspot(firsteventspotEt.getText() + "");
                info.setFirsteventtime(firsteventtimeEt.getText() + "");
                info.setFirsteventtype(firsteventtypeEt.getText() + "");
                info.setPollutant(pollutantEt.getText() + "");
                info.setFirsteventdesc(firsteventdescEt.getText() + "");

                // Type "1" is the same code the report fragments mark as the new-data interface.
                mPresenter.report("1", info);
            }
        }).show();
    }


    private void chooseTime() {

        // The picker gets a fixed earliest time and the current minute as its latest; the handler
        // appends seconds, so a pick ending in 14:30 is shown as 14:30:00.
        CustomDatePicker mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                firsteventtimeEt.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        mTimerPicker.showSpecificTime(true); // 显示时和分
        mTimerPicker.setIsLoop(false); // 不允许循环滚动
        mTimerPicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    @Override
    public void reportCompleted() {
        // Result code 1 is delivered to the activity that started this one for a result, before
        // finish closes the screen.
        setResult(1);
        finish();
    }
}
