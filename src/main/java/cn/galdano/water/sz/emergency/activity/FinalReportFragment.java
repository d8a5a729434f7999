/*
 * Shows and submits the final-stage report for one emergency identified by the "emergency_id"
 * argument. On start the presenter loads any existing report, and showData fills the two text
 * fields and remembers its fourtheventid. That id decides the submit mode: with none the report
 * goes out as type "1" and the dialog asks to report, otherwise it carries the id as type "2" and
 * the dialog asks to modify. After a successful submit the hosting activity is closed.
 */
package cn.galdano.water.sz.emergency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.contract.FinalReportContract;
import cn.galdano.water.sz.emergency.entity.FinalReport;
import cn.galdano.water.sz.emergency.presenter.FinalReportPresenter;

import java.util.Objects;

public class FinalReportFragment extends BaseFragment<FinalReportPresenter> implements FinalReportContract.View, View.OnClickListener {
    EditText firsteventcontent_et;
    EditText fourtheventcontent_et;
    TextView report;

    /**
     * Stays null if the fragment was created without arguments, and is then passed to loadData and
     * to every submitted report as is.
     */
    private String emergency_id;
    /**
     * Null until showData receives a report; also stays null when the loaded report has no id, so
     * the form keeps create mode.
     */
    private String fourtheventid;

    @Override
    protected void initPresenter() {
        mPresenter = new FinalReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            emergency_id = bundle.getString("emergency_id");
        }
    }

    @Override
    protected void initView() {
        report.setOnClickListener(this);
    }

    @Override
    protected void start() {
        mPresenter.loadData(emergency_id);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_final_report;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report:
                report();
                break;
        }
    }


    private void report() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());


        // The title is picked from fourtheventid at the moment report() runs, the same test the OK
        // handler repeats.
        dialog.setTitle(null == fourtheventid ? "确定上报数据吗?" : "确定修改数据吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                FinalReport report = new FinalReport();
                report.setFirsteventid(emergency_id);
                report.setFirsteventcontent(firsteventcontent_et.getText() + "");
                report.setFourtheventcontent(fourtheventcontent_et.getText() + "");
                if (null == fourtheventid) {
                    //新数据的接口
                    mPresenter.report("1", report);
                } else {
                    //修改的接口
                    report.setFourtheventid(fourtheventid);
                    mPresenter.report("2", report);
                }
            }
        }).show();
    }


    @Override
    public void showData(FinalReport info) {
        // A null result leaves the fields empty and fourtheventid unchanged.
        if (info != null) {
            firsteventcontent_et.setText(info.getFirsteventcontent());
            fourtheventcontent_et.setText(info.getFourtheventcontent());
            fourtheventid = info.getFourtheventid();
        }
    }

    /**
     * requireNonNull throws if the fragment is no longer attached to an activity when this
     * callback arrives.
     */
    @Override
    public void reportSuccess() {
        //上报成功关闭当前页面
        Objects.requireNonNull(getActivity()).finish();
    }
}
