/*
 * Connects the detail repair screen to DetailDeviceRepairModel. It shows a loader, requests one
 * WorkCardInfo by ID, and passes the result to the view. Callbacks check getView() again because
 * the view may detach while the request is in flight. onComplete, which the model calls before
 * every result, hides the loader.
 */
package cn.galdano.water.deviceMaintain.presenter;

import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.model.DetailDeviceRepairModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;

public class DetailDeviceRepairPresenter extends BasePresenter<DetailDeviceRepairContract.View> implements DetailDeviceRepairContract.Presenter {
    private DetailDeviceRepairContract.Model model = new DetailDeviceRepairModel();

    @Override
    public void getDeviceRepair(String id) {
        if (!isViewAttached() || getView() == null) {
            return;
        }
        getView().showLoading();
        model.getDeviceRepair(id, new Callback<WorkCardInfo>() {
            @Override
            public void onSuccess(WorkCardInfo data) {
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
