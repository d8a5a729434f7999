/*
 * Declares the roles for loading one DevicePatrolOrder by order_id; the model delivers it to a
 * Callback, and loadDataSuccess is the view's entry that takes the single order.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;

public interface DevicePatrolDetialContract {
    interface Presenter {
        void getOrder(String order_id);
    }
    interface View extends BaseView {
        void loadDataSuccess(DevicePatrolOrder order);
    }
    interface Model {
        void getOrder(String order_id, Callback<DevicePatrolOrder> callback);
    }
}
