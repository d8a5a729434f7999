/*
 * Backs the facility update screen: it submits an UploadFaclityInfo and can load a patrol card by
 * id. Both methods check for an attached view, show the loading indicator, and call the
 * UpdateFaclityModel made in the constructor. Their Callback forwards success to the view, shows
 * failures and errors as toasts, and hides the indicator on completion.
 */
package cn.galdano.water.function.presenter;

import cn.galdano.water.function.contract.UpdateFaclityContract;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.entity.UploadFaclityInfo;
import cn.galdano.water.function.model.UpdateFaclityModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class UpdateFaclityPresenter extends BasePresenter<UpdateFaclityContract.View> implements UpdateFaclityContract.Presenter {
    private static String TAG = "WholePresenter";
    private UpdateFaclityContract.Model model;

    public UpdateFaclityPresenter() {
        model = new UpdateFaclityModel();
    }


    @Override
    public void updateFaclity(UploadFaclityInfo mInfo) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The String reply goes to the view's success method, while the card load below uses
        // successGetPatrolCard, so the view can tell the two results apart.
        model.updateFaclity(mInfo, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getView() != null) {
                    getView().success(str);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void getPatrolCard(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The card arrives as the same DetailPatrolWorkInfo type that DetailPatrolPresenter loads.
        model.getPatrolCard(id, new Callback<DetailPatrolWorkInfo>() {
            @Override
            public void onSuccess(DetailPatrolWorkInfo infos) {
                if (getView() != null) {
                    getView().successGetPatrolCard(infos);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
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
