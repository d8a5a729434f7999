/*
 * Submits a device patrol report, uploading photos first when there are any. report stores the
 * report in info and then picks a path. With no files it posts the report directly. Otherwise
 * reportPic uploads the files, joins the returned ids with commas into the report's question
 * pictures field, and then calls reportInfo. The info field carries the report between the two
 * steps, so the upload callback posts whatever info holds when it runs.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.DevicePatrolReportContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.sz.device.entity.DevicePatrolReport;
import cn.galdano.water.sz.device.model.DevicePatrolReportModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class DevicePatrolReportPresenter extends BasePresenter implements DevicePatrolReportContract.Presenter{

    public static final String TAG = "RiverPatrolReportPresenter";

    private DevicePatrolOrder order;
    private DevicePatrolReport info;

    private DevicePatrolReportContract.Model model = new DevicePatrolReportModel();

    public DevicePatrolReport getInfo() {
        return info;
    }

    public void setInfo(DevicePatrolReport info) {
        this.info = info;
    }

    public DevicePatrolOrder getOrder() {
        return order;
    }

    public void setOrder(DevicePatrolOrder order) {
        this.order = order;
    }


    /**
     * info must be set before branching because the upload callback reads the field, not the
     * argument. Example: an empty list goes straight to reportInfo; two files go to reportPic, and
     * reportInfo runs only after the upload succeeds.
     */
    public void report(List<File> pics, DevicePatrolReport info) {

        this.info = info;
        if (pics.size() == 0) {
            reportInfo(info);
        }else {
            reportPic(pics);
        }
    }

    @Override
    public void reportInfo(DevicePatrolReport info) {
        if (!isViewAttached()) {
            return;
        }

        // On the photo path the indicator shown by reportPic is still visible, and this request's
        // onComplete hides it.
        model.report(info, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.debug(TAG,s);
                ToastUtils.showToast(s);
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
    public void reportPic(List<File> pics) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        model.report(pics, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {

                LogUtils.debug(TAG,"图片上传成功");
                // Example: ids ["a","b"] build "a,b," and the substring cuts the trailing comma to
                // leave "a,b".
                StringBuffer picId = new StringBuffer();
                for (String pic : strings) {
                    picId.append(pic).append(",");
                }
                // 去掉最后的，号
                picId = new StringBuffer(picId.substring(0,picId.length()-1));
                info.setQutestionPics(picId.toString());

                reportInfo(info);
            }

            @Override
            public void onFailure(String msg) {
                // The upload's onComplete is empty, so on failure the indicator is hidden here; on
                // success the onComplete in reportInfo hides it.
                getView().hideShowing();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
