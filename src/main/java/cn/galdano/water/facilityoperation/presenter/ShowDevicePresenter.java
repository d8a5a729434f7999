/*
 * Loads the devices of one type for one facility through ShowDeviceModel and keeps them in
 * deviceInfos, where the view can read them after showData. The loading indicator is shown before
 * the request and hidden in onComplete, and each of these steps is guarded by an attachment check.
 */
package cn.galdano.water.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.ShowDeviceContract;
import cn.galdano.water.querystatistics.entity.DeviceInfo;
import cn.galdano.water.querystatistics.model.ShowDeviceModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowDevicePresenter extends BasePresenter<ShowDeviceContract.View> implements ShowDeviceContract.Presenter {

    /**
     * The same list instance is kept for the presenter's whole lifetime. Each successful load
     * clears and refills it, so any reference obtained from getDeviceInfos sees the new rows.
     */
    private List<DeviceInfo> deviceInfos = new ArrayList<>();

    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    private ShowDeviceContract.Model model = new ShowDeviceModel();

    @Override
    public void loadData(int deviceType, int facilityId) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getData(deviceType, facilityId, new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> result) {
                deviceInfos.clear();
                deviceInfos.addAll(result);
                if (!isViewAttached()) return;
                getView().showData();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }
}
