/*
 * Lists the current user's patrol tasks under four status tabs, each tab sending its status code
 * with the user id and a search keyword to the presenter's loadData. The presenter answers through
 * showData, which refreshes per-tab count badges, the task list and an empty-state stub, and
 * through acceptPatrolSuccess after a task is taken. Selelct holds the active tab's code and is
 * reused by search, swipe refresh and the reload after accepting, while datas holds the last
 * response that item clicks index into. Tapping an item either opens an accept dialog or starts
 * the detail screen, depending on the id the adapter reports.
 */
package cn.galdano.water.function.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.LogDaily.utils.ToastLogUtils;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.WholeContract;
import cn.galdano.water.function.dialog.ReceptPatrolCardDialog;
import cn.galdano.water.function.entity.ListNewInfo;
import cn.galdano.water.function.presenter.WholePresenter;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class InspectionActivity extends BaseActivity<WholePresenter> implements View.OnClickListener, WholeContract.View, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "InspectionActivity";
    ImageView back;
    TextView tab_no_accept;
    TextView tab_no_finish;
    TextView tab_no_check;
    TextView tab_no_over;
    EditText search_et;
    ImageView delete;
    ImageView search;
    RecyclerView list_rv;
    SwipeRefreshLayout refreshLayout;
    ViewStub view_stub;
    /**
     * Status codes passed to loadData: "2" for tab_no_accept, "3" tab_no_finish, "4" tab_no_check
     * and "5" tab_no_over, the same tabs whose badges take status2 to status5 in showData.
     */
    private final String No_Accept = "2";
    private final String No_Finish = "3";
    private final String No_Check = "4";
    private final String Over = "5";
    /**
     * Active status code; starts empty but initView sets it to No_Accept before the first load.
     */
    private String Selelct = "";
    private String uid;
    private TaskAdapter adapter;
    private Intent intent;
    /**
     * Latest response from showData; positions from the adapter are looked up in
     * datas.getData().getData().
     */
    private ListNewInfo datas;
    private List<ListNewInfo.DataBeanX.StatusListBean> statusListBeanList = new ArrayList<>();
    private QBadgeView badgeView1;
    private QBadgeView badgeView2;
    private QBadgeView badgeView3;
    private QBadgeView badgeView4;
    private String workName;

    @Override
    public void setTitle() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new WholePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // User id read from stored preferences under "userid" and sent with every load.
        uid = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        // Badges are created once here and bound to their tabs again on each showData.
        badgeView1 = new QBadgeView(this);
        badgeView2 = new QBadgeView(this);
        badgeView3 = new QBadgeView(this);
        badgeView4 = new QBadgeView(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        back.setOnClickListener(this);
        tab_no_accept.setOnClickListener(this);
        tab_no_finish.setOnClickListener(this);
        tab_no_check.setOnClickListener(this);
        tab_no_over.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        initAdapter();
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens on tab_no_accept with no keyword; that tab is highlighted just below.
        Selelct = No_Accept;

        mPresenter.loadData("", uid, Selelct);

        // One intent is reused for every detail launch; its "list_data_id" extra is overwritten on
        // each tap.
        intent = new Intent(getContext(), OnGoingDetailActivity.class);
        setColor(tab_no_accept, tab_no_finish, tab_no_check, tab_no_over);

    }

    /**
     * 选择项着色
     */
    private void setColor(TextView tab_no_accept, TextView tab_no_check, TextView tab_no_over, TextView tab_no_finish) {
        // Whatever view comes first is marked selected and the other three cleared, whatever the
        // parameter names say; every caller puts the tapped tab first.
        if (tab_no_accept != null) {
            tab_no_accept.setSelected(true);
        }
        if (tab_no_check != null) {
            tab_no_check.setSelected(false);
        }
        if (tab_no_over != null) {
            tab_no_over.setSelected(false);
        }
        if (tab_no_finish != null) {
            tab_no_finish.setSelected(false);
        }
    }

    @Override
    public int setLayoutResource() {

        return R.layout.activity_inspection_fz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.tab_no_accept:
                // Each tab click highlights itself, records its code and reloads with an empty
                // keyword, so typed search text is ignored until search is tapped again.
                setColor(tab_no_accept, tab_no_finish, tab_no_check, tab_no_over);
                Selelct = No_Accept;
                mPresenter.loadData("", uid, Selelct);
                break;
            case R.id.tab_no_finish:
                setColor(tab_no_finish, tab_no_accept, tab_no_check, tab_no_over);
                Selelct = No_Finish;
                mPresenter.loadData("", uid, Selelct);
                break;
            case R.id.tab_no_check:
                setColor(tab_no_check, tab_no_finish, tab_no_accept, tab_no_over);
                Selelct = No_Check;
                mPresenter.loadData("", uid, Selelct);
                break;
            case R.id.tab_no_over:
                setColor(tab_no_over, tab_no_check, tab_no_finish, tab_no_accept);
                Selelct = Over;
                mPresenter.loadData("", uid, Selelct);
                break;
            case R.id.search:
                // Appending an empty string turns the Editable into a String; the search runs
                // within the active tab's status.
                String s = search_et.getText() + "";
                mPresenter.loadData(s, uid, Selelct);
                break;
        }

    }


    @Override
    public void initNet() {

    }

    @Override
    public void showData(ListNewInfo datas) {
        this.datas = datas;
        statusListBeanList.clear();
        // Copies into a reused list so the field holds only this response's counts.
        statusListBeanList.addAll(datas.getData().getStatus_list());
        if (statusListBeanList.size() > 0) {
            // Only the first status_list entry is used; for example status2 = 3 there puts 3 on
            // the tab_no_accept badge.
            badgeView1.bindTarget(tab_no_accept).setBadgeNumber(statusListBeanList.get(0).getStatus2());

            badgeView2.bindTarget(tab_no_finish).setBadgeNumber(statusListBeanList.get(0).getStatus3());

            badgeView3.bindTarget(tab_no_check).setBadgeNumber(statusListBeanList.get(0).getStatus4());

            badgeView4.bindTarget(tab_no_over).setBadgeNumber(statusListBeanList.get(0).getStatus5());
        }

        adapter.setDatas(this, datas);
        // The adapter is reattached on every response so the list redraws with the new data.
        list_rv.setAdapter(adapter);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The view stub serves as the empty-state view: shown when the task list is empty, hidden
        // otherwise.
        if (datas.getData().getData().size() > 0) {
            view_stub.setVisibility(View.GONE);
        } else {
            view_stub.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void acceptPatrolSuccess(String status) {
        // Only status "1" counts as success: it reloads the active tab and names the accepted task
        // in the toast.
        if (status.equals("1")) {
            mPresenter.loadData("", uid, Selelct);
            ToastLogUtils.getInstance().showToast(workName, "接单成功");
        }
    }

    private void initAdapter() {
        adapter = new TaskAdapter();
        adapter.setOnClickListener(new TaskAdapter.OnClickListener() {
            @Override
            public void clickListener(int postion, int id) {
                // An id of 2 from the adapter opens the accept dialog; any other id opens the
                // detail screen for that task.
                if (id == 2) {
                    ReceptPatrolCardDialog receptPatrolCardDialog = new ReceptPatrolCardDialog(getContext());
                    receptPatrolCardDialog.SetAcceptListener(new ReceptPatrolCardDialog.AcceptListener() {
                        @Override
                        public void acceptListener(boolean isAccept) {
                            if (isAccept) {
                                mPresenter.acceptPatrol(datas.getData().getData().get(postion).getId() + "");
                                // Remembered for the toast in acceptPatrolSuccess.
                                workName = datas.getData().getData().get(postion).getWork_name();
                            }
                        }
                    });
                    receptPatrolCardDialog.show();

                } else {
                    intent.putExtra("list_data_id", datas.getData().getData().get(postion).getId() + "");
                    startActivity(intent);
                }

            }
        });
        // Only the layout manager is set here; the adapter is attached in showData once data
        // arrives.
        list_rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onRefresh() {
        // Refresh repeats the active tab's load with an empty keyword; showData stops the spinner.
        mPresenter.loadData("", uid, Selelct);
    }
}
