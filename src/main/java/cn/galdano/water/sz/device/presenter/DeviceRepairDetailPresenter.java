/*
 * Fetches one device repair order by id, stores it in the order field and notifies the view
 * through dataChanged. dataChanged carries no data, so the view reads the order back through
 * getOrder. A failed request keeps the previous order and shows a toast.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.DeviceRepairDetailContract;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;
import cn.galdano.water.sz.device.model.DeviceRepairDetailModel;
import cn.galdano.water.util.ToastUtils;

public class DeviceRepairDetailPresenter extends BasePresenter<DeviceRepairDetailContract.View>
        implements DeviceRepairDetailContract.Presenter{

    private DeviceRepairOrder order;
    private DeviceRepairDetailContract.Model model = new DeviceRepairDetailModel();

    public DeviceRepairOrder getOrder() {
        return order;
    }

    public void setOrder(DeviceRepairOrder order) {
        this.order = order;
    }

    @Override
    public void getDeviceRepairOrder(String orderId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getDeviceRepairOrder(orderId, new Callback<DeviceRepairOrder>() {
            @Override
            public void onSuccess(DeviceRepairOrder deviceRepairOrder) {
                // Stored before dataChanged so the view sees the new order when it calls getOrder.
                order = deviceRepairOrder;
                getView().dataChanged();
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
