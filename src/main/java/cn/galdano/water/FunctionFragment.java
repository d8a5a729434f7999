/*
 * Acts as a menu of entry points to the app's screens: a fragment that inflates fragment_function,
 * receives 24 TextView fields filled by FunctionFragment_ViewBinding, and makes itself the click
 * listener of every one of them. A click arrives in onClick, which switches on the view id and
 * either starts the matching screen with an explicit Intent or, for create_maintain_tv, opens a
 * sized AddMaintainDialog. While building its views the fragment also records the display size
 * into the shared static Constant.point. Apart from the bound views it keeps no state of its own.
 */
package cn.galdano.water;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.deviceMaintain.dialog.AddMaintainDialog;
import cn.galdano.water.dialog.DialogUtil;
import cn.galdano.water.facilityoperation.activity.DeviceMapActivity;
import cn.galdano.water.facilityoperation.activity.DeviceQueryActivity;
import cn.galdano.water.facilityoperation.activity.FinishedWorkActivity;
import cn.galdano.water.facilityoperation.activity.IssueReportActivity;
import cn.galdano.water.facilityoperation.activity.TodoWorkActivity;
import cn.galdano.water.fileManager.activity.ShowPhotoAcitivity;
import cn.galdano.water.fileManager.activity.ShowRiverActivity;
import cn.galdano.water.fileManager.activity.ShowVideoAcitivity;
import cn.galdano.water.fileManager.activity.ShowWordAcitivity;
import cn.galdano.water.function.activity.AdminPatrolActivity;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.function.activity.PlanPatrolActivity;
import cn.galdano.water.gaode.DeviceMapActivity2;
import cn.galdano.water.mobilepatrol.activity.FinishPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolProblemActivity;
import cn.galdano.water.mobilepatrol.activity.RiverAdminPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.RiverPatrolActivity;
import cn.galdano.water.patrolMaintain.MaintainManageActivity;
import cn.galdano.water.patrolMaintain.PatrolManageActivity;
import cn.galdano.water.pipeoperation.PipeMapActivity;
import cn.galdano.water.querystatistics.activity.DeviceStatisticsActivity;
import cn.galdano.water.querystatistics.activity.PatrolStatisticsActivity;
import cn.galdano.water.querystatistics.activity.PerformanceStatisticsActivity;
import cn.galdano.water.querystatistics.activity.ReportStatisticsActivity;
import cn.galdano.water.config.Constant;

public class FunctionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private so that FunctionFragment_ViewBinding, in the same package, can assign them;
     * each one is null until that binding runs and again after it unbinds.
     */
    TextView todo_list, work_order, facility_map, equipment_inquiry, issue_report, river_patrol, patrol_river, equipment_count,
    inspection_count, performance_count, complaint_report, pipe_patrol, pipe_map, pipe_maintain;
    /**
     * Same binding rules as the fields above; together the two declarations hold the 24 views
     * whose ids onClick switches on.
     */
    TextView word_tv,video_tv,photo_tv,river_tv, map_device_tv,create_maintain_tv, plan_patrol_tv,admin_card_tv,
            workcard_patrol_tv,workcard_maintain_tv;

    /**
     * The returned layout must contain every id that FunctionFragment_ViewBinding looks up,
     * because each of those lookups is required.
     */
    @Override
    public int setLayoutResource() {
        return R.layout.fragment_function;
    }

    @Override
    protected void start() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Stores the display size, then registers this fragment as the listener of all 24 bound views;
     * every field must already be bound here, because a null field makes setOnClickListener throw
     * a NullPointerException and stops the remaining registrations.
     */
    @Override
    protected void initView() {
        // A new Point replaces any earlier one on each call, so code reading Constant.point
        // elsewhere sees the display size in pixels measured the last time this fragment built its
        // views; getActivity() must be non-null at this point.
        Constant.point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(Constant.point);
        todo_list.setOnClickListener(this);
        work_order.setOnClickListener(this);
        facility_map.setOnClickListener(this);
        equipment_inquiry.setOnClickListener(this);
        issue_report.setOnClickListener(this);
        equipment_count.setOnClickListener(this);
        inspection_count.setOnClickListener(this);
        performance_count.setOnClickListener(this);
        river_patrol.setOnClickListener(this);
        patrol_river.setOnClickListener(this);
        complaint_report.setOnClickListener(this);
        photo_tv.setOnClickListener(this);
        video_tv.setOnClickListener(this);
        word_tv.setOnClickListener(this);
        river_tv.setOnClickListener(this);
        map_device_tv.setOnClickListener(this);
        //创建维修任务
        create_maintain_tv.setOnClickListener(this);
        // 新增管理巡查
        plan_patrol_tv.setOnClickListener(this);
        // 河长制任务
        admin_card_tv.setOnClickListener(this);
        // 维修任务工单
        workcard_maintain_tv.setOnClickListener(this);
        // 巡查工单
        workcard_patrol_tv.setOnClickListener(this);
        //管线的巡查
        pipe_patrol.setOnClickListener(this);
        pipe_map.setOnClickListener(this);
        pipe_maintain.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Called for each registered view; the view id picks the case. Adding a menu item needs a
     * bound field, a listener in initView and a case here, or the click does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //移动巡查
            case R.id.river_patrol ://河道巡查
                // Explicit Intent: getContext() supplies the package and the class names the
                // target component; every activity case below follows the same pattern.
                startActivity(new Intent(getContext(), RiverPatrolActivity.class));
                break;
            case R.id.patrol_river : //河区管理员任务
                startActivity(new Intent(getContext(), RiverAdminPatrolActivity.class));
                break;
            case R.id.inspected :
                startActivity(new Intent(getContext(), FinishPatrolActivity.class));
                break;
            case R.id.inspection_problem :
                startActivity(new Intent(getContext(), PatrolProblemActivity.class));
                break;
            //设备运营
            case R.id.todo_list: //代办工作
                startActivity(new Intent(getContext(), TodoWorkActivity.class));
                break;
            case R.id.work_order : //完成工作
                startActivity(new Intent(getContext(), FinishedWorkActivity.class));
                break;
            case R.id.facility_map : //设备地图
                startActivity(new Intent(getContext(), DeviceMapActivity.class));
                break;
            case R.id.equipment_inquiry : //设备查询
                startActivity(new Intent(getContext(), DeviceQueryActivity.class));
                break;
            case R.id.issue_report : //问题上报
                startActivity(new Intent(getContext(), IssueReportActivity.class));
                break;

            //统计分析
            case R.id.equipment_count : //设备统计
                startActivity(new Intent(getContext(), DeviceStatisticsActivity.class));
                break;
            case R.id.inspection_count : //巡检统计
                startActivity(new Intent(getContext(), PatrolStatisticsActivity.class));
                break;
            case R.id.performance_count : //绩效统计
                startActivity(new Intent(getContext(), PerformanceStatisticsActivity.class));
                break;
            case R.id.complaint_report : //问题上报统计
                startActivity(new Intent(getContext(), ReportStatisticsActivity.class));
                break;
            // 感知互联
            case R.id.photo_tv:
                startActivity(new Intent(getContext(),ShowPhotoAcitivity.class));
                break;
            case R.id.video_tv:
                startActivity(new Intent(getContext(),ShowVideoAcitivity.class));
                break;
            case R.id.word_tv:
                startActivity(new Intent(getContext(),ShowWordAcitivity.class));
                break;
            case R.id.river_tv:
                startActivity(new Intent(getContext(),ShowRiverActivity.class));
                break;
            case R.id.map_device_tv:
                startActivity(new Intent(getContext(),DeviceMapActivity2.class));
                break;
            case R.id.create_maintain_tv:
                // The dialog is built on the fragment's context, sized through DialogUtil against
                // the host activity before show(), and handed to setAllDialogSize only after
                // show(); this is the one item that starts no activity.
                AddMaintainDialog addMaintainDialog = new AddMaintainDialog(getContext());
                DialogUtil.setDialogWidthSize(getActivity(), addMaintainDialog, 1.0f, 1.0f);
                addMaintainDialog.show();
                setAllDialogSize(addMaintainDialog);
                break;
            //互联网巡查
            case R.id.plan_patrol_tv:
                startActivity(new Intent(getContext(),PlanPatrolActivity.class));
                break;
            case R.id.admin_card_tv:
                startActivity(new Intent(getContext(),AdminPatrolActivity.class));
                break;
            case R.id.workcard_maintain_tv:
                startActivity(new Intent(getContext(), DeviceRepairActivity.class));
                break;
            case R.id.workcard_patrol_tv:
                startActivity(new Intent(getContext(), InspectionActivity.class));
                break;
            //管线巡查
            case R.id.pipe_patrol:
                startActivity(new Intent(getContext(), PatrolManageActivity.class));
                break;
            case R.id.pipe_map:
                startActivity(new Intent(getContext(), PipeMapActivity.class));
                break;
            case R.id.pipe_maintain:
                startActivity(new Intent(getContext(), MaintainManageActivity.class));
                break;
            // Unmatched ids are ignored, so a view registered in initView without a case here
            // gives no response to clicks.
            default:
                break;
        }
    }
}
