/*
 * Fetches repair orders filtered by optName and passes the list straight to the view through
 * success. The result is not kept in orderList: that field starts as null and changes only through
 * setOrderList.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.DeviceRepairContract;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;
import cn.galdano.water.sz.device.model.DeviceRepairModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class DeviceRepairPresenter extends BasePresenter<DeviceRepairContract.View>
        implements DeviceRepairContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    /**
     * Stays null until setOrderList is called; the request callback never touches it.
     */
    private List<DeviceRepairOrder> orderList;
    private DeviceRepairContract.Model model = new DeviceRepairModel();

    public List<DeviceRepairOrder> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<DeviceRepairOrder> orderList) {
        this.orderList = orderList;
    }

    @Override
    public void getDeviceRepairOrders(String optName) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getDeviceRepairOrders(optName, new Callback<List<DeviceRepairOrder>>() {
            @Override
            public void onSuccess(List<DeviceRepairOrder> deviceRepairOrders) {
                // The model's list goes to the view as it is; the presenter keeps no copy.
                getView().success(deviceRepairOrders);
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
