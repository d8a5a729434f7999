/*
 * Declares the roles for fetching the DevicePatrolOrder list of one user by user id, with the
 * model delivering the list through a Callback rather than a return value.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;

import java.util.List;

public interface DevicePatrolContract {
    interface Presenter {
        void getDevicePatrolOrders(String userid);
    }

    interface View extends BaseView {
        /**
         * Carries no orders, so the list is not handed to the view through this call.
         */
        void success();
    }

    interface Model {
        void getDevicePatrolOrders(String userid, Callback<List<DevicePatrolOrder>> callback);
    }
}
