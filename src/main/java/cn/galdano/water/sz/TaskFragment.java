/*
 * Shows a menu of text entries under the title "任务管理", with the back button hidden. Each of twelve
 * entries starts one activity, chosen in onClick by the clicked view's id. The views reach the
 * fields through TaskFragment_ViewBinding. initView wires the click listeners, and onClick maps
 * each id to an activity class. The hooks initData, initPresenter and start do nothing.
 */
package cn.galdano.water.sz;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.emergency.activity.AccidentCaseActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyEventActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyExpertActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyKnowledgeActivity;
import cn.galdano.water.sz.emergency.activity.EmergencyMaterialsActivity;
import cn.galdano.water.sz.emergency.activity.OrganizationActivity;
import cn.galdano.water.sz.factorypumpsluice.activity.WaterPumpActivity;
import cn.galdano.water.sz.factorypumpsluice.activity.WaterPumpAlarmActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorPointActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorTargetActivity;
import cn.galdano.water.sz.monitorpoint.activity.MonitorTypeActivity;
import cn.galdano.water.sz.river.activity.DrainInspectActivity;

public class TaskFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Field names do not always match the layout ids: water_quality is the monitor_point view,
     * water_factory_cp is factory_pump, and monitor_params is monitor_target. onClick switches on
     * the ids, not on the field names.
     */
    @BindView(R.id.monitor_point)
    TextView water_quality;
    @BindView(R.id.factory_pump_alarm)
    TextView pump_alarm;
    @BindView(R.id.emergency_event)
    TextView emergency_event;
    /**
     * title and back get no click listener; initView only sets them up for display.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.emergency_materials)
    TextView emergency_materials;
    @BindView(R.id.accident_case)
    TextView accident_case;
    @BindView(R.id.knowledge_base)
    TextView knowledge_base;
    @BindView(R.id.factory_pump)
    TextView water_factory_cp;
    @BindView(R.id.monitor_target)
    TextView monitor_params;
    @BindView(R.id.monitor_type)
    TextView monitor_type;
    @BindView(R.id.organization_management)
    TextView organization_management;
    @BindView(R.id.emergency_expert)
    TextView emergency_expert;
    @BindView(R.id.pkxcgl_tv)
    TextView pkxcgl_tv;
    /**
     * Registers this fragment as the listener on all twelve entries, which is what lets onClick
     * see them. A new entry needs both a listener here and a case in onClick.
     */
    @Override
    protected void initView() {
        emergency_event.setOnClickListener(this);
        water_quality.setOnClickListener(this);
        pump_alarm.setOnClickListener(this);
        emergency_materials.setOnClickListener(this);
        accident_case.setOnClickListener(this);
        knowledge_base.setOnClickListener(this);
        water_factory_cp.setOnClickListener(this);
        monitor_params.setOnClickListener(this);
        monitor_type.setOnClickListener(this);
        organization_management.setOnClickListener(this);
        emergency_expert.setOnClickListener(this);
        pkxcgl_tv.setOnClickListener(this);
        // 隐藏返回按钮
        back.setVisibility(View.GONE);
        title.setText("任务管理");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.task_fragment;
    }

    @Override
    protected void start() {
    }

    @Override
    public void onClick(View v) {
        // getActivity returns null when the fragment is not attached, and the Intent needs that
        // context, so such clicks are dropped.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Each case builds an explicit Intent for one activity class with no extras. A view id
        // with no case does nothing.
        switch (v.getId()) {
            // Example: a tap on the factory_pump_alarm view, held in pump_alarm, starts
            // WaterPumpAlarmActivity.
            case R.id.factory_pump_alarm:
                Intent intent_alarm = new Intent(activity, WaterPumpAlarmActivity.class);
                startActivity(intent_alarm);
                break;
            case R.id.emergency_event:
                Intent intent_ = new Intent(activity, EmergencyEventActivity.class);
                startActivity(intent_);
                break;
            // The monitor_point id belongs to the field named water_quality.
            case R.id.monitor_point:
                Intent intent_1 = new Intent(activity, MonitorPointActivity.class);
                startActivity(intent_1);
                break;
            case R.id.emergency_materials:
                Intent intent_2 = new Intent(activity, EmergencyMaterialsActivity.class);
                startActivity(intent_2);
                break;
            case R.id.accident_case:
                Intent intent_3 = new Intent(activity, AccidentCaseActivity.class);
                startActivity(intent_3);
                break;
            case R.id.knowledge_base:
                Intent intent_4 = new Intent(activity, EmergencyKnowledgeActivity.class);
                startActivity(intent_4);
                break;
            // factory_pump is the water_factory_cp field and opens WaterPumpActivity.
            // factory_pump_alarm above is a separate entry.
            case R.id.factory_pump:
                Intent intent = new Intent(activity, WaterPumpActivity.class);
                startActivity(intent);
                break;
            case R.id.monitor_target:
                Intent intent2 = new Intent(activity, MonitorTargetActivity.class);
                startActivity(intent2);
                break;
            case R.id.monitor_type:
                Intent intent3 = new Intent(activity, MonitorTypeActivity.class);
                startActivity(intent3);
                break;
            case R.id.organization_management:
                Intent intent4 = new Intent(activity, OrganizationActivity.class);
                startActivity(intent4);
                break;
            case R.id.emergency_expert:
                Intent intent5 = new Intent(activity, EmergencyExpertActivity.class);
                startActivity(intent5);
                break;
            case R.id.pkxcgl_tv:
                Intent intent6 = new Intent(activity, DrainInspectActivity.class);
                startActivity(intent6);
                break;
        }
    }
}
