/*
 * A task menu page in which each text label and icon opens one task activity: run control, device
 * maintenance, file upload or patrol. initView registers the fragment as click listener on all
 * seven views. onClick maps the clicked view's id to the activity to start, so a label and its
 * icon lead to the same screen. The presenter, data and network hooks are empty, so the page loads
 * nothing.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.fileManager.activity.FileUploadActivity;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.runControl.activity.RunControlMainPageActivity;

public class TaskFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by TaskFragment2_ViewBinding. initView dereferences every one of these fields, so all
     * of them must be bound before it runs.
     */
    TextView run_control_tv;
    TextView device_maintain;
    TextView upload_File_tv;
    ImageView device_maintain_iv;
    ImageView run_control_iv;
    ImageView upload_File_iv;
    TextView patrol_tv;


    /**
     * Nothing is created here, and the raw BaseFragment type gives this page no presenter type.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        device_maintain.setOnClickListener(this);
        run_control_tv.setOnClickListener(this);
        upload_File_tv.setOnClickListener(this);
        device_maintain_iv.setOnClickListener(this);
        run_control_iv.setOnClickListener(this);
        upload_File_iv.setOnClickListener(this);
        patrol_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNet() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.task_fragment2;
    }


    @Override
    public void onClick(View v) {
        // Each label case falls through to its icon case, so both views start the same activity.
        // Patrol has only a text view. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.run_control_tv:
            case R.id.run_control_iv:
                startActivity(new Intent(getActivity(), RunControlMainPageActivity.class));
                break;
            case R.id.device_maintain:
            case R.id.device_maintain_iv:
                startActivity(new Intent(getActivity(), DeviceRepairActivity.class));
                break;
            case R.id.upload_File_tv:
            case R.id.upload_File_iv:
                startActivity(new Intent(getActivity(), FileUploadActivity.class));
                break;
            case R.id.patrol_tv:
                startActivity(new Intent(getActivity(), InspectionActivity.class));
                break;

        }
    }
}
