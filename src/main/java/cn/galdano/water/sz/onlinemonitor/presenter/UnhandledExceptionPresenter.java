/*
 * Pages through monitoring exception orders for a view and keeps the loaded rows in one list that
 * the view reads through getDatas. loadData starts again at page 1 and replaces the list. loadMore
 * appends the next page of 10 rows until the list holds as many rows as the model's count.
 * loadOrder sends an order for an id with some content text. Each request shows the loading state
 * first and hides it in onComplete, whether the request succeeds or fails.
 */
package cn.galdano.water.sz.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.sz.onlinemonitor.contract.UnhandledExceptionContract;
import cn.galdano.water.sz.onlinemonitor.model.UnhandledExceptionModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UnhandledExceptionPresenter extends BasePresenter<UnhandledExceptionContract.View>
        implements UnhandledExceptionContract.Presenter {
    private static String TAG = "UnhandledExceptionPresenter";

    /**
     * Number of the last page requested, starting at 1; loadData resets it and loadMore advances
     * it.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every request, and so the most rows one callback is expected to add.
     */
    private final int limit = 10;
    private UnhandledExceptionContract.Model model;
    /**
     * The same list instance is always handed to the view, so clear and addAll change what the
     * view already holds instead of replacing it.
     */
    private List<OrderInfo> datas;

    public UnhandledExceptionPresenter() {
        this.model = new UnhandledExceptionModel();
        this.datas = new ArrayList<>();
    }

    public List<OrderInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String keywords, int degree, int areaId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        currentPage = 1;
        model.getMonitorException(currentPage, limit, keywords, degree, areaId, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> info) {
                // Logs each row's warning indicator value before the rows are stored.
                for (int i = 0; i < info.size(); i++) {
                    float d = info.get(i).getOrder_detail().getWarning_indicator_value();
                    LogUtils.debug(TAG, "d:" + d);
                    info.get(i).getOrder_detail().setWarning_indicator_value(d);
                }
                // The list is cleared because this is a fresh first page; the view is told only
                // after the list is filled.
                datas.clear();
                datas.addAll(info);
                getView().showData();
            }

            @Override
            public void onFailure(String err) {
               ToastUtils.showToast(err);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadMore(String keywords, int degree, int areaId) {
        // Stops paging once the loaded rows reach the model's count, e.g. 20 rows loaded with a
        // count of 20, and passes null to tell the view there is nothing more. This check runs
        // before the view-attached check.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Advanced before the request, so the callback's rows belong to the page now in
        // currentPage. It is stepped back if that request fails.
        currentPage++;
        model.getMonitorException(currentPage, limit, keywords, degree, areaId, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> info) {
                // Appends the page to the shared list, but the view receives only the new rows.
                datas.addAll(info);
                getView().onLoadMoreCompleted(info);
            }

            @Override
            public void onFailure(String err) {
                currentPage--;
                ToastUtils.showToast(err);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadOrder(int id, String content) {
        // Without an attached view nothing is sent, so no toast or callback follows.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getOrder(id, content, new Callback<String>() {
            @Override
            public void onSuccess(String msg) {
                // On success the server's message is shown, and the view is then told the order
                // went through.
                ToastUtils.showToast(msg);
                getView().getOrderSuccess();
            }

            @Override
            public void onFailure(String err) {
                ToastUtils.showToast(err);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
