/*
 * Defines the roles for loading a single river management order by its order id. The model returns
 * the order through a callback.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.RiverManageOrder;

public interface RiverManageDetailContract {
    interface Model{
        /**
         * 获取数据
         * @param orderId
         * @param callback
         */
        void getRiverManageOrder(String orderId, Callback<RiverManageOrder> callback);
    }
    interface Presenter{
        /**
         * 加载数据
         * @param orderId
         */
        void getRiverManageOrder(String orderId);
    }
    interface View extends BaseView{
        /**
         * 数据发生变化
         */
        void dataChanged();
    }
}
