/*
 * Loads one page of devices through the model and exposes them via getDeviceInfos. On success the
 * held list is cleared and refilled with that page, so it only holds the latest page. The view is
 * notified only if it is still attached. Failures are toasted, and completion hides loading if the
 * view remains.
 */
package cn.galdano.water.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.ShowDeviceContract;
import cn.galdano.water.querystatistics.entity.DeviceInfo;
import cn.galdano.water.querystatistics.model.ShowDeviceModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowDevicePresenter extends BasePresenter<ShowDeviceContract.View> implements ShowDeviceContract.Presenter {
    private List<DeviceInfo> deviceInfos = new ArrayList<>();
    private ShowDeviceContract.Model model= new ShowDeviceModel();

    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    @Override
    public void loadData(int Page, int pageSize) {
        if (!(isViewAttached())) {
            return;
        }
        getView().showLoading();
        model.getData(Page, pageSize, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> deviceInfos) {
                // The qualified field name is needed because the callback parameter shadows it.
                // The list is updated before the attachment check, so it holds the page even when
                // no view is notified.
                ShowDevicePresenter.this.deviceInfos.clear();
                ShowDevicePresenter.this.deviceInfos.addAll(deviceInfos);
                if (!(isViewAttached())) {
                    return;
                }
                getView().showData();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (!(isViewAttached())) {
                    return;
                }
                getView().hideShowing();
            }
        });
    }
}
