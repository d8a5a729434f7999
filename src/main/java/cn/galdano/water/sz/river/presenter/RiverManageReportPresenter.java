/*
 * Submits a river management report, uploading any attached pictures first. report stores the
 * report, then either posts it straight away when there are no pictures or uploads them. The
 * upload callback writes the returned paths into the report's solution pictures as one
 * comma-separated string and then posts it. The loading indicator shown at upload time stays up
 * through the post and is hidden when the post completes, or at once if the upload fails.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.RiverManageReportContract;
import cn.galdano.water.sz.river.entity.RiverManageReport;
import cn.galdano.water.sz.river.model.RiverManageReportModel;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RiverManageReportPresenter extends BasePresenter<RiverManageReportContract.View> implements RiverManageReportContract.Presenter {
    /**
     * Report being submitted; report sets it and the picture-upload callback reads it.
     */
    private RiverManageReport info;
    private RiverManageReportContract.Model model;

    public RiverManageReportPresenter() {
        model = new RiverManageReportModel();
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    private List<File> files = new ArrayList<>();

    /**
     * Entry point for a submission; info must be stored before reportPic runs, because the upload
     * callback fills it in.
     */
    public void report(List<File> pics, RiverManageReport info) {
        this.info = info;
        if (pics.size() == 0) {
            postRiverManageReport(info);
        } else {
            reportPic(pics);
        }
    }

    @Override
    public void modifyRiverManageReport(RiverManageReport info) {
    }

    @Override
    public void postRiverManageReport(RiverManageReport info) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.postRiverManageReport("1", info, new Callback<String>() {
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

    @Override
    public void reportPic(List<File> files) {
        if (!isViewAttached()) return;
        getView().showLoading();
        model.report(files, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Join the uploaded picture paths with commas, then submit the report
                StringBuffer sb = new StringBuffer();
                for (String d : data) {
                    sb.append(d).append(",");
                }
                // Drops the trailing comma, so the paths [a.jpg, b.jpg] give "a.jpg,b.jpg".
                String solutionPics = sb.substring(0, sb.length() - 1);
                info.setSolutionPics(solutionPics);
                postRiverManageReport(info);
            }

            @Override
            public void onFailure(String message) {
                // Loading is hidden here because the post that would otherwise hide it is never
                // started.
                getView().hideShowing();
                ToastUtils.showToast(message);
            }

            // Left empty so loading stays visible while postRiverManageReport runs and hides it
            // itself.
            @Override
            public void onComplete() {
            }
        });
    }
}
