/*
 * Shows and submits the next-stage report for the emergency named by the "emergency_id" argument,
 * using five text fields. start triggers the presenter's load, and showData writes any saved
 * NextReport into the fields and stores its thirdeventid. On confirmation a new NextReport is
 * filled from the fields. It is sent as type "1" when thirdeventid is null and as type "2"
 * carrying that id otherwise, and the dialog title follows the same test. A successful submit
 * finishes the hosting activity.
 */
package cn.galdano.water.sz.emergency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.emergency.contract.NextReportContract;
import cn.galdano.water.sz.emergency.entity.NextReport;
import cn.galdano.water.sz.emergency.presenter.NextReportPresenter;

import java.util.Objects;

public class NextReportFragment extends BaseFragment<NextReportPresenter> implements NextReportContract.View, View.OnClickListener {

    EditText firsteventcontent;
    EditText thirdeventcontent;
    EditText plans;
    EditText progress;
    EditText disposition;
    TextView report;

    private String emergency_id;
    /**
     * Null until a loaded report supplies one; this single value switches the form between
     * creating and modifying.
     */
    private String thirdeventid;

    @Override
    protected void initPresenter() {
        mPresenter = new NextReportPresenter();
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
        return R.layout.fragment_next_report;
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


        dialog.setTitle(null == thirdeventid ? "确定上报数据吗?" : "确定修改数据吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                NextReport report = new NextReport();
                // Every submission carries emergency_id, which is null when the fragment had no
                // arguments.
                report.setFirsteventid(emergency_id);
                report.setFirsteventcontent(firsteventcontent.getText() + "");
                report.setThirdeventcontent(thirdeventcontent.getText() + "");
                report.setPlans(plans.getText() + "");
                report.setProgress(progress.getText() + "");
                report.setDisposition(disposition.getText() + "");
                if (null == thirdeventid) {
                    //新数据的接口
                    mPresenter.report("1", report);
                } else {
                    //修改的接口
                    report.setThirdeventid(thirdeventid);
                    mPresenter.report("2", report);
                }
            }
        }).show();
    }


    @Override
    public void showData(NextReport info) {
        // Without a report the form stays empty and thirdeventid keeps its value, so a later
        // submit is still a create.
        if (info != null) {
            firsteventcontent.setText(info.getFirsteventcontent());
            thirdeventcontent.setText(info.getThirdeventcontent());
            plans.setText(info.getPlans());
            disposition.setText(info.getDisposition());
            progress.setText(info.getProgress());
            thirdeventid = info.getThirdeventid();
        }
    }

    /**
     * getActivity returns null once the fragment is detached, and requireNonNull then throws a
     * NullPointerException instead of finishing.
     */
    @Override
    public void reportSuccess() {
        //上报成功关闭当前页面
        Objects.requireNonNull(getActivity()).finish();
    }
}
