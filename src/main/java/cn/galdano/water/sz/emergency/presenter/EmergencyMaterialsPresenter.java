/*
 * Loads a materials list for an id into a list that belongs to the presenter and is read by the
 * view through getDatas. On success the list contents are replaced and showData tells the view to
 * redraw; failure shows a toast, and completion hides the loading indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyMaterialsContract;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;
import cn.galdano.water.sz.emergency.model.EmergencyMaterialsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencyMaterialsPresenter extends BasePresenter<EmergencyMaterialsContract.View> implements EmergencyMaterialsContract.Presenter {
    private EmergencyMaterialsContract.Model model = new EmergencyMaterialsModel();
    /**
     * Kept as the same instance, so the view's reference to it never goes stale.
     */
    private List<EmergencyMaterials> datas = new ArrayList<>();

    public List<EmergencyMaterials> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getMaterialsList(id, new Callback<List<EmergencyMaterials>>() {
            @Override
            public void onSuccess(List<EmergencyMaterials> emergencyMaterials) {
                // The contents are replaced in place, so a result of 0 items leaves an empty list.
                datas.clear();
                datas.addAll(emergencyMaterials);
                getView().showData();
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
