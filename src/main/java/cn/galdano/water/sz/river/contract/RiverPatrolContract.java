/*
 * Defines the roles for loading river patrol orders with or without an order id. Each form exists
 * on both the model and the presenter. The view receives the resulting list through success.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;

import java.util.List;

public interface RiverPatrolContract {
    interface Model{
        /**
         * 获取数据
         * @param callback
         */
        void getRiverPatrolOrders(Callback<List<RiverPatrolOrder>> callback);

        /**
         * 通过Id获取数据
         * @param orderId
         * @param callback
         */
        void getRiverPatrolOrders(String orderId,Callback<List<RiverPatrolOrder>> callback);
    }
    interface Presenter{
        /**
         * 加载数据
         * @param orderId
         */
        void getRiverPatrolOrders(String orderId);

        /**
         * The no-argument form pairs with the model's getRiverPatrolOrders that takes only a
         * callback.
         */
        void getRiverPatrolOrders();
    }
    interface View extends BaseView{
        /**
         * 提示数据发生改变
         */
        void success(List<RiverPatrolOrder> orders);

    }
}
