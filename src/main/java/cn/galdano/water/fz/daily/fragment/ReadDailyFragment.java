/*
 * Lists daily logs in a swipe-to-refresh RecyclerView and lets the user filter them by type or
 * delete one after confirming. initPresenter creates the presenter and asks for the first,
 * unfiltered list. Each result arrives in success, which stores it, rebinds the adapter and stops
 * the refresh spinner. The long-press delete reads its id from that stored result by row position.
 */
package cn.galdano.water.fz.daily.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.fz.daily.adapter.DailyAdapter;
import cn.galdano.water.fz.daily.contract.DailyContract;
import cn.galdano.water.fz.daily.entity.DailyInfo;
import cn.galdano.water.fz.daily.presenter.DailyPresenter;
import cn.galdano.water.function.dialog.DeletePlanDialog;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.util.ToastUtils;

public class ReadDailyFragment extends BaseFragment<DailyPresenter> implements DailyContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView daily_rv;
    SwipeRefreshLayout refresh;
    private DailyAdapter dailyAdapter;
    private DailyInfo dailyInfo;

    @Override
    protected void initPresenter() {
        mPresenter = new DailyPresenter();
        mPresenter.attachView(this);
        // A null type asks for the list without a filter; onRefresh sends the same request.
        mPresenter.getDailyList(null);
    }

    @Override
    protected void initView() {
        refresh.setOnRefreshListener(this);
        dailyAdapter = new DailyAdapter();
        dailyAdapter.setOnChooseListener(new DailyAdapter.OnChooseListener() {
            @Override
            public void chooseListener(String str) {
                // Choosing a type in the adapter reloads the list, filtered by the string the
                // adapter passes back.
                mPresenter.getDailyList(str);
            }
        });
        dailyAdapter.setOnLongClickListener(new DailyAdapter.OnLongClickListener() {
            @Override
            public void longClickListener(final int postion) {
                DeletePlanDialog deletePlanDialog = new DeletePlanDialog(getContext());
                deletePlanDialog.setData("删除日志");
                deletePlanDialog.show();
                deletePlanDialog.setSureDeleteListener(new DeletePlanDialog.SureDeleteListener() {
                    @Override
                    public void sureDelete(boolean choose) {
                        if (choose) {
                            // Rows exist only after success has attached the adapter, so dailyInfo
                            // is already set here and the position indexes the latest result.
                            mPresenter.deleteDailyById(dailyInfo.getData().getData().get(postion).getId() + "");
                        }
                    }
                });
            }
        });
        daily_rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_read_daily;
    }

    @Override
    protected void initNet() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void success(DailyInfo dailyInfo) {
        this.dailyInfo = dailyInfo;
        dailyAdapter.setDatas(getContext(), dailyInfo, getActivity());
        // The adapter is attached only here, so the list stays empty until the first result
        // arrives; each later result attaches it again.
        daily_rv.setAdapter(dailyAdapter);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void deleteSuccess(String result) {
        // Only a result of "1" shows the toast; the list is not reloaded after a delete.
        if (result.equals("1")) {
            ToastUtils.showToast("删除成功");
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getDailyList(null);
    }
}
