/*
 * Loads knowledge entries for an id into a list owned by the presenter and exposed by getDatas,
 * then tells the view to redraw through showData. Success replaces the list contents, failure
 * shows the model's message as a toast, and completion hides the loading indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.EmergencyKnowledgeContract;
import cn.galdano.water.sz.emergency.entity.KnowledgeInfo;
import cn.galdano.water.sz.emergency.model.EmergencyKnowledgeModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencyKnowledgePresenter extends BasePresenter<EmergencyKnowledgeContract.View> implements EmergencyKnowledgeContract.Presenter {
    private EmergencyKnowledgeContract.Model model = new EmergencyKnowledgeModel();
    /**
     * One instance for the presenter's whole lifetime, so an adapter bound to it sees every
     * reload.
     */
    private List<KnowledgeInfo> datas = new ArrayList<>();

    public List<KnowledgeInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        this.model.getEmergencyKnowledgeList(id, new Callback<List<KnowledgeInfo>>() {
            @Override
            public void onSuccess(List<KnowledgeInfo> knowledgeInfos) {
                // Clearing first stops earlier results from piling up across reloads.
                datas.clear();
                datas.addAll(knowledgeInfos);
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
