/*
 * Lists service work cards for the signed-in user, grouped into six status tabs. Each tab click
 * marks its tab selected through setColor, stores the tab's status code in statusCurrent and asks
 * WorkCardPresenter for that status. The presenter answers through success, which refills the
 * datas list, updates one badge count per tab and shows the empty view when no cards come back.
 * Pull-to-refresh and a confirmed accept both reload the tab named by statusCurrent, so that field
 * has to match the selected tab.
 */
package cn.galdano.water.deviceMaintain.activity;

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
     * These view fields are filled in by DeviceRepairActivity_ViewBinding, which looks each one up
     * by id in the layout.
     */
    ImageView back;
    TextView title;
    RecyclerView recyclerView;
    TextView no_done_rb;
    TextView has_done_rb;
    TextView send_rb;
    TextView no_send_rb;
    TextView no_check_rb;
    TextView had_check_rb;
    SwipeRefreshLayout refresh;
    ViewStub view_stub;
    private String new_notify = "";
    private String uid;
    /**
     * Rows shown in the list; this is the list passed to adapter.setDatas, and success clears and
     * refills it in place rather than replacing it.
     */
    private List<WorkCardNewInfo.DataBeanX.DataBean> datas = new ArrayList<>();
    /**
     * Holds the status counts from the last response; only its first element is read, to set the
     * six badges.
     */
    private List<WorkCardNewInfo.DataBeanX.StatusListBean> statusListBeanList = new ArrayList<>();
    private QBadgeView badgeView1, badgeView2, badgeView3, badgeView4, badgeView5, badgeView6;
    private WorkCardAdapter adapter;
    /**
     * Status code of the tab in view; every reload sends it, so each tab branch of onClick sets it
     * before making the request.
     */
    private String statusCurrent;
    /**
     * Status codes sent to the presenter. The numbers 1 to 6 line up with getStatus1 to getStatus6
     * in success; for example, NO_CHECK is "5" and its badge takes getStatus5.
     */
    private final String NO_DONE = "3";
    private final String HAD_DONE = "4";
    private final String SEND = "2";
    private final String NO_SEND = "1";
    private final String All = "0";
    private final String NO_CHECK = "5";
    private final String HAD_CHECK = "6";


    @Override
    protected void initPresenter() {
        // Starts on the NO_SEND tab ("1"), which is the tab initView marks selected; the request
        // sends whatever uid holds at this point, and initData fills uid from stored settings.
        statusCurrent = "1";
        mPresenter = new WorkCardPresenter();
        mPresenter.attachView(this);
        mPresenter.getWorkCard(statusCurrent, uid);
    }

    @Override
    public void initData() {
        uid = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        new_notify = getIntent().getStringExtra("new_notify");
        LogUtils.info("XJL", "new_notify:" + new_notify);
        // One badge per status tab; each badge is bound to its tab only when a response with a
        // non-empty status list arrives.
        badgeView1 = new QBadgeView(this);
        badgeView2 = new QBadgeView(this);
        badgeView3 = new QBadgeView(this);
        badgeView4 = new QBadgeView(this);
        badgeView5 = new QBadgeView(this);
        badgeView6 = new QBadgeView(this);
    }

    @Override
    public void setTitle() {
        title.setText("服务工作卡");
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
            public void onClickListener(final int position, int i) {
                // The adapter reports which part was tapped in i: 1 asks to accept the card, and
                // any other value opens its detail page with the card id, step, name and collect
                // flag as extras.
                if (i != 1) {
                    Intent intent = new Intent(getContext(), DeviceRepairDetailActivity2.class);
                    // Numeric fields are prefixed with an empty string so that every extra is a
                    // String, which the detail page reads back with getStringExtra.
                    intent.putExtra("new_case", "" + datas.get(position).getID());
                    intent.putExtra("step_what", "" + datas.get(position).getSteps());
                    intent.putExtra("name_case", datas.get(position).getName());
                    intent.putExtra("collect_repair", "" + datas.get(position).getCollect());
                    startActivity(intent);
                } else {
                    ReceptCardDialog receptCardDialog = new ReceptCardDialog(getContext());
                    receptCardDialog.SetAcceptListener(new ReceptCardDialog.AcceptListener() {
                        @Override
                        public void acceptListener(boolean b) {
                            if (b) {
                                LogUtils.debug("XJL", "" + datas.get(position).getID());
                                // Sent only when the dialog reports true; the list reload happens
                                // later, in acceptWorkCardSuccess.
                                mPresenter.acceptWorkCard("" + datas.get(position).getID());
                            }
                        }
                    });
                    receptCardDialog.show();
                    receptCardDialog.setData(getContext());
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);
        // Initial selection puts no_send_rb first and clears the others, to agree with
        // statusCurrent "1".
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
    public void onClick(View view) {
        // Each tab branch passes its own tab first to setColor and the other five after it, then
        // reloads with its status code.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.no_send_rb:
                setColor(no_send_rb, send_rb, has_done_rb, no_done_rb, no_check_rb, had_check_rb);
                statusCurrent = NO_SEND;
                mPresenter.getWorkCard(statusCurrent, uid);
                break;
            case R.id.send_rb:
                setColor(send_rb, has_done_rb, no_done_rb, no_send_rb, no_check_rb, had_check_rb);
                statusCurrent = SEND;
                mPresenter.getWorkCard(statusCurrent, uid);
                break;
            case R.id.no_done_rb:
                setColor(no_done_rb, no_send_rb, send_rb, has_done_rb, no_check_rb, had_check_rb);
                statusCurrent = NO_DONE;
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
        }
    }


    @Override
    public void success(WorkCardNewInfo workCardNewInfo) {
        // Both lists are cleared first, so a response for a newly chosen tab fully replaces the
        // rows of the previous tab.
        datas.clear();
        statusListBeanList.clear();
        statusListBeanList.addAll(workCardNewInfo.getData().getStatus_list());
        // Badges are updated only when the status list is non-empty; otherwise they keep the
        // counts from the previous response.
        if (statusListBeanList.size() > 0) {
            LogUtils.debug("XJL", workCardNewInfo.getData().getStatus_list().get(0).getStatus1() + "   SDFDF");
            // Badge i is bound to the tab whose status code is i; for example, getStatus2 goes to
            // send_rb, whose code is "2".
            badgeView1.bindTarget(no_send_rb).setBadgeNumber(statusListBeanList.get(0).getStatus1());
            badgeView2.bindTarget(send_rb).setBadgeNumber(statusListBeanList.get(0).getStatus2());
            badgeView3.bindTarget(no_done_rb).setBadgeNumber(statusListBeanList.get(0).getStatus3());
            badgeView4.bindTarget(has_done_rb).setBadgeNumber(statusListBeanList.get(0).getStatus4());
            badgeView5.bindTarget(no_check_rb).setBadgeNumber(statusListBeanList.get(0).getStatus5());
            badgeView6.bindTarget(had_check_rb).setBadgeNumber(statusListBeanList.get(0).getStatus6());
        }
        datas.addAll(workCardNewInfo.getData().getData());
        adapter.notifyDataSetChanged();
        // The empty-state stub is shown only when the returned card list has no entries.
        if (workCardNewInfo.getData().getData().size() > 0) {
            view_stub.setVisibility(View.GONE);
        } else {
            view_stub.setVisibility(View.VISIBLE);
        }
        // Stops the spinner started by a pull-to-refresh; tab clicks do not start it, hence the
        // check.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void acceptWorkCardSuccess(String s) {
        // Only the reply "1" counts as accepted: the current tab and its badges are reloaded and a
        // toast confirms. Any other reply is ignored.
        if (s.equals("1")) {
            mPresenter.getWorkCard(statusCurrent, uid);
            ToastUtils.showToast("接单成功");
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the selected tab; success turns the spinner off.
        mPresenter.getWorkCard(statusCurrent, uid);
    }

    /**
     * 点击切换颜色：第一个选中，其余取消选中
     */
    private void setColor(TextView view1, TextView view2, TextView view3, TextView view, TextView view4, TextView view5) {
        // Null views are skipped, so a caller may pass null for any of the six tabs.
        if (view1 != null) {
            view1.setSelected(true);
        }
        if (view2 != null) {
            view2.setSelected(false);
        }
        if (view3 != null) {
            view3.setSelected(false);
        }
        if (view != null) {
            view.setSelected(false);
        }
        if (view4 != null) {
            view4.setSelected(false);
        }
        if (view5 != null) {
            view5.setSelected(false);
        }
    }


}
