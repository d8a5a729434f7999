/*
 * Shows a swipe-to-refresh list of patrol plans and lets the user view, add and delete them
 * through dialogs, acting as the view side of a presenter. initPresenter creates and attaches the
 * presenter and asks for the first list. The presenter answers through showPlanList,
 * addPlanSuccess and deletePlanSuccess. showPlanList keeps the latest PlanPatrolEntity in the data
 * field, and the tap, long-press and add handlers read that shared field when they fire, so a row
 * position indexes the most recently delivered list. Pull-to-refresh repeats the same list
 * request.
 */
package cn.galdano.water.function.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.function.adapter.PlanPatrolAdapter;
import cn.galdano.water.function.contract.PlanPatrolContract;
import cn.galdano.water.function.dialog.AddPlanDialog;
import cn.galdano.water.function.dialog.DeletePlanDialog;
import cn.galdano.water.function.dialog.DetailsPlanDialog;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.function.presenter.PlanPatrolPresenter;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

public class PlanPatrolActivity extends BaseActivity<PlanPatrolPresenter> implements PlanPatrolContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.add_tv)
    ImageView add_tv;
    @BindView(R.id.plan_patrol_rv)
    RecyclerView plan_patrol_rv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private PlanPatrolAdapter adapter;
    /**
     * Last list response from the presenter. It stays null until the first showPlanList call,
     * which is why the add handler checks it before passing it on.
     */
    private PlanPatrolEntity data;

    @Override
    public void initData() {

    }

    @Override
    protected void initPresenter() {
        // The view is attached first so the list request that follows has a view to report back
        // to.
        mPresenter = new PlanPatrolPresenter();
        mPresenter.attachView(this);
        mPresenter.PlanList();
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        back.setOnClickListener(this);
        add_tv.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        plan_patrol_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlanPatrolAdapter();
        // Tapping a row opens a details dialog for the plan at that position, together with the
        // river list from the same response.
        adapter.setOnClickListener(new PlanPatrolAdapter.OnClickListener() {
            @Override
            public void onClickListener(int postion) {
                DetailsPlanDialog dialog = new DetailsPlanDialog(getContext());
                dialog.setData(PlanPatrolActivity.this,data.getData().getData().get(postion), data.getData().getRiver());
                dialog.show();
                setDialogSize(dialog);
            }
        });
        // A long press asks for confirmation. Only a true answer from the dialog sends a delete,
        // using the plan's id turned into a string.
        adapter.setOnLongClickListener(new PlanPatrolAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int postion) {
                DeletePlanDialog dialog = new DeletePlanDialog(getContext());
                dialog.show();
                dialog.setSureDeleteListener(new DeletePlanDialog.SureDeleteListener() {
                    @Override
                    public void sureDelete(boolean delete) {
                        if (delete) {
                            mPresenter.deletePlan(data.getData().getData().get(postion)
                                    .getId() + "");
                        }
                    }
                });
            }
        });
    }



    @Override
    public void showPlanList(PlanPatrolEntity data) {
        this.data = data;
        // The adapter gets the inner plan list, and the adapter is attached to the RecyclerView on
        // every response.
        adapter.setDatas(getContext(), data.getData().getData());
        plan_patrol_rv.setAdapter(adapter);
        // Ends the spinner started by a pull-to-refresh. On the initial load the layout is not
        // refreshing, so nothing changes.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initNet() {

    }

    @Override
    public void addPlanSuccess(String s) {
        // Shows a toast only when the presenter reports "1"; any other result shows nothing.
        if (s.equals("1"))
            ToastUtils.showToast("添加成功");
    }

    @Override
    public void deletePlanSuccess(String s) {
        if (s.equals("1"))
            ToastUtils.showToast("删除成功");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_plan_patrol;
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The add dialog hands back an UploadPatrolInfo that goes straight to the presenter.
            // The dialog is given the loaded list only when one exists.
            case R.id.add_tv:
                AddPlanDialog dialog = new AddPlanDialog(getContext());
                dialog.SetUpListener(new AddPlanDialog.UpListener() {
                    @Override
                    public void upListener(UploadPatrolInfo info) {
                        mPresenter.addPlan(info);
                    }
                });
                if (data != null) {
                    dialog.setData(PlanPatrolActivity.this, data);
                }
                dialog.show();
                setDialogSize(dialog);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.PlanList();
    }
}
