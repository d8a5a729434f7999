/*
 * Submits an issue report, with an optional picture upload first. reportPic uploads the files
 * through the model, rewrites the returned string and stores it as the report's pics. It then
 * calls report(), which sends the IssueReport given to setReport and tells the view on success.
 * setReport must be called before either method, because both read the report field.
 */
package cn.galdano.water.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.contract.IssueReportContract;
import cn.galdano.water.facilityoperation.entity.IssueReport;
import cn.galdano.water.facilityoperation.model.IssueReportModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class IssueReportPresenter extends BasePresenter<IssueReportContract.View> implements IssueReportContract.Presenter {
    private static String TAG = "IssueReportPresenter";
    private IssueReportContract.Model model = new IssueReportModel();
    private IssueReport report;

    public void setReport(IssueReport report) {
        this.report = report;
    }

    public void reportPic(List<File> files) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.reportPic(files, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // These three steps together replace the first character of the upload result
                    // with "[". For example, "{a,b]" becomes ",a,b]", then "a,b]", then "[a,b]".
                    // An empty or null result throws here and lands in the catch. The catch shows
                    // a fixed upload-failure toast and skips the report.
                    String s = "," + result.substring(1);
                    s = s.substring(1, s.length());
                    result = "[" + s;
                    LogUtils.debug("aaaaa", result);
                    report.setPics(result);
                    report();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("图片上传失败");
                }

            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void report() {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.report(report, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                getView().reportSuccess();
                getView().hideShowing();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
