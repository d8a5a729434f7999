/*
 * Repair-order contract: the presenter takes a device id, the model loads that device's orders
 * through a Callback, and the view receives the list via success.
 */
package cn.galdano.water.fz.mvp.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.entity.DeviceRepairOrder;

import java.util.List;

public interface DeviceRepairContract {
    interface View extends BaseView {

        void success(List<DeviceRepairOrder> list);

    }

    interface Presenter {

        void getDeviceRepairOrders(String deviceId);

    }

    interface Model {
        void getDeviceRepairOrders(String deviceId, Callback<List<DeviceRepairOrder>> callback);
    }
}
