/*
 * Fetches the river management orders for a given fragment tag and keeps them in one list that the
 * view reads through getOrderList. Each load shows loading, replaces the list contents on success
 * and notifies the view. Any failure message is shown as a toast, and loading is hidden on
 * completion.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.RiverManageContract;
import cn.galdano.water.sz.river.entity.RiverManageOrder;
import cn.galdano.water.sz.river.model.RiverManageModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RiverManagePresenter extends BasePresenter<RiverManageContract.View> implements RiverManageContract.Presenter {
    private RiverManageContract.Model model;

    public RiverManagePresenter() {
        model = new RiverManageModel();
    }

    /**
     * The same list instance is kept for the presenter's whole life, so a reference taken from
     * getOrderList sees each refresh.
     */
    private List<RiverManageOrder> orderList = new ArrayList<>();

    public List<RiverManageOrder> getOrderList() {
        return orderList;
    }

    @Override
    public void getRiverManageOrders(String fragmentTag) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getRiverManageOrders(fragmentTag, new Callback<List<RiverManageOrder>>() {
            @Override
            public void onSuccess(List<RiverManageOrder> data) {
                // The list is cleared and refilled rather than replaced; after a failed load the
                // previous orders stay in it.
                orderList.clear();
                orderList.addAll(data);
                getView().dataChanged();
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
