/*
 * Fetches one install record by id and passes it straight to the view's showData; the presenter
 * keeps nothing. The record type comes from the river package, while the model and contract come
 * from the device package.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.InstallDetailContract;
import cn.galdano.water.sz.device.model.InstallDetailModel;
import cn.galdano.water.sz.river.entity.InstallInfo;
import cn.galdano.water.util.ToastUtils;

public class InstallDetailPresenter extends BasePresenter<InstallDetailContract.View>
        implements InstallDetailContract.Presenter {

    private InstallDetailContract.Model model = new InstallDetailModel();

    @Override
    public void loadData(String installId) {
        if (!isViewAttached()) {
            return;
        }
        // Hidden again in onComplete; a failure only adds a toast.
        getView().showLoading();
        model.getInstallInfo(installId, new Callback<InstallInfo>() {
            @Override
            public void onSuccess(InstallInfo installInfo) {
                getView().showData(installInfo);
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
