/*
 * Loads river patrol orders through the model and hands the list straight to the view's success
 * method without keeping a copy. One overload filters by task type and the other takes no
 * arguments. Both show loading, toast any failure message and hide loading on completion.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.RiverPatrolContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.model.RiverPatrolModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class RiverPatrolPresenter extends BasePresenter<RiverPatrolContract.View> implements RiverPatrolContract.Presenter {

    private RiverPatrolContract.Model model;

    public RiverPatrolPresenter() {
        model = new RiverPatrolModel();
    }

    /**
     * Task-type variant; the type is passed to the model unchanged.
     */
    @Override
    public void getRiverPatrolOrders(String taskType) {
        // Without an attached view no request is made, so nothing is loaded or shown.
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getRiverPatrolOrders(taskType, new Callback<List<RiverPatrolOrder>>() {
            @Override
            public void onSuccess(List<RiverPatrolOrder> data) {
                getView().success(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /**
     * Same flow as the task-type variant, but it uses the model's query that takes no arguments.
     */
    @Override
    public void getRiverPatrolOrders() {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getRiverPatrolOrders(new Callback<List<RiverPatrolOrder>>() {
            @Override
            public void onSuccess(List<RiverPatrolOrder> data) {
                getView().success(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });

    }
}
