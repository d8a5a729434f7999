/*
 * Loads the expert list for an id into a list held by the presenter, and the view reads it through
 * getDatas after showData. Success overwrites the list contents, failure toasts the message, and
 * completion hides the loading indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyExpertContract;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.emergency.model.EmergencyExpertModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencyExpertPresenter extends BasePresenter<EmergencyExpertContract.View> implements EmergencyExpertContract.Presenter {
    private EmergencyExpertContract.Model model = new EmergencyExpertModel();
    /**
     * Never reassigned, so the view and the presenter share one list instance.
     */
    private List<User> datas = new ArrayList<>();

    public List<User> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getEmergencyExpertList(id, new Callback<List<User>>() {
            @Override
            public void onSuccess(List<User> user) {
                // Replaces the contents rather than appending: calling loadData twice with 4
                // results each time leaves 4 entries, not 8.
                datas.clear();
                datas.addAll(user);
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
