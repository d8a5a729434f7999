/*
 * Fetches and posts a first report for an id, passing the model's asynchronous results to the
 * attached view. loadData hands the fetched report to showData, and report sends the given report
 * and calls reportSuccess when it succeeds. In both methods loading is shown first, failures
 * become toasts, and completion hides the indicator.
 */
package cn.galdano.water.sz.emergency.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.contract.FirstReportContract;
import cn.galdano.water.sz.emergency.entity.FirstReport;
import cn.galdano.water.sz.emergency.model.FirstReportModel;
import cn.galdano.water.util.ToastUtils;

public class FirstReportPresenter extends BasePresenter<FirstReportContract.View> implements FirstReportContract.Presenter {
    private FirstReportContract.Model model = new FirstReportModel();
    @Override
    public void loadData(String id) {
        // Returns before showing loading when no view is attached.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getData(id, new Callback<FirstReport>() {
            @Override
            public void onSuccess(FirstReport firstReport) {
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

    @Override
    public void report(String id, FirstReport report) {
        // With no view attached, the report is not sent.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.postData(id, report, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The reply string is ignored; the view only learns that posting succeeded.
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
}
