/*
 * Declares the roles for loading one DeviceRepairOrder by order_id, with the model delivering the
 * record through a Callback.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;

public interface DeviceRepairDetailContract {
    interface Presenter {
        void getDeviceRepairOrder(String order_id);
    }
    interface View extends BaseView {
        /**
         * Carries no order, so the loaded record does not reach the view through this call.
         */
        void dataChanged();
    }
    interface Model {
        void getDeviceRepairOrder(String order_id, Callback<DeviceRepairOrder> callback);
    }
}
