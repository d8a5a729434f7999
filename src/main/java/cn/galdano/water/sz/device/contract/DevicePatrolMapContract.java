/*
 * Declares the roles for fetching an OrderContent keyed by user id, with the presenter offering
 * both a single-content and a list request, the model answering through a Callback, and
 * showOrderContent taking one OrderContent.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.OrderContent;

public interface DevicePatrolMapContract {
    interface Presenter {
        void getOrderContent(String userid);


        void getOrderContentList(String userid);
    }
    interface View extends BaseView {
        void showOrderContent(OrderContent orderContent);
    }
    interface Model {
        void getOrderContent(String userid, Callback<OrderContent> callback);
    }
}
