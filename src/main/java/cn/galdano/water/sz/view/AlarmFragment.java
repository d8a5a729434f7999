/*
 * Shows alarm records in one RecyclerView, switching between a monitor-alarm list and a
 * patrol-alarm list with two tab TextViews. initPresenter creates and attaches the presenter.
 * initData asks it for both data sets. The presenter then calls back showData, which fills both
 * adapters from its two lists. showData writes into adapters that initView creates, so initView
 * must have run before that callback arrives.
 */
package cn.galdano.water.sz.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.sz.alarm.activity.MonitorAlarmAdapter;
import cn.galdano.water.sz.alarm.activity.PatrolAlarmAdapter;
import cn.galdano.water.sz.alarm.contract.MonitorAlarmContract;
import cn.galdano.water.sz.alarm.presenter.MonitorAlarmPresenter;
import cn.galdano.water.util.ToastUtils;

public class AlarmFragment extends BaseFragment<MonitorAlarmPresenter> implements View.OnClickListener,BaseView,MonitorAlarmContract.View{

    @BindView(R.id.monitor_tv)
    TextView monitor_tv;
    @BindView(R.id.patrol_tv)
    TextView patrol_tv;
    @BindView(R.id.alarm_rv)
    RecyclerView alarm_rv;

    /**
     * Shown in the RecyclerView at start. The patrol adapter is kept off-screen, but showData
     * still fills it, so switching tabs needs no new request.
     */
    private  MonitorAlarmAdapter adapter;
    private PatrolAlarmAdapter patrolAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new MonitorAlarmPresenter();
        // Attaching registers this fragment as the contract view, so the presenter's showData
        // callback reaches it.
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Both loads are requested at once, so the data behind each tab is fetched only here and
        // not when a tab is clicked.
        mPresenter.loadData();
        mPresenter.loadPatrolData();
    }

    @Override
    protected void initView() {
        monitor_tv.setOnClickListener(this);
        patrol_tv.setOnClickListener(this);
        // The monitor tab starts selected to match initRecyclerView, which shows the monitor
        // adapter first.
        monitor_tv.setSelected(true);
        // Adapters are built before initRecyclerView, which needs a non-null adapter to attach.
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new MonitorAlarmAdapter(getContext());
        adapter.setOnClickListener(new MonitorAlarmAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // The clicked position is not used. A click only redraws the list and shows a
                // fixed toast message.
                adapter.notifyDataSetChanged();
                ToastUtils.showToast("功能开发中");
            }
        });

        patrolAdapter = new PatrolAlarmAdapter(getContext());
        patrolAdapter.setOnClickListener(new PatrolAlarmAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                patrolAdapter.notifyDataSetChanged();
                ToastUtils.showToast("功能开发中...");
            }
        });
    }

    private void initRecyclerView() {
        alarm_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        alarm_rv.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        // Exactly one tab is left selected, and the matching adapter is swapped in without
        // reloading data. Clicks from any other view id change nothing.
        int i = view.getId();
        if (i == R.id.monitor_tv) {
            monitor_tv.setSelected(true);
            patrol_tv.setSelected(false);
            alarm_rv.setAdapter(adapter);
        } else if (i == R.id.patrol_tv) {
            monitor_tv.setSelected(false);
            patrol_tv.setSelected(true);
            alarm_rv.setAdapter(patrolAdapter);
        }
    }

    @Override
    protected void start() {

    }

    @Override
    public void showData() {
        // Both lists are refreshed on every callback, including the one not currently shown.
        adapter.setDatas(mPresenter.getDatas());
        adapter.notifyDataSetChanged();

        patrolAdapter.setDatas(mPresenter.getDatasInfo());
        patrolAdapter.notifyDataSetChanged();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_alarm;
    }

}
