/*
 * Declares the roles for adding a river patrol order. The presenter's add takes the order, the
 * model's add receives it with a callback that delivers a String result, and the view is told when
 * adding has completed.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;

public interface AddRiverPatrolContract {
    interface Model{
        /**
         * 增加
         * @param order
         * @param callback
         */
        void add(RiverPatrolOrder order, Callback<String> callback);
    }

    interface Presenter{
        void add(RiverPatrolOrder order);
    }

    interface View extends BaseView{
        /**
         * 增加完成
         */
        void addCompleted();
    }
}
