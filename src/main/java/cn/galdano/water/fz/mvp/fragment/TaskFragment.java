/*
 * Shows fourteen text entries and turns a tap on each into the matching screen. Most entries start
 * an activity directly. Plan patrol, patrol admin and create maintain are gated by the stored user
 * id and otherwise show a toast. One onClick switch on the view id serves all fourteen views.
 * initData reads the user id into uid, which onClick then compares; initNet and initPresenter are
 * empty overrides.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.dialog.AddMaintainDialog;
import cn.galdano.water.fileManager.activity.ShowPhotoAcitivity;
import cn.galdano.water.fileManager.activity.ShowRiverActivity;
import cn.galdano.water.fileManager.activity.ShowVideoAcitivity;
import cn.galdano.water.fileManager.activity.ShowWordAcitivity;
import cn.galdano.water.function.activity.AdminPatrolActivity;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.function.activity.PlanPatrolActivity;
import cn.galdano.water.fz.daily.activity.DailyActivity;
import cn.galdano.water.fz.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.gaode.DeviceMapActivity2;
import cn.galdano.water.runControl.activity.GateControlActivity;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.activity.PumpControlActivity;
import cn.galdano.water.util.ToastUtils;

public class TaskFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.workcard_tv)
    TextView workcard_tv;
    @BindView(R.id.patrolcard_tv)
    TextView patrolcard_tv;
    @BindView(R.id.pump_tv)
    TextView pump_tv;
    @BindView(R.id.gate_tv)
    TextView gate_tv;
    @BindView(R.id.intercept_tv)
    TextView intercept_tv;
    @BindView(R.id.river_tv)
    TextView river_tv;
    @BindView(R.id.pic_tv)
    TextView pic_tv;
    @BindView(R.id.video_tv)
    TextView video_tv;
    @BindView(R.id.word_tv)
    TextView word_tv;
    @BindView(R.id.map_gaode_tv)
    TextView map_gaode_tv;
    @BindView(R.id.plan_patrolcard_tv)
    TextView plan_patrolcard_tv;
    @BindView(R.id.patrol_admin_tv)
    TextView patrol_admin_tv;
    @BindView(R.id.create_maintian_tv)
    TextView create_maintian_tv;
    @BindView(R.id.daily_tv)
    TextView daily_tv;

    /**
     * Stored user id, read in initData and compared in onClick; it holds the empty string until
     * initData sets it.
     */
    private String uid = "";



    @Override
    public int getContentViewId() {
        // The layout named here must contain all fourteen ids bound above, or binding fails.
        return R.layout.activity_task_fragment_fz;
    }



    @Override
    protected void initView() {
        // A view with no listener here never reaches onClick, so a new entry needs a field, a
        // listener and a case.
        workcard_tv.setOnClickListener(this);
        patrolcard_tv.setOnClickListener(this);
        pump_tv.setOnClickListener(this);
        gate_tv.setOnClickListener(this);
        intercept_tv.setOnClickListener(this);
        river_tv.setOnClickListener(this);
        pic_tv.setOnClickListener(this);
        video_tv.setOnClickListener(this);
        word_tv.setOnClickListener(this);
        map_gaode_tv.setOnClickListener(this);
        plan_patrolcard_tv.setOnClickListener(this);
        patrol_admin_tv.setOnClickListener(this);
        create_maintian_tv.setOnClickListener(this);
        daily_tv.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Reads the "userid" key from the preferences helper once; onClick sees the value stored
        // at that moment until initData runs again.
        uid=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");

    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        // Each case starts one activity with the fragment's context; any other id falls to the
        // default and does nothing.
        switch (v.getId()){
            case R.id.workcard_tv:
                startActivity(new Intent(getContext(),DeviceRepairActivity.class));
                break;
            case R.id.patrolcard_tv:
                startActivity(new Intent(getContext(),InspectionActivity.class));
                break;
            case R.id.pump_tv:
                startActivity(new Intent(getContext(),PumpControlActivity.class));
                break;
            case R.id.gate_tv:
                startActivity(new Intent(getContext(),GateControlActivity.class));
                break;
            case R.id.intercept_tv:
                startActivity(new Intent(getContext(),InterceptWellControlActivity.class));
                break;
            case R.id.river_tv:
                startActivity(new Intent(getContext(),ShowRiverActivity.class));
                break;
            case R.id.pic_tv:
                startActivity(new Intent(getContext(),ShowPhotoAcitivity.class));
                break;
            case R.id.video_tv:
                startActivity(new Intent(getContext(),ShowVideoAcitivity.class));
                break;
            case R.id.word_tv:
                startActivity(new Intent(getContext(),ShowWordAcitivity.class));
                break;
            case R.id.map_gaode_tv:
                startActivity(new Intent(getContext(),DeviceMapActivity2.class));
                break;
            case R.id.plan_patrolcard_tv:
                //巡检计划创建
                if(uid.equals("6033")){
                    startActivity(new Intent(getContext(), PlanPatrolActivity.class));
                }else {
                    ToastUtils.showToast("此功能暂仅供测试组使用，如有需求请和开发组联系");
                }
               break;
            case R.id.patrol_admin_tv:
                //巡检管理模块
                if(uid.equals("6033")){
                    startActivity(new Intent(getContext(), AdminPatrolActivity.class));
                 }else {
                     ToastUtils.showToast("此功能暂仅供测试组使用，如有需求请和开发组联系");
                  }
                break;
            case R.id.create_maintian_tv:
                //创建设备维修工单
                if(uid.equals("6033")){
                    // The dialog is built with the fragment's context and shown before
                    // setAllDialogSize runs, so the sizing applies to a dialog already on screen.
                    AddMaintainDialog addMaintainDialog=new AddMaintainDialog(getContext());
                    addMaintainDialog.show();
                    setAllDialogSize(addMaintainDialog);
                 }else {
                     ToastUtils.showToast("此功能暂仅供测试组使用，如有需求请和开发组联系");
                   }
                break;
            case R.id.daily_tv:
                // Unlike the three gated cases above, this entry opens for every user.
                startActivity(new Intent(getContext(),DailyActivity.class));
                break;
            default:
                break;
        }
    }


}
