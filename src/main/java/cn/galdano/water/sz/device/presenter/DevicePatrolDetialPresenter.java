/*
 * Fetches a single device patrol order by id and passes it straight to the view through
 * loadDataSuccess. The order field, with its getter and setter, is held separately:
 * getOrder(String) never writes it, so the fetched order reaches the view only as the callback
 * argument.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.DevicePatrolDetialContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.sz.device.model.DevicePatrolDetialModel;
import cn.galdano.water.util.ToastUtils;

public class DevicePatrolDetialPresenter extends BasePresenter<DevicePatrolDetialContract.View>
        implements DevicePatrolDetialContract.Presenter {

    private DevicePatrolOrder order;

    private DevicePatrolDetialContract.Model model = new DevicePatrolDetialModel();

    public DevicePatrolOrder getOrder() {
        return order;
    }

    public void setOrder(DevicePatrolOrder order) {
        this.order = order;
    }

    /**
     * Overloads the getter with no arguments: this version starts a request and returns nothing.
     */
    @Override
    public void getOrder(String orderId) {
        if (!isViewAttached()) {
            return;
        }

        // The indicator shown here is hidden in onComplete; a failure only adds a toast.
        getView().showLoading();
        model.getOrder(orderId, new Callback<DevicePatrolOrder>() {
            @Override
            public void onSuccess(DevicePatrolOrder devicePatrolOrder) {
                getView().loadDataSuccess(devicePatrolOrder);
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
