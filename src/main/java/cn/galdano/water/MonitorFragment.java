/*
 * Shows the monitor page as six text entries. Each entry opens a separate activity: pump, gate or
 * intercept-well control, online or historical indicators, or pending exceptions. The views are
 * bound by MonitorFragment_ViewBinding and initView points every entry's click at onClick. No
 * presenter or data loading is involved, so initPresenter, initData and start are empty.
 */
package cn.galdano.water;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.onlinemonitor.activity.HistoryTargetActivity;
import cn.galdano.water.onlinemonitor.activity.OnlineTargetActivity;
import cn.galdano.water.onlinemonitor.activity.PendingExceptionActivity;
import cn.galdano.water.runControl.activity.GateControlActivity;
import cn.galdano.water.runControl.activity.InterceptWellControlActivity;
import cn.galdano.water.runControl.activity.PumpControlActivity;

/**
 * Uses BaseFragment raw, with no presenter type; this class never creates a presenter.
 */
public class MonitorFragment extends BaseFragment implements View.OnClickListener {

    TextView pump_station;
    TextView pump_brake;
    TextView catch_basin;
    TextView online_indicator;

    TextView history_indicator;
    TextView abnormal_data;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // All six entries share this fragment as their listener, and onClick tells them apart by
        // view id.
        pump_station.setOnClickListener(this);
        pump_brake.setOnClickListener(this);
        catch_basin.setOnClickListener(this);
        online_indicator.setOnClickListener(this);
        history_indicator.setOnClickListener(this);
        abnormal_data.setOnClickListener(this);
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        // The view ids bound and clicked here must exist in fragment_monitor_1.
        return R.layout.fragment_monitor_1;
    }

    /**
     * The mapping goes by id, not by name: pump_brake opens GateControlActivity and catch_basin opens
     * InterceptWellControlActivity.
     */
    public void onClick(View v) {
        // A click from any view not listed below falls to default and does nothing.
        switch (v.getId()) {

            case R.id.abnormal_data:
                startActivity(new Intent(getContext(), PendingExceptionActivity.class));
                break;
            case R.id.catch_basin:
                startActivity(new Intent(getContext(), InterceptWellControlActivity.class));
                break;
            case R.id.history_indicator:
                startActivity(new Intent(getContext(), HistoryTargetActivity.class));
                break;
            case R.id.online_indicator:
                startActivity(new Intent(getContext(), OnlineTargetActivity.class));
                break;
            case R.id.pump_brake:
                startActivity(new Intent(getContext(), GateControlActivity.class));
                break;
            case R.id.pump_station:
                startActivity(new Intent(getContext(), PumpControlActivity.class));
                break;
            default:
                break;
        }
    }


}
