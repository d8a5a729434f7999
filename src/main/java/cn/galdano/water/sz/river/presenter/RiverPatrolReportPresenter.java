/*
 * Submits a river patrol report, uploading any attached pictures first. report stores the report
 * and either sends it directly when there are no pictures or goes through reportPic. The reportPic
 * callback joins the returned picture paths with commas into the report's question pictures and
 * then calls reportInfo. Only reportPic shows the loading indicator; it stays up through
 * reportInfo and is hidden when that call completes, or at once if the upload fails.
 */
package cn.galdano.water.sz.river.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.contract.RiverPatrolReportContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.entity.RiverPatrolReport;
import cn.galdano.water.sz.river.model.RiverPatrolReportModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class RiverPatrolReportPresenter extends BasePresenter<RiverPatrolReportContract.View> implements RiverPatrolReportContract.Presenter {

    public static final String TAG = "RiverPatrolReportPresenter";
    private RiverPatrolReportContract.Model model;

    public RiverPatrolReportPresenter() {
        model = new RiverPatrolReportModel();
    }

    /**
     * Report being submitted; report sets it, and the upload callback fills in its pictures before
     * sending it.
     */
    private RiverPatrolReport info;
    private RiverPatrolOrder order;

    public RiverPatrolReport getInfo() {
        return info;
    }

    public RiverPatrolOrder getOrder() {
        return order;
    }

    public void setOrder(RiverPatrolOrder order) {
        this.order = order;
    }

    public void setInfo(RiverPatrolReport info) {
        this.info = info;
    }

    public void report(List<File> pics, RiverPatrolReport info) {
        this.info = info;
        if (pics.size() == 0) {
            reportInfo(info);
        } else {
            reportPic(pics);
        }
    }

    @Override
    public void reportInfo(RiverPatrolReport info) {
        // No showLoading here: when this is reached from reportPic, the indicator is already
        // visible.
        if (!isViewAttached()) return;
        model.report(info, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The response string from the model is both logged under TAG and shown to the
                // user as a toast.
                LogUtils.debug(TAG, data);
                ToastUtils.showToast(data);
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
                LogUtils.debug(TAG, "图片上传成功");
                // Join the uploaded picture paths with commas, then submit the report
                StringBuffer sb = new StringBuffer();
                for (String d : data) {
                    sb.append(d).append(",");
                }
                // Trims the trailing comma, so [p1, p2] becomes "p1,p2".
                String qutestionPics = sb.substring(0, sb.length() - 1);
                info.setQutestionPics(qutestionPics);
                reportInfo(info);
            }

            @Override
            public void onFailure(String message) {
                // Loading is hidden here because reportInfo, which would hide it, is not reached.
                getView().hideShowing();
                ToastUtils.showToast(message);
            }

            // Left empty so loading stays up until reportInfo completes.
            @Override
            public void onComplete() {
            }
        });
    }
}
