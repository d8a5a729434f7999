/*
 * Reports a greening-task solution, uploading its photos first when there are any. report(files,
 * info) stores info, then either posts the record directly or calls reportPic. On upload success
 * reportPic joins the URLs into one comma-separated string on the solution and posts the record.
 * The two requests run in sequence under one loading indicator, which the record post hides, or
 * the upload failure.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.GreenCardReportContract;
import cn.galdano.water.sz.river.entity.GreenSolution;
import cn.galdano.water.sz.river.model.GreenCardReportModel;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 绿化任务上报页面的Presenter
 */
public class GreenCardReportPresenter extends BasePresenter<GreenCardReportContract.View> implements GreenCardReportContract.Presenter {
    private GreenCardReportContract.Model model;
    private GreenSolution info;
    /**
     * Exposed to the view through getFiles and setFiles; the upload uses the list passed to report
     * instead.
     */
    private List<File> files = new ArrayList<>();

    public GreenCardReportPresenter() {
        model = new GreenCardReportModel();
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public void report(List<File> files, GreenSolution info) {
        // Must be stored before reportPic runs, because its success handler reads this field
        // rather than taking the solution as a parameter.
        this.info = info;
        if (files.size() == 0) {
            report(info);
        } else {
            reportPic(files);
        }
    }

    /**
     * 方法说明：上传上报信息到业务数据表
     */
    @Override
    public void report(GreenSolution solution) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.addData(solution, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast("上传成功");
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /**
     * 方法说明：上传图片
     */
    @Override
    public void reportPic(List<File> files) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.report(files, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                StringBuffer picUrls = new StringBuffer();
                for (String str : data) {
                    picUrls.append(str);
                    picUrls.append(",");
                }
                //去掉最后一个","
                String urls = picUrls.substring(0, picUrls.length() - 1);
                info.setSolutionpics(urls);
                report(info);
            }

            @Override
            public void onFailure(String message) {
                // The indicator is hidden here because the record post, which would hide it, is
                // not made after a failed upload.
                getView().hideShowing();
                ToastUtils.showToast(message);
            }

            // Left empty so the indicator stays visible until the record post's onComplete.
            @Override
            public void onComplete() {
            }
        });
    }
}
