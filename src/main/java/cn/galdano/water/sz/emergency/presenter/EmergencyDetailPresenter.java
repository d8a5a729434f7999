/*
 * Fetches a single emergency record by id through the model and hands it to the attached view. The
 * order is: check for an attached view, show loading, send the request, then show the record on
 * success, toast the message on failure and hide the indicator on completion.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyDetailContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.sz.emergency.model.EmergencyDetailModel;
import cn.galdano.water.util.ToastUtils;

public class EmergencyDetailPresenter extends BasePresenter<EmergencyDetailContract.View> implements EmergencyDetailContract.Presenter {
    private EmergencyDetailContract.Model model = new EmergencyDetailModel();
    @Override
    public void loadData(String id) {
        // Returns before any request is made when no view is attached.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getEmergencyById(id, new Callback<EmergencyInfo>() {
            @Override
            public void onSuccess(EmergencyInfo emergencyInfo) {
                getView().showData(emergencyInfo);
            }

            @Override
            public void onFailure(String info) {
                ToastUtils.showToast(info);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
