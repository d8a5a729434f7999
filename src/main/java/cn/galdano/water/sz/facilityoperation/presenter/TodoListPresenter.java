package cn.galdano.water.sz.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.facilityoperation.contract.TodoWorkContract;
import cn.galdano.water.sz.facilityoperation.entity.FocusInfo;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.sz.facilityoperation.model.TodoWorkModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TodoListPresenter extends BasePresenter<TodoWorkContract.View> implements TodoWorkContract.Presenter {

    private TodoWorkContract.Model model = new TodoWorkModel();

    /**
     * Shared buffer read by the view through getDatas. Loads refill this object in place, and
     * setDatas swaps the object that later loads fill.
     */
    private List<OrderInfo> datas = new ArrayList<>();

    /**
     * Last page requested, reset to 1 by loadAllList and advanced by loadMore.
     */
    private int currentPage = 1;
    private final int limit = 10;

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

    private static String TAG = "TodoListPresenter";

    /*loading总待办工单*/
    @Override
    public void loadAllList(String snapTime, String date) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Reset before the request so a refresh, for example with a different date, starts again
        // at page 1.
        currentPage = 1;
        model.getAllList(currentPage, limit, snapTime,date, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> data) {
                datas.clear();
                datas.addAll(data);
                getView().showData();
                LogUtils.debug(TAG, "loadAllList");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if(!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadMore(String snapTime, String date) {
        // Ends paging once datas holds at least the model's reported total. With a total of 23,
        // the third page brings datas to 23, and the next call passes null to onLoadMoreCompleted
        // without sending a request.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached()) return;
        getView().showLoading();
        // Incremented before the request and decremented in onFailure. A failed page 3 therefore
        // leaves currentPage at 2, and a retry asks for page 3 again.
        currentPage++;
        model.getAllList(currentPage, limit, snapTime,date,new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> data) {
                datas.addAll(data);
                // The view gets only the new rows, because datas already holds every loaded page.
                getView().onLoadMoreCompleted(data);
                LogUtils.debug(TAG, "ListloadMore");
            }

            @Override
            public void onFailure(String msg) {
                currentPage--;
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /*接收工单*/
    @Override
    public void loadOrder(int workOrderId, String snapTime) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getOrder(workOrderId,snapTime, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The returned message is shown as a toast before the view is told the order was
                // taken.
                ToastUtils.showToast(data);
                getView().getOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /*添加重点关注*/
    @Override
    public void loadAddFocus(int workId) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.addFocus(workId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // No list state changes here, so the view must refresh if it shows focus marks.
                getView().addFocusSuccess();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /*取消重点关注*/
    @Override
    public void loadDelFocus(int workId) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.delFocus(workId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().delFocusSuccess();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
    /*获得重点关注数据*/
    @Override
    public void loadGetFocus() {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getFocus(new Callback<List<FocusInfo>>() {
            @Override
            public void onSuccess(List<FocusInfo> data) {
                // Focus data passes straight to the view and is not kept in this presenter.
                getView().getFocusSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if(!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }

    public int getLimit() {
        return limit;
    }
}
