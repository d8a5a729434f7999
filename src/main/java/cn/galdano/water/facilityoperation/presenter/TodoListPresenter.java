package cn.galdano.water.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.contract.TodoWorkContract;
import cn.galdano.water.facilityoperation.entity.FocusInfo;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.facilityoperation.model.TodoWorkModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TodoListPresenter extends BasePresenter<TodoWorkContract.View> implements TodoWorkContract.Presenter {
    private static String TAG = "TodoListPresenter";
    private TodoWorkContract.Model model = new TodoWorkModel();

    /**
     * Filled in place by the loaders; setDatas swaps in the list that later loads will clear and
     * append to.
     */
    private List<OrderInfo> datas = new ArrayList<>();
    private int currentPage = 1;

    public List<OrderInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<OrderInfo> datas) {
        this.datas = datas;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    private final int limit = 10;

    @Override
    public void loadAllList(String state, String sign) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Reset so that a new filter or a refresh starts from the first page rather than from
        // where loadMore stopped.
        currentPage = 1;
        model.getAllList(currentPage, getLimit(), state, sign, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> result) {
                datas.clear();
                // Replaces the list so that rows from a previous state or sign do not remain.
                datas.addAll(result);
                getView().showData();
                LogUtils.debug(TAG, "loadAllList");
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });

    }

    @Override
    public void loadMore(String state, String sign) {
        // For example, with a count of 23 and a limit of 10, pages 2 and 3 take the list to 20 and
        // then 23 rows. The next call stops here and passes null to onLoadMoreCompleted without
        // sending a request.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached()) return;
        getView().showLoading();
        // Advanced before the request and rolled back in onFailure, so a failed page is requested
        // again on the next loadMore.
        ++currentPage;
        model.getAllList(currentPage, getLimit(), state, sign, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> result) {
                datas.addAll(result);
                getView().onLoadMoreCompleted(result);
                LogUtils.debug(TAG, "ListloadMore");
            }

            @Override
            public void onFailure(String e) {
                --currentPage;
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadOrder(int id, String sign) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getOrder(id, sign, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // Shows the model's result message to the user; the order list itself is not
                // changed here.
                ToastUtils.showToast(result);
                getView().getOrderSuccess();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });

    }

    @Override
    public void loadAddFocus(int facility_id) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Adding or removing a focus does not touch datas; only the view is notified of success.
        model.addFocus(facility_id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                getView().addFocusSuccess();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadDelFocus(int facility_id) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.delFocus(facility_id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                getView().delFocusSuccess();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadGetFocus() {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getFocus(new Callback<List<FocusInfo>>() {
            @Override
            public void onSuccess(List<FocusInfo> result) {
                // Focus results are handed straight to the view and are not cached in the
                // presenter.
                getView().getFocusSuccess(result);
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }

    public int getLimit() {
        return limit;
    }
}
