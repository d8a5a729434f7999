/*
 * Connects the base repair screen to BaseDeviceRepairModel. It shows a loader, asks the model for
 * one work card, and passes the result to the view. Each callback checks getView() again because
 * the reply comes after a network round trip, by which time the view may have detached. onComplete
 * hides the loader.
 */
package cn.galdano.water.deviceMaintain.presenter;

import cn.galdano.water.deviceMaintain.contract.BaseDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.BaseFragmentWorkcardInfo;
import cn.galdano.water.deviceMaintain.model.BaseDeviceRepairModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;

public class BaseDeviceRepairPresenter extends BasePresenter<BaseDeviceRepairContract.View> implements BaseDeviceRepairContract.Presenter {
    private BaseDeviceRepairContract.Model model = new BaseDeviceRepairModel();

    @Override
    public void getDeviceRepair(String type) {
        // With no attached view nothing is requested, so no loader is shown that could not later
        // be hidden.
        if (!isViewAttached() || getView() == null) {
            return;
        }
        getView().showLoading();
        model.getDeviceRepair(type, new Callback<BaseFragmentWorkcardInfo>() {
            @Override
            public void onSuccess(BaseFragmentWorkcardInfo data) {
                if (getView() != null) {
                    getView().onSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onError() {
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
