/*
 * Declares the roles for listing the DeviceRepairOrder records of one user by user id; the model
 * returns them through a Callback, and success is the view's entry that takes the whole list.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;

import java.util.List;

public interface DeviceRepairContract {
    interface Presenter {
        void getDeviceRepairOrders(String userid);
    }

    interface View extends BaseView {
        void success(List<DeviceRepairOrder> orders);
    }

    interface Model {
        void getDeviceRepairOrders(String userid, Callback<List<DeviceRepairOrder>> callback);
    }
}
