/*
 * Grid of feature entries for the sz main screen. Each TextView, bound from fragment_function_sz,
 * sends clicks to this fragment. onClick maps the clicked view id to one activity and starts it
 * with a plain Intent that carries no extras. The presenter, data and start hooks are empty, so
 * the fragment holds no state of its own beyond the bound views.
 */
package cn.galdano.water.sz;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.facilityoperation.activity.DeviceMapActivity;
import cn.galdano.water.sz.facilityoperation.activity.DeviceQueryActivity;
import cn.galdano.water.facilityoperation.activity.FinishedWorkActivity;
import cn.galdano.water.sz.facilityoperation.activity.IssueReportActivity;
import cn.galdano.water.sz.facilityoperation.activity.TodoWorkActivity;
import cn.galdano.water.mobilepatrol.activity.FinishPatrolActivity;
import cn.galdano.water.mobilepatrol.activity.PatrolProblemActivity;
import cn.galdano.water.sz.mobilepatrol.activity.RiverAdminPatrolActivity;
import cn.galdano.water.sz.mobilepatrol.activity.StayPatrolActivity;
import cn.galdano.water.onlinemonitor.activity.AbnormalDataActivity;
import cn.galdano.water.sz.onlinemonitor.activity.HandledExceptionActivity;
import cn.galdano.water.sz.onlinemonitor.activity.HistoryTargetActivity2;
import cn.galdano.water.sz.onlinemonitor.activity.OnlineTargetActivity;
import cn.galdano.water.onlinemonitor.activity.PendingExceptionActivity;
import cn.galdano.water.sz.querystatistics.activity.DeviceStatisticsActivity;
import cn.galdano.water.querystatistics.activity.PatrolStatisticsActivity;
import cn.galdano.water.querystatistics.activity.PerformanceStatisticsActivity;
import cn.galdano.water.querystatistics.activity.ReportStatisticsActivity;

public class FunctionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are filled by FunctionFragment_ViewBinding, which looks up each one by the id
     * of the same name. unbind nulls them again, so they are only usable between those two calls.
     */
    TextView todo_list;          //待办事宜
    TextView work_order;         //完工工单
    TextView facility_map;       //设施地图
    TextView issue_report;       //问题上报
    TextView equipment_inquiry;  //设备查询
    TextView unhandled_exception;//未处理异常
    TextView abnormal_data;      //异常数据
    TextView handled_exception;  //已处理异常
    TextView online_target;      //在线监控
    TextView patrol_river;       //河长巡河
    TextView history_target;     //历史数据
    TextView stay_patrol;        //待巡河
    TextView inspected;          //已巡河
    TextView inspection_problem; //巡河问题
    TextView equipment_count;    //设备统计
    TextView inspection_count;   //巡河统计
    TextView performance_count;  //绩效统计
    TextView complaint_report;   //投诉上报

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        todo_list.setOnClickListener(this);
        work_order.setOnClickListener(this);
        facility_map.setOnClickListener(this);
        equipment_inquiry.setOnClickListener(this);
        issue_report.setOnClickListener(this);
        unhandled_exception.setOnClickListener(this);
        abnormal_data.setOnClickListener(this);
        handled_exception.setOnClickListener(this);
        online_target.setOnClickListener(this);
        history_target.setOnClickListener(this);
        stay_patrol.setOnClickListener(this);
        inspected.setOnClickListener(this);
        inspection_problem.setOnClickListener(this);
        equipment_count.setOnClickListener(this);
        inspection_count.setOnClickListener(this);
        performance_count.setOnClickListener(this);
        patrol_river.setOnClickListener(this);
        complaint_report.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View v) {
        // A view id not listed here falls through and does nothing. Per the imports, some target
        // activities come from the sz subpackages and others from the shared cn.galdano.water
        // packages.
        switch (v.getId()) {
            case R.id.todo_list: //待办事宜
                // Starts from getContext(), so this is only valid while the fragment is attached
                // to an activity.
                startActivity(new Intent(getContext(), TodoWorkActivity.class));
                break;
            case R.id.work_order: // 完工工单
                startActivity(new Intent(getContext(), FinishedWorkActivity.class));
                break;
            case R.id.facility_map: // 设施地图
                startActivity(new Intent(getContext(), DeviceMapActivity.class));
                break;
            case R.id.issue_report:  // 问题上报
                startActivity(new Intent(getContext(), IssueReportActivity.class));
                break;
            case R.id.equipment_inquiry:  // 设备查询
                startActivity(new Intent(getContext(), DeviceQueryActivity.class));
                break;
            case R.id.unhandled_exception:   //未处理异常
                startActivity(new Intent(getContext(), PendingExceptionActivity.class));
                break;
            case R.id.abnormal_data:    // 异常信息
                startActivity(new Intent(getContext(), AbnormalDataActivity.class));
                break;
            case R.id.handled_exception:   // 已处理异常
                startActivity(new Intent(getContext(), HandledExceptionActivity.class));
                break;
            case R.id.online_target:   //在线监控
                startActivity(new Intent(getContext(), OnlineTargetActivity.class));
                break;
            case R.id.patrol_river:   //巡河事件
                startActivity(new Intent(getContext(), RiverAdminPatrolActivity.class));
                break;
            case R.id.history_target:   // 历史数据
                // Opens HistoryTargetActivity2, the class from the sz onlinemonitor package.
                startActivity(new Intent(getContext(), HistoryTargetActivity2.class));
                break;
            case R.id.stay_patrol:    //待巡河
                startActivity(new Intent(getContext(), StayPatrolActivity.class));
                break;
            case R.id.inspected:      //已巡河
                startActivity(new Intent(getContext(), FinishPatrolActivity.class));
                break;
            case R.id.inspection_problem:      //巡河问题
                startActivity(new Intent(getContext(), PatrolProblemActivity.class));
                break;
            case R.id.equipment_count:      //设备统计
                startActivity(new Intent(getContext(), DeviceStatisticsActivity.class));
                break;
            case R.id.inspection_count:       //巡河统计
                startActivity(new Intent(getContext(), PatrolStatisticsActivity.class));
                break;
            case R.id.performance_count:       //绩效统计
                startActivity(new Intent(getContext(), PerformanceStatisticsActivity.class));
                break;
            case R.id.complaint_report:          //投诉上报
                // The complaint_report entry opens ReportStatisticsActivity from the
                // querystatistics package.
                startActivity(new Intent(getContext(), ReportStatisticsActivity.class));
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        // The layout must contain every id bound by FunctionFragment_ViewBinding; otherwise
        // binding fails before initView runs.
        return R.layout.fragment_function_sz;
    }
}
