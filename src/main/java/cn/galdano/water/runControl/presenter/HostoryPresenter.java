/*
 * Runs a history query for an attached view: it shows the loading state, asks HostoryModel for
 * data and routes the Callback results back to the view. Because the model calls onComplete before
 * onSuccess or onFailure, the loading state is hidden in onComplete and then hidden again in those
 * handlers.
 */
package cn.galdano.water.runControl.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.contract.HostoryContract;
import cn.galdano.water.runControl.entity.HostoryInfo;
import cn.galdano.water.runControl.model.HostoryModel;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class HostoryPresenter extends BasePresenter<HostoryContract.View> implements HostoryContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    private HostoryContract.Model model = new HostoryModel();

    @Override
    public void getHostoryData(List<String> bnms, String type, String startTime, String endTime, String interval) {
        // With no view attached, the request is dropped silently and no loading state is shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getHostoryData(bnms, type, startTime, endTime,interval, new Callback<HostoryInfo>() {
            @Override
            public void onSuccess(HostoryInfo hostoryInfo) {
                // The view may detach while the request is in flight, so each handler checks
                // getView before using it.
                if (getView() != null) {
                    getView().success(hostoryInfo);
                    getView().hideShowing();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                if (getView() != null) {
                    getView().hideShowing();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
                if (getView() != null) {
                    getView().hideShowing();
                }
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }
}
