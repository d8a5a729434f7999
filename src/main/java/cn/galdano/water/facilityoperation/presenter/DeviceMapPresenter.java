/*
 * Loads map facility data and online monitoring targets through DeviceMapModel and passes them to
 * the attached view. Each load shows a loading indicator first and hides it in onComplete.
 * Facility results are cached in data, which getData exposes once showData fires. Target results
 * go straight to showTarget and are not kept. Callbacks check attachment again because the view
 * can detach while a request is still running.
 */
package cn.galdano.water.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.contract.DeviceMapContract;
import cn.galdano.water.facilityoperation.entity.MapFacilityInfo;
import cn.galdano.water.facilityoperation.model.DeviceMapModel;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

public class DeviceMapPresenter extends BasePresenter<DeviceMapContract.View> implements DeviceMapContract.Presenter {

    public static final String TAG = "DeviceMapPresenter";

    private DeviceMapModel model = new DeviceMapModel();

    /**
     * Starts as an empty MapFacilityInfo, so getData returns a non-null object before any load or
     * setData. Each successful loadAllFacility or setData call replaces it wholesale.
     */
    private MapFacilityInfo data = new MapFacilityInfo();

    public MapFacilityInfo getData() {
        return data;
    }

    public void setData(MapFacilityInfo data) {
        this.data = data;
    }

    @Override
    public void loadAllFacility(String version) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getAllFacility(version, new Callback<MapFacilityInfo>() {
            @Override
            public void onSuccess(MapFacilityInfo result) {
                LogUtils.debug(TAG, "");
                // Stored before the attachment check, so the result is kept even after the view
                // has gone and can still be read through getData.
                data = result;
                if (!isViewAttached()) return;
                getView().showData();
            }

            @Override
            public void onFailure(String e) {
                // A failure only shows a toast and leaves the previously cached data unchanged.
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });

    }

    @Override
    public void loadTarget(String version) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.loadTarget(version, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo result) {
                LogUtils.debug(TAG, "");
                if (!isViewAttached()) return;
                // The target result is handed over without being stored, unlike the facility data.
                getView().showTarget(result);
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
