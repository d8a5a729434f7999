/*
 * Posts and loads a next report for an id. report sends the given report and calls reportSuccess
 * on success, while loadData fetches the stored report and passes it to showData. Each method
 * checks for an attached view, shows loading before the model request, toasts the failure message,
 * and hides the indicator on completion.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.NextReportContract;
import cn.galdano.water.sz.emergency.entity.NextReport;
import cn.galdano.water.sz.emergency.model.NextReportModel;
import cn.galdano.water.util.ToastUtils;

public class NextReportPresenter extends BasePresenter<NextReportContract.View> implements NextReportContract.Presenter {

    private NextReportContract.Model model = new NextReportModel();
    @Override
    public void report(String id, NextReport report) {
        // No request is sent and no indicator is shown while no view is attached.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.postData(id, report, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The model's reply string is dropped; only the fact of success reaches the view.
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
        // Same guard as report.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getData(id, new Callback<NextReport>() {
            @Override
            public void onSuccess(NextReport firstReport) {
                // The fetched report is passed to the view unchanged.
                getView().showData(firstReport);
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
