/*
 * Declares the view, model and presenter roles for a paged, keyword-filtered list of OrderInfo
 * records plus an order request by id and token. The presenter's paging calls omit the model's id
 * and type arguments, and the view takes appended pages through onLoadMoreCompleted.
 */
package cn.galdano.water.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.OrderInfo;

import java.util.List;

public interface UnhandledExceptionContract {
    interface  View extends BaseView {
        void showData();
        void onLoadMoreCompleted(List<OrderInfo> orderInfos);
        void getOrderSuccess();
    }
    interface Model {
        void  getMonitorException(int id, int type, String keyword, int page, int pageSize, Callback<List<OrderInfo>> callback);
        void getOrder(int orderId,String login_token,Callback<String> callback);
        int  getCount();
    }

    interface Presenter {
        void loadData(String keyword, int page, int pageSize);
        void loadMore(String keyword, int page, int pageSize);
        void loadOrder(int orderId,String login_token);
    }
}
