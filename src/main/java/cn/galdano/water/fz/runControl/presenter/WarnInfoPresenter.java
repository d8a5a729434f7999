/*
 * Drives the history-table screen: it shows loading on the attached view, asks a WarnInfoModel for
 * one station's records in a time range, and sends the result to the view. Loading is hidden only
 * in onComplete, and failures appear as toasts. Each view call is guarded by a null check on
 * getView().
 */
package cn.galdano.water.fz.runControl.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.runControl.contract.WarnInfoContract;
import cn.galdano.water.runControl.entity.WarmInfo;
import cn.galdano.water.fz.runControl.model.WarnInfoModel;
import cn.galdano.water.util.ToastUtils;

public class WarnInfoPresenter extends BasePresenter<WarnInfoContract.View> implements WarnInfoContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    private WarnInfoContract.Model model;

    public WarnInfoPresenter() {
        this.model = new WarnInfoModel();
    }

    @Override
    public void getWarnInfos(String bnm, String type, String startTime, String endTime) {
        // With no view attached the call returns and no request is sent.
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getWarnInfos(bnm, type, startTime, endTime, new Callback<WarmInfo>() {
            @Override
            public void onSuccess(WarmInfo result) {
                if (getView() != null) {
                    // Loading is hidden by onComplete, which WarnInfoModel runs before this.
                    getView().success(result);
                }
            }
            @Override
            public void onFailure(String result) {
                // The toast appears whether or not the view is still attached.
                ToastUtils.showToast(result);
            }
            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }
            @Override
            public void onComplete() {
                // This is the only branch here that hides loading, so the indicator stays visible
                // if the model never calls onComplete.
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

}
