/*
 * Loads the accident cases for an id into a list owned by the presenter, and the view reads that
 * list through getDatas once showData tells it to redraw. Success replaces the list contents,
 * failure shows the message as a toast, and completion hides the loading indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.AccidentCaseContract;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.sz.emergency.model.AccidentCaseModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AccidentCasePresenter extends BasePresenter<AccidentCaseContract.View> implements AccidentCaseContract.Presenter {
    private AccidentCaseContract.Model model = new AccidentCaseModel();
    /**
     * Assigned only here and never reassigned, so a reference taken from getDatas stays valid
     * across reloads.
     */
    private List<AccidentCaseInfo> datas = new ArrayList<>();

    public List<AccidentCaseInfo> getDatas() {
        return datas;
    }

    @Override
    public void loadData(String id) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getAccidentCaseList(id, new Callback<List<AccidentCaseInfo>>() {
            @Override
            public void onSuccess(List<AccidentCaseInfo> accidentCaseInfos) {
                // Clearing before adding replaces the contents in place: an old list of 5 entries
                // and a result of 3 leaves exactly those 3.
                datas.clear();
                datas.addAll(accidentCaseInfos);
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
