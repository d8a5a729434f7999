/*
 * Drives the live-readings screen: it shows loading on the attached view, asks a TempDataModel for
 * one station's data, and sends the result to the view. Hiding the loading indicator is left to
 * onComplete alone, and failures appear only as toasts. Each view call is guarded by a null check
 * on getView().
 */
package cn.galdano.water.fz.runControl.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.runControl.contract.TempDataContract;
import cn.galdano.water.runControl.entity.TempData;
import cn.galdano.water.fz.runControl.model.TempDataModel;
import cn.galdano.water.util.ToastUtils;

public class TempDataPresenter extends BasePresenter<TempDataContract.View> implements TempDataContract.Presenter {

    private static final String TAG = "DevicePatrolPresenter";

    private TempDataContract.Model model;

    public TempDataPresenter() {
        this.model = new TempDataModel();
    }

    @Override
    public void getTempData(String bnm) {
        // With no view attached nothing is requested.
        if (!isViewAttached()) return;
        getView().showLoading();
        model.getTempData(bnm, new Callback<TempData>() {
            @Override
            public void onSuccess(TempData result) {
                // Loading is not hidden here; TempDataModel runs onComplete before this method.
                if (getView() != null) {
                    getView().success(result);
                }
            }
            @Override
            public void onFailure(String result) {
                // Toasts do not need an attached view, so no check is made here.
                ToastUtils.showToast(result);
            }
            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }
            @Override
            public void onComplete() {
                // This is the only place this presenter hides loading, so every path the model
                // takes must reach onComplete.
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

}
