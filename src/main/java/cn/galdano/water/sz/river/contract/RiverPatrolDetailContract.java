/*
 * Defines the roles for loading one river patrol order by order id. The model returns the order
 * through a callback, and the view receives the order itself in showOrder.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;

public interface RiverPatrolDetailContract {

    interface Model {
        void getRiverPatrolOrder(String orderId, Callback<RiverPatrolOrder> callback);
    }

    interface Presenter {
        void getRiverPatrolOrder(String orderId);
    }

    interface View extends BaseView {
        void showOrder(RiverPatrolOrder order);

    }
}
