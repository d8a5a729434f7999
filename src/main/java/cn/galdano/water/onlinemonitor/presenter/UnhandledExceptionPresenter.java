/*
 * Pages through a station's monitor exceptions as OrderInfo items, ten per request, and lets the
 * user request an order for one of them. loadData resets to page 1 and replaces the list. loadMore
 * appends the next page until the list size reaches the model's count. loadOrder sends an id and
 * text and shows the reply in a toast. Paging state lives in currentPage and datas, so loadData
 * has to run before loadMore for the page numbers to line up.
 */
package cn.galdano.water.onlinemonitor.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.onlinemonitor.contract.UnhandledExceptionContract;
import cn.galdano.water.onlinemonitor.model.UnhandledExceptionModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UnhandledExceptionPresenter extends BasePresenter<UnhandledExceptionContract.View> implements UnhandledExceptionContract.Presenter {
    private static String TAG = "UnhandledExceptionPresenter";
    private UnhandledExceptionContract.Model model;
    private List<OrderInfo> datas;
    /**
     * Number of the last page requested, counted from 1 and reset to 1 by loadData.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every exception request, for both the first load and each further page.
     */
    private final int limit = 10;

    public UnhandledExceptionPresenter() {
        model = new UnhandledExceptionModel();
        datas = new ArrayList<>();
    }

    public List<OrderInfo> getDatas() {
        return datas;
    }


    @Override
    public void loadData(String keyword, int stationId, int dataSource) {
        if (!isViewAttached()) return;
        getView().showLoading();
        currentPage = 1;
        model.getMonitorException(currentPage, limit, keyword, stationId, dataSource, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> data) {
                // Each item's warning indicator value is read, logged at debug level and set back
                // before the list is replaced.
                for(int i = 0; i < data.size(); i++){
                    float d = data.get(i).getOrder_detail().getWarning_indicator_value();
                    LogUtils.debug(TAG, "d:" + d);
                    data.get(i).getOrder_detail().setWarning_indicator_value(d);
                }
                datas.clear();
                datas.addAll(data);
                getView().showData();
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

    @Override
    public void loadMore(String keyword, int stationId, int dataSource) {
        // Stops once every item is held. With 10 items loaded and getCount returning 10, the view
        // gets onLoadMoreCompleted(null) and no request is made; with getCount at 25, page 2 is
        // fetched. This check runs before the attachment check.
        if (datas.size() >= model.getCount()) {
            getView().onLoadMoreCompleted(null);
            return;
        }
        if (!isViewAttached()) return;
        getView().showLoading();
        // The page is advanced before the request, so after loadData fetched page 1 this asks for
        // page 2. It is stepped back if that request fails, unless loadData has reset it meanwhile.
        currentPage++;
        // Captured so the failure handler can tell whether currentPage still refers to this
        // request.
        final int requestedPage = currentPage;
        model.getMonitorException(currentPage, limit, keyword, stationId, dataSource, new Callback<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> data) {
                // Appends without clearing, so the new page follows the rows already held;
                // onLoadMoreCompleted receives only this page.
                datas.addAll(data);
                getView().onLoadMoreCompleted(data);
            }

            @Override
            public void onFailure(String msg) {
                if (currentPage == requestedPage)
                    currentPage--;
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadOrder(int id, String text) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getOrder(id, text, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // On success the reply text from the model is shown as a toast before
                // getOrderSuccess tells the view.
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
}
