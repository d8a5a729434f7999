/*
 * Deletes a knowledge entry by id and tells the attached view when the deletion succeeds.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyKnowledgeDetailContract;
import cn.galdano.water.sz.emergency.model.EmergencyKnowledgeDetailModel;

public class EmergencyKnowledgeDetailPresenter extends BasePresenter<EmergencyKnowledgeDetailContract.View> implements EmergencyKnowledgeDetailContract.Presenter {

    private EmergencyKnowledgeDetailContract.Model model = new EmergencyKnowledgeDetailModel();

    @Override
    public void deleteKnowledgeData(String id) {
        // With no view attached, the delete request is not sent.
        if (!isViewAttached()){
            return;
        }
        // Shown before the request; both the failure callback and the completion callback hide it.
        getView().showLoading();
        model.deleteKnowledgeData(id, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                getView().deleteSuccess();
            }

            @Override
            public void onFailure(String info) {
                // Failure here only hides the indicator; no message is shown to the user.
                getView().hideShowing();
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
