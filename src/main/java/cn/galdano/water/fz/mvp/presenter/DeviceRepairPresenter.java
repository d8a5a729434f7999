/*
 * Requests the repair orders of one piece of equipment from DeviceRepairModel and passes the list
 * to the view's success method, with a loading indicator shown while the request runs. The model
 * answers through a Callback: a result goes to the view, failures and errors become toasts, and
 * onComplete hides the indicator.
 */
package cn.galdano.water.fz.mvp.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.DeviceRepairContract;
import cn.galdano.water.fz.mvp.entity.DeviceRepairOrder;
import cn.galdano.water.fz.mvp.model.DeviceRepairModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

/**
 * 设备养护presenter
 */
public class DeviceRepairPresenter extends BasePresenter<DeviceRepairContract.View> implements DeviceRepairContract.Presenter {
    private static final String TAG = "DevicePatrolPresenter";
    private DeviceRepairContract.Model model;

    public DeviceRepairPresenter() {
        super();
        model=new DeviceRepairModel();
    }

    @Override
    public void getDeviceRepairOrders(String equipmentId) {
        // Without a view nothing is requested, so showLoading never runs against a missing view.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getDeviceRepairOrders(equipmentId, new Callback<List<DeviceRepairOrder>>() {
            @Override
            public void onSuccess(List<DeviceRepairOrder> data) {
                getView().success(data);
            }

            @Override
            public void onFailure(String msg) {
                // Failures only show a toast; the indicator is hidden solely by onComplete.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

}
