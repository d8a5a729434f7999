/*
 * Submits a device repair report, uploading photos first when any are given. report keeps the
 * report in the info field and either posts it at once or calls reportPic. After a successful
 * upload the returned ids are joined with commas into the device pictures field, and reportInfo
 * posts the report. The second step reads info rather than an argument, so info must be set before
 * reportPic runs, and report does this.
 */
package cn.galdano.water.sz.device.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.contract.DeviceRepairReportContract;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;
import cn.galdano.water.sz.device.entity.DeviceRepairReport;
import cn.galdano.water.sz.device.model.DeviceRepairReportModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.List;

public class DeviceRepairReportPresenter extends BasePresenter<DeviceRepairReportContract.View>
        implements DeviceRepairReportContract.Presenter{

    private static final String TAG = "DevicePatrolPresenter";

    private DeviceRepairOrder order;
    private DeviceRepairReport info;

    private DeviceRepairReportContract.Model model = new DeviceRepairReportModel();


    public DeviceRepairOrder getOrder() {
        return order;
    }

    public void setOrder(DeviceRepairOrder order) {
        this.order = order;
    }

    public DeviceRepairReport getInfo() {
        return info;
    }

    public void setInfo(DeviceRepairReport info) {
        this.info = info;
    }

    public void report(List<File> pics, DeviceRepairReport info) {
        // Assigned before the branch because the callback in reportPic posts this field. Example:
        // no files means one request; three files mean an upload and then the report post.
        this.info = info;
        if (pics.size() == 0) {
            reportInfo(info);
        }else {
            reportPic(pics);
        }
    }

    @Override
    public void reportInfo(DeviceRepairReport info) {
        if (!isViewAttached()) {
            return;
        }
        // reportInfo and reportPic each show the indicator and hide it in their own onComplete.
        getView().showLoading();
        model.report(info, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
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
                // Example: ids ["p1","p2","p3"] build "p1,p2,p3," and the substring drops the last
                // comma, leaving "p1,p2,p3".
                StringBuffer picId = new StringBuffer();
                for (String pic : strings) {
                    picId.append(pic).append(",");
                }
                // 去掉最后的，号
                picId = new StringBuffer(picId.substring(0,picId.length()-1));
                info.setDevicePics(picId.toString());

                // The report is posted only after the upload succeeds; if the upload fails, only a
                // toast appears and nothing is posted.
                reportInfo(info);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
