/*
 * Shows and submits the first-stage follow-up report for the emergency passed in the
 * "emergency_id" argument, using five text fields. start asks the presenter to load any saved
 * report, and showData copies it into the fields and keeps its secondeventid. A null secondeventid
 * means the OK handler sends a new FirstReport as type "1", while a known id is attached and sent
 * as type "2". The dialog title switches between report and modify to match, and reportSuccess
 * closes the hosting activity.
 */
package cn.galdano.water.sz.emergency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.contract.FirstReportContract;
import cn.galdano.water.sz.emergency.entity.FirstReport;
import cn.galdano.water.sz.emergency.presenter.FirstReportPresenter;

import java.util.Objects;

public class FirstReportFragment extends BaseFragment<FirstReportPresenter> implements FirstReportContract.View, View.OnClickListener {
    EditText firsteventcontent_et;
    EditText secondeventcontent_et;
    EditText disposition_et;
    EditText plans_et;
    EditText progress_et;
    TextView report;

    private String emergency_id;
    /**
     * Set only by showData; null means nothing was loaded yet or the loaded record carried no id,
     * and both lead to create mode.
     */
    private String secondeventid;

    @Override
    protected void initPresenter() {
        mPresenter = new FirstReportPresenter();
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
        return R.layout.fragment_first_report;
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


        dialog.setTitle(null == secondeventid ? "确定上报数据吗?" : "确定修改数据吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                // A fresh FirstReport is built on every confirmation, so no values carry over
                // between submissions; empty fields are sent as empty strings.
                FirstReport report = new FirstReport();
                report.setFirsteventid(emergency_id);
                report.setFirsteventcontent(firsteventcontent_et.getText() + "");
                report.setSecondeventcontent(secondeventcontent_et.getText() + "");
                report.setDisposition(disposition_et.getText() + "");
                report.setProgress(progress_et.getText() + "");
                report.setPlans(plans_et.getText() + "");
                if (null == secondeventid) {
                    //新数据的接口
                    mPresenter.report("1", report);
                } else {
                    //修改的接口
                    report.setSecondeventid(secondeventid);
                    // Both modes send the same request shape; only the type code and the attached
                    // secondeventid differ.
                    mPresenter.report("2", report);
                }
            }
        }).show();
    }


    @Override
    public void showData(FirstReport info) {
        // A null report leaves the form blank and secondeventid as it was.
        if (info != null) {
            firsteventcontent_et.setText(info.getFirsteventcontent());
            secondeventcontent_et.setText(info.getSecondeventcontent());
            disposition_et.setText(info.getDisposition());
            plans_et.setText(info.getPlans());
            progress_et.setText(info.getProgress());
            secondeventid = info.getSecondeventid();
        }
    }

    @Override
    public void reportSuccess() {
        //上报成功关闭当前页面
        Objects.requireNonNull(getActivity()).finish();
    }
}
