/*
 * Lists service work cards for the saved user, split into six status tabs with count badges, and
 * lets the user accept a card or open its details. Selecting a tab stores its status code in
 * statusCurrent and asks WorkCardPresenter for the cards. Pull-to-refresh and a successful accept
 * repeat the request for the same status. The presenter answers through success, which replaces
 * the list, updates the six badges and shows the empty view when no card came back.
 */
package cn.galdano.water.fz.deviceMaintain.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairDetailActivity2;
import cn.galdano.water.deviceMaintain.adapter.WorkCardAdapter;
import cn.galdano.water.deviceMaintain.contract.WorkCardContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardNewInfo;
import cn.galdano.water.deviceMaintain.presenter.WorkCardPresenter;
import cn.galdano.water.fz.dialog.ReceptCardDialog;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class DeviceRepairActivity extends BaseActivity<WorkCardPresenter> implements WorkCardContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * back through view_stub are assigned by DeviceRepairActivity_ViewBinding from their layout
     * ids.
     */
    ImageView back;
    TextView title;
    RecyclerView recyclerView;
    TextView no_done_rb;//未完成
    TextView has_done_rb;//已完成
    TextView send_rb;//待派送
    TextView no_send_rb;//待接单
    TextView no_check_rb;//未检查
    TextView had_check_rb;//已检查
    SwipeRefreshLayout refresh;
    ViewStub view_stub;
    /**
     * Read from the launching intent's "new_notify" extra and only logged here.
     */
    private String new_notify = "";
    //类型

    private String statusCurrent;
    /**
     * Each tab's code matches the status count used for its badge: no_send_rb sends NO_SEND "1"
     * and shows getStatus1, and had_check_rb sends HAD_CHECK "6" and shows getStatus6.
     */
    private final String NO_DONE = "3";
    private final String HAD_DONE = "4";
    private final String SEND = "2";
    private final String NO_SEND = "1";
    private final String All = "0";
    private final String NO_CHECK = "5";
    private final String HAD_CHECK = "6";

    /**
     * The one list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the current cards.
     */
    private List<WorkCardNewInfo.DataBeanX.DataBean> datas = new ArrayList<WorkCardNewInfo.DataBeanX.DataBean>();
    private WorkCardAdapter adapter;
    private List<WorkCardNewInfo.DataBeanX.StatusListBean> statusListBeanList = new ArrayList<>();
    /**
     * One badge per tab, created in initData and bound to its tab in success.
     */
    private QBadgeView badgeView1;
    private QBadgeView badgeView2;
    private QBadgeView badgeView3;
    private QBadgeView badgeView4;
    private QBadgeView badgeView5;
    private QBadgeView badgeView6;

    private String uid;

    @Override
    protected void initPresenter() {
        // The screen opens on the NO_SEND tab, matching the tab that initView marks selected.
        statusCurrent = NO_SEND;
        mPresenter = new WorkCardPresenter();
        mPresenter.attachView(this);

        // This first request uses uid as it stands when initPresenter runs; uid is read from
        // preferences in initData.
        mPresenter.getWorkCard(statusCurrent, uid);
    }

    @Override
    public void setTitle() {
        title.setText("服务工作卡");
    }

    @Override
    public void initData() {
        // uid comes from the saved "userid" preference and is sent with every work card request.
        uid = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        new_notify = getIntent().getStringExtra("new_notify");
        LogUtils.info("XJL", "new_notify:" + new_notify);
        badgeView1 = new QBadgeView(this);
        badgeView2 = new QBadgeView(this);
        badgeView3 = new QBadgeView(this);
        badgeView4 = new QBadgeView(this);
        badgeView5 = new QBadgeView(this);
        badgeView6 = new QBadgeView(this);

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        back.setOnClickListener(this);
        no_done_rb.setOnClickListener(this);
        has_done_rb.setOnClickListener(this);
        send_rb.setOnClickListener(this);
        no_send_rb.setOnClickListener(this);
        no_check_rb.setOnClickListener(this);
        had_check_rb.setOnClickListener(this);
        refresh.setOnRefreshListener(this);

        adapter = new WorkCardAdapter();
        adapter.setDatas(getContext(), datas);
        adapter.setOnClickListener(new WorkCardAdapter.OnClickListener() {
            @Override
            public void onClickListener(final int position, int which) {
                // which == 1 opens the accept dialog; any other value opens the detail screen for
                // the card at that position.
                if (which == 1) {
                    final ReceptCardDialog dialog = new ReceptCardDialog(getContext());
                    dialog.SetAcceptListener(new ReceptCardDialog.AcceptListener() {
                        @Override
                        public void acceptListener(boolean accept) {
                            // Only a confirmed accept calls the presenter, with the card's ID as
                            // text; the list then reloads in acceptWorkCardSuccess.
                            if (accept == true) {
                                LogUtils.debug("XJL", datas.get(position).getID() + "");
                                mPresenter.acceptWorkCard(datas.get(position).getID() + "");
                            }
                        }
                    });
                    dialog.show();
                    dialog.setData(getContext());
                } else {

                    // The card's ID, steps and collect values are passed as strings through + "",
                    // and its name as given.
                    Intent intent = new Intent(getContext(), DeviceRepairDetailActivity2.class);
                    intent.putExtra("new_case", datas.get(position).getID() + "");
                    intent.putExtra("step_what", datas.get(position).getSteps() + "");
                    intent.putExtra("name_case", datas.get(position).getName());
                    intent.putExtra("collect_repair", datas.get(position).getCollect() + "");
                    startActivity(intent);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The first argument is selected and the rest deselected, so NO_SEND starts highlighted.
        setColor(no_send_rb, send_rb, no_done_rb, has_done_rb, no_check_rb, had_check_rb);
    }


    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_repair_fz;
    }

    @Override
    public void initNet() {

    }

    @Override
    public void onClick(View v) {
        // Each tab case selects its own TextView, stores its code and requests cards for it;
        // tapping has_done_rb, for example, requests status "4".
        switch (v.getId()) {
            case R.id.back:
                this.finish();

                break;
            case R.id.no_done_rb:
                setColor(no_done_rb, no_send_rb, send_rb, has_done_rb, no_check_rb, had_check_rb);

                statusCurrent = NO_DONE;
                mPresenter.getWorkCard(statusCurrent, uid);

                break;

            case R.id.send_rb:
                setColor(send_rb, has_done_rb, no_done_rb, no_send_rb, no_check_rb, had_check_rb);

                statusCurrent = SEND;
                mPresenter.getWorkCard(statusCurrent, uid);

                break;
            case R.id.no_send_rb:
                setColor(no_send_rb, send_rb, has_done_rb, no_done_rb, no_check_rb, had_check_rb);

                statusCurrent = NO_SEND;
                mPresenter.getWorkCard(statusCurrent, uid);

                break;
            case R.id.has_done_rb:
                setColor(has_done_rb, no_done_rb, no_send_rb, send_rb, no_check_rb, had_check_rb);
                statusCurrent = HAD_DONE;

                mPresenter.getWorkCard(statusCurrent, uid);

                break;
            case R.id.no_check_rb:
                setColor(no_check_rb, no_send_rb, send_rb, has_done_rb, no_done_rb, had_check_rb);

                statusCurrent = NO_CHECK;
                mPresenter.getWorkCard(statusCurrent, uid);

                break;
            case R.id.had_check_rb:
                setColor(had_check_rb, no_check_rb, no_send_rb, send_rb, has_done_rb, no_done_rb);

                statusCurrent = HAD_CHECK;
                mPresenter.getWorkCard(statusCurrent, uid);

                break;

            default:
                break;

        }
    }

    @Override
    public void success(WorkCardNewInfo info) {

        // Both lists are emptied before refilling, so a new response replaces the old cards
        // instead of appending to them.
        datas.clear();
        statusListBeanList.clear();

        statusListBeanList.addAll(info.getData().getStatus_list());

        // Only the first status_list entry feeds the badges; with an empty status_list the badges
        // keep their previous numbers.
        if (statusListBeanList.size() > 0) {
            LogUtils.debug("XJL", info.getData().getStatus_list().get(0).getStatus1() + "   SDFDF");

            badgeView1.bindTarget(no_send_rb).setBadgeNumber(statusListBeanList.get(0).getStatus1());
            badgeView2.bindTarget(send_rb).setBadgeNumber(statusListBeanList.get(0).getStatus2());
            badgeView3.bindTarget(no_done_rb).setBadgeNumber(statusListBeanList.get(0).getStatus3());
            badgeView4.bindTarget(has_done_rb).setBadgeNumber(statusListBeanList.get(0).getStatus4());
            badgeView5.bindTarget(no_check_rb).setBadgeNumber(statusListBeanList.get(0).getStatus5());
            badgeView6.bindTarget(had_check_rb).setBadgeNumber(statusListBeanList.get(0).getStatus6());
        }
        datas.addAll(info.getData().getData());
        adapter.notifyDataSetChanged();
        // An empty card list shows view_stub in place of the list.
        if (info.getData().getData().size() > 0) {
            view_stub.setVisibility(View.GONE);
        } else {
            view_stub.setVisibility(View.VISIBLE);

        }
        // Ends the pull-to-refresh spinner when this response followed a swipe; other reloads
        // leave it untouched.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }

    }

    @Override
    public void acceptWorkCardSuccess(String result) {
        // Only "1" reloads the current tab and shows the accepted toast; any other result text is
        // ignored.
        if (result.equals("1")) {
            mPresenter.getWorkCard(statusCurrent, uid);
            ToastUtils.showToast("接单成功");
        }
    }

    @Override
    public void onRefresh() {
        // A swipe repeats the request for whichever tab is currently selected.
        mPresenter.getWorkCard(statusCurrent, uid);
    }

    /**
     * Marks textView1 selected and the other five unselected. Callers pass all six tabs with the
     * chosen one first, so the order of the remaining five does not matter; null views are
     * skipped.
     */
    private void setColor(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        if (textView1 != null) {
            textView1.setSelected(true);
        }
        if (textView2 != null) {
            textView2.setSelected(false);
        }
        if (textView3 != null) {
            textView3.setSelected(false);
        }
        if (textView4 != null) {
            textView4.setSelected(false);
        }
        if (textView5 != null) {
            textView5.setSelected(false);
        }
        if (textView6 != null) {
            textView6.setSelected(false);
        }


    }
}
