/*
 * Shows patrol plans in a pull-to-refresh list, where a tap opens a detail dialog and a long press
 * offers to delete a plan. The presenter is attached and asked for the plan list as soon as it is
 * created. Its reply arrives in showPlanList, which keeps the whole response in data and feeds the
 * inner list to the adapter built in initView. Both item listeners index into that stored
 * response, and a swipe refresh repeats the same list request.
 */
package cn.galdano.water.function.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.function.adapter.AdminPatrolAdapter;
import cn.galdano.water.function.contract.AdminPatrolContract;
import cn.galdano.water.function.dialog.DeletePlanDialog;
import cn.galdano.water.function.dialog.DetailsAdminPatrolDialog;
import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.function.presenter.AdminPatrolPresenter;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

public class AdminPatrolActivity extends BaseActivity<AdminPatrolPresenter> implements AdminPatrolContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    ImageView back;
    EditText searchEt;
    ImageView search;
    RecyclerView plan_patrol_rv;
    SwipeRefreshLayout refreshLayout;
    private AdminPatrolAdapter adapter;
    /**
     * Last response from showPlanList; item positions reported by the adapter index into
     * data.getData().getData(), so it must match what the adapter was given.
     */
    private AdminPatrolInfo data;

    @Override
    protected void initPresenter() {
        mPresenter = new AdminPatrolPresenter();
        mPresenter.attachView(this);
        mPresenter.PlanList();
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        back.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        plan_patrol_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdminPatrolAdapter();
        adapter.setOnClickListener(new AdminPatrolAdapter.OnClickListener() {
            @Override
            public void onClickListener(int i) {
                DetailsAdminPatrolDialog detailsAdminPatrolDialog = new DetailsAdminPatrolDialog(getContext());
                // Passes the tapped plan together with the river part of the same response, so the
                // dialog gets both.
                detailsAdminPatrolDialog.setData(AdminPatrolActivity.this,data.getData().getData().get(i),data.getData().getRiver());
                detailsAdminPatrolDialog.show();
                setDialogSize(detailsAdminPatrolDialog);
            }
        });

        adapter.setOnLongClickListener(new AdminPatrolAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int postion) {

                DeletePlanDialog deletePlanDialog = new DeletePlanDialog(getContext());
                deletePlanDialog.show();
                deletePlanDialog.setSureDeleteListener(new DeletePlanDialog.SureDeleteListener() {
                    @Override
                    public void sureDelete(boolean isSureDelete) {

                        // Deletion runs only on confirmation; the plan id is sent as a string by
                        // appending an empty string.
                        if (isSureDelete) mPresenter.deletePlan(data.getData().getData().get(postion).getId()+"");

                    }
                });
            }
        });
    }

    @Override
    public void showPlanList(AdminPatrolInfo patrolInfo) {
        this.data = patrolInfo;
        // The adapter is reattached on every response, replacing whatever list was shown before.
        adapter.setDatas(getContext(),patrolInfo.getData().getData());
        plan_patrol_rv.setAdapter(adapter);
        // Ends the spinner only when this load came from a pull-to-refresh; for other loads this
        // is a no-op.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void deletePlanSuccess(String status) {
        // Only status "1" shows a toast and any other status is silent; the list is only requested
        // again by a later refresh.
        if (status.equals("1")) {
            ToastUtils.showToast("删除成功");
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_admin_patrol;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.PlanList();
    }

    @Override
    public void initNet() {

    }
}
