/*
 * Pages through unhandled orders. loadData and loadMore both take a keyword, a page value p and a
 * count c. Later pages come back through onLoadMoreCompleted with the new list, while the first
 * load only triggers showData. loadOrder sends a status and an order id to the model's getOrder,
 * and the view's getOrderSuccess hook follows that.
 */
package cn.galdano.water.sz.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.OrderInfo;

import java.util.List;

public interface UnhandledExceptionContract {
    interface View extends BaseView {
        void showData();

        void onLoadMoreCompleted(List<OrderInfo> list);

        void getOrderSuccess();
    }

    interface Presenter {
        void loadData(String keyword, int p, int c);

        void loadMore(String keyword, int p, int c);

        void loadOrder(int status, String orderId);
    }

    interface Model {
        /**
         * Adds status and source_type, which the presenter methods do not take.
         */
        void getMonitorException(int p, int c, String keyword, int status, int source_type,
                                 Callback<List<OrderInfo>> callback);

        /**
         * Returns an int directly, unlike the other model calls, which answer through a Callback.
         */
        int getCount();

        void getOrder(int status, String orderId, Callback<String> callback);
    }
}
