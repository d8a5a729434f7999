/*
 * Loads one expert record and deletes an expert by id, passing the model's asynchronous results to
 * the attached view. Unlike the other detail loaders, loadData takes no id, so the model call
 * alone decides which expert is fetched. Each method checks for an attached view, shows loading,
 * and sends success to the view, failure to a toast and completion to hiding the indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyExpertDetailContract;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.emergency.model.EmergencyExpertDetailModel;
import cn.galdano.water.util.ToastUtils;

public class EmergencyExpertDetailPresenter extends BasePresenter<EmergencyExpertDetailContract.View> implements EmergencyExpertDetailContract.Presenter {
    private EmergencyExpertDetailContract.Model model = new EmergencyExpertDetailModel();

    @Override
    public void loadData() {
        // With no view attached, no request is sent and no indicator is shown.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getEmergencyExpert(new Callback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().showData(user);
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

    @Override
    public void delete(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        // The reply string from the server is ignored; the view only needs to know whether the
        // call succeeded or failed.
        model.deleteEmergencyExpert(id, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                getView().deleteSuccess();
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
