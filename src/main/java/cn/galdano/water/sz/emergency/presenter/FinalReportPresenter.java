/*
 * Loads and submits a final report for an id, sending each asynchronous model result to the
 * attached view. loadData fetches the saved report and passes it to showData, while report posts
 * the given report and calls reportSuccess. Both check for an attached view, show loading first,
 * toast failure messages, and hide the indicator on completion.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.FinalReportContract;
import cn.galdano.water.sz.emergency.entity.FinalReport;
import cn.galdano.water.sz.emergency.model.FinalReportModel;
import cn.galdano.water.util.ToastUtils;

public class FinalReportPresenter extends BasePresenter<FinalReportContract.View> implements FinalReportContract.Presenter {
    private FinalReportContract.Model model = new FinalReportModel();
    @Override
    public void report(String id, FinalReport report) {
        // Nothing is posted while no view is attached.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.postData(id, report, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The model's reply string is not used; the view is only told that the post
                // succeeded.
                getView().reportSuccess();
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
    public void loadData(String id) {
        // Same guard as report: no fetch is made without a view.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getData(id, new Callback<FinalReport>() {
            @Override
            public void onSuccess(FinalReport report) {
                getView().showData(report);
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
