/*
 * Fetches the patrol orders for a device name and keeps them in the orders list, which the view
 * reads through getOrders. On success the list is refilled and the view is notified through
 * success(), which carries no data. A failure only raises a toast.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.DevicePatrolContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.sz.device.model.DevicePatrolModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DevicePatrolPresenter extends BasePresenter<DevicePatrolContract.View>
        implements DevicePatrolContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    /**
     * The callback refills this field in place. setOrders can swap in another list, and later
     * callbacks then fill that one.
     */
    private List<DevicePatrolOrder> orders = new ArrayList<>();

    private DevicePatrolContract.Model model = new DevicePatrolModel();

    public List<DevicePatrolOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<DevicePatrolOrder> orders) {
        this.orders = orders;
    }

    @Override
    public void getDevicePatrolOrders(String deviceName) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getDevicePatrolOrders(deviceName, new Callback<List<DevicePatrolOrder>>() {
            @Override
            public void onSuccess(List<DevicePatrolOrder> devicePatrolOrders) {
                // Clear, then addAll, so the result replaces the earlier query instead of
                // extending it; the earlier rows survive a failure.
                orders.clear();
                orders.addAll(devicePatrolOrders);
                getView().success();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
