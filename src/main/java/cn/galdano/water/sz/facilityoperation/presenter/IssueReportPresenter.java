/*
 * Submits an issue report through IssueReportModel, optionally uploading pictures first. The
 * caller stores the report with setReport, then calls reportPic to upload files and submit, or
 * report to submit directly. reportPic writes the upload result into the report's pics before
 * chaining into report, so both methods send the same object.
 */
package cn.galdano.water.sz.facilityoperation.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.facilityoperation.contract.IssueReportContract;
import cn.galdano.water.facilityoperation.entity.IssueReport;
import cn.galdano.water.sz.facilityoperation.model.IssueReportModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class IssueReportPresenter extends BasePresenter<IssueReportContract.View> implements IssueReportContract.Presenter {

    private IssueReportContract.Model model = new IssueReportModel();

    private static String TAG = "IssueReportPresenter";

    /**
     * Must be set through setReport before reportPic or report is called, because the upload path
     * calls setPics on it.
     */
    private IssueReport report;

    public void setReport(IssueReport report) {
        this.report = report;
    }

    public void reportPic(List<File> files) {
        if (!isViewAttached()) return;
        getView().showLoading();

        model.reportPic(files, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    StringBuilder sendResult = new StringBuilder();
                    // Together these steps replace the first character of the returned data with
                    // "[". For "xa,b]" the builder holds ",a,b]", and the result is "[a,b]".
                    sendResult.append(",");
                    sendResult.append(data.substring(1));
                    String pathResult = "[" + sendResult.substring(1, sendResult.length());
                    LogUtils.debug("aaaaa", pathResult);
                    report.setPics(pathResult);
                    report();
                } catch (Exception mE) {
                    // Reached when the upload result is null or empty, because substring(1)
                    // throws, or when no report was set. Each of these ends in a failure toast
                    // instead of a crash.
                    mE.printStackTrace();
                    ToastUtils.showToast("图片上传失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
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

        // Sends whatever pics the report already holds, so without a prior reportPic the existing
        // picture value goes out unchanged.
        model.report(report, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().reportSuccess();
                getView().hideShowing();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

}
