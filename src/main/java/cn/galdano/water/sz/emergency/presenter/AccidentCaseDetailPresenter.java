/*
 * Fetches one accident case by id and deletes one by id, passing each asynchronous model result to
 * the attached view. Both methods follow the same order: check that a view is attached, show the
 * loading indicator, call the model, then send success to the view, the failure message to a
 * toast, and completion to hiding the indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.AccidentCaseDetailContract;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.sz.emergency.model.AccidentCaseDetailModel;
import cn.galdano.water.util.ToastUtils;

public class AccidentCaseDetailPresenter extends BasePresenter<AccidentCaseDetailContract.View> implements AccidentCaseDetailContract.Presenter {
    private AccidentCaseDetailContract.Model model = new AccidentCaseDetailModel();
    @Override
    public void loadData(String id) {
        // Returns before any indicator is shown or any model call is made, so nothing is requested
        // while no view is attached.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getAccidentCaseById(id, new Callback<AccidentCaseInfo>() {
            @Override
            public void onSuccess(AccidentCaseInfo accidentCaseInfo) {
                // The fetched record goes straight to the view; the presenter keeps no reference
                // to it.
                getView().showData(accidentCaseInfo);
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
        // Same guard as loadData: with no view attached, no delete request is sent.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.delete(id, new Callback<String>() {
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
