/*
 * Loads facility data for a map screen through DeviceMapModel and hands it to the attached view.
 * Two result slots are kept: allFacility for the full list and searchFacility for the latest name
 * search. The view is only told that data is ready, so it reads the result back through getData or
 * getSearchFacility. loadTarget instead passes its OnlineTargetInfo straight to the view. Each
 * request first shows a loading indicator and hides it in onComplete, and failures are shown as a
 * toast.
 */
package cn.galdano.water.sz.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.facilityoperation.contract.DeviceMapContract;
import cn.galdano.water.sz.facilityoperation.entity.MapFacilityInfo;
import cn.galdano.water.sz.facilityoperation.model.DeviceMapModel;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

public class DeviceMapPresenter extends BasePresenter<DeviceMapContract.View> implements DeviceMapContract.Presenter {
    public static final String TAG = "DeviceMapPresenter";

    private DeviceMapModel model = new DeviceMapModel();

    /**
     * Starts as an empty object rather than null, so getData returns a usable value before
     * loadAllFacility has succeeded.
     */
    private MapFacilityInfo allFacility = new MapFacilityInfo();

    /**
     * Stays null until the first successful search, and each later search overwrites it.
     */
    private MapFacilityInfo searchFacility;

    public MapFacilityInfo getData() {
        return allFacility;
    }

    public void setData(MapFacilityInfo mapFacilityInfo) {
        this.allFacility = mapFacilityInfo;
    }

    public MapFacilityInfo getSearchFacility() {
        return searchFacility;
    }

    public void setSearchFacility(MapFacilityInfo searchFacility) {
        this.searchFacility = searchFacility;
    }

    @Override
    public void searchFacility(String name) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getFacilityList(name, new Callback<MapFacilityInfo>() {
            @Override
            public void onSuccess(MapFacilityInfo data) {
                LogUtils.debug(TAG, "");
                // Saved before the attach check, so the result survives even if the view detached
                // while the request ran.
                searchFacility = data;
                if (!isViewAttached()) return;
                getView().searchSuccess();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadAllFacility() {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Uses the same model query as searchFacility with a fixed name argument, but stores the
        // result in allFacility and triggers showAllFacility instead of searchSuccess.
        model.getFacilityList("", new Callback<MapFacilityInfo>() {
            @Override
            public void onSuccess(MapFacilityInfo data) {
                LogUtils.debug(TAG, "");
                allFacility = data;
                if (!isViewAttached()) return;
                getView().showAllFacility();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadTarget(String deviceId) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.loadTarget(deviceId, new Callback<OnlineTargetInfo>() {
            @Override
            public void onSuccess(OnlineTargetInfo data) {
                LogUtils.debug(TAG, "");
                if (!isViewAttached()) return;
                // The target is not cached here, so a view that needs it again must call
                // loadTarget again.
                getView().showTarget(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }
}
