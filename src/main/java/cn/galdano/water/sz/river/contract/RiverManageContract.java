/*
 * Defines the roles for loading the river management orders tied to an order id. The presenter
 * takes the id, and the model returns a list of RiverManageOrder through a callback. The view is
 * then told that the data changed.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.RiverManageOrder;

import java.util.List;

public interface RiverManageContract {
    interface Model{
        /**
         * 获取数据
         * @param orderId
         * @param callback
         */
        void getRiverManageOrders(String orderId,Callback<List<RiverManageOrder>> callback);
    }
    interface Presenter{
        /**
         * 加载数据
         * @param orderId
         */
        void getRiverManageOrders(String orderId);
    }
    interface View extends BaseView{
        /**
         * 数据发生变化
         */
        void dataChanged();
    }
}
