/*
 * Fetches one materials record by id and deletes materials by id, passing the model's asynchronous
 * results to the attached view. Both methods follow the same steps: check for an attached view,
 * show loading, call the model, then show the record or call deleteSuccess on success, toast the
 * message on failure, and hide the indicator on completion.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyMaterialsDetailContract;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;
import cn.galdano.water.sz.emergency.model.EmergencyMaterialsDetailModel;
import cn.galdano.water.util.ToastUtils;

public class EmergencyMaterialsDetailPresenter extends BasePresenter<EmergencyMaterialsDetailContract.View> implements EmergencyMaterialsDetailContract.Presenter {
    private EmergencyMaterialsDetailContract.Model model = new EmergencyMaterialsDetailModel();
    @Override
    public void loadData(String id) {
        // Returns early, so no indicator appears and no request is made while no view is attached.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getMaterialsById(id, new Callback<EmergencyMaterials>() {
            @Override
            public void onSuccess(EmergencyMaterials emergencyMaterials) {
                getView().showData(emergencyMaterials);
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
    public void deleteMaterials(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.deleteMaterials(id, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The returned string is discarded; the view is only told that the deletion went
                // through.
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
