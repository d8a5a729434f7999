/*
 * Loads emergency events for an id into a list owned by the presenter, which the view reads
 * through getDatas after showData signals new contents. Success replaces the list, failure shows
 * the model's message as a toast, and completion hides the loading indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyEventContract;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;
import cn.galdano.water.sz.emergency.model.EmergencyEventModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencyEventPresenter extends BasePresenter<EmergencyEventContract.View> implements EmergencyEventContract.Presenter {
    private EmergencyEventContract.Model model = new EmergencyEventModel();
    /**
     * The same instance for the presenter's whole lifetime, so the view can keep this reference
     * and see every reload.
     */
    private List<EmergencyInfo> datas = new ArrayList<>();

    public List<EmergencyInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getEmergencyInfoList(id, new Callback<List<EmergencyInfo>>() {
            @Override
            public void onSuccess(List<EmergencyInfo> emergencyInfos) {
                // An empty result clears the list, so the view shows no events rather than the
                // previous ones.
                datas.clear();
                datas.addAll(emergencyInfos);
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
