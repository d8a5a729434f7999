/*
 * Runs a patrol-point screen that holds photos as File objects and sets the action button text.
 * loadData fetches the point's devices and surroundings. For point_status 3 it sets status 3 and
 * loads the earlier report into reportInfo; otherwise it sets status 1 and shows the data. report
 * validates the entries first: in status 1 every item needs a photo, and in every status an
 * abnormal entry (situation 2) needs a remark. It then uploads each item's photo list through
 * reportPic, and the upload that makes count equal photoSize calls reportAll to send the report
 * and clear the photo maps.
 */
package cn.galdano.water.mobilepatrol.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract3;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.model.PatrolPointModel3;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PatrolPointPresenter3 extends BasePresenter<PatrolPointContract3.View> implements PatrolPointContract3.Presenter {

    private static final String TAG = "PatrolPointPresenter";
    private PatrolPointContract3.Model model;
    private String task_id;

    /**
     * Decides which checks report applies and is sent as the first argument of model.report;
     * loadData sets it from point_status.
     */
    public int status; // 1: 可编辑状态(之前没上报，需上报)，3: 不可编辑状态(之前已上报过，用户可以点击编辑)
    private int pointID;
    private int point_status;

    private List<SurDeviceInfo.Surrounding> surroundings;
    private List<SurDeviceInfo.device> devices;

    /**
     * photoSize is the number of per-item photo lists to upload, and count is the number that have
     * succeeded so far.
     */
    private int photoSize;
    private int count;

    private double longitude;
    private double latitude;

    /**
     * Per-item ReportInfo keyed by item id, supplied through the setters. report reads situation
     * and remark from these entries, and reportPic attaches the uploaded picture strings to them.
     */
    private SparseArray<ReportInfo> deviceReports;
    private SparseArray<ReportInfo> surReports;

    /**
     * Keyed by item id, with one list of photo files per device or surrounding; both maps are
     * cleared only after model.report succeeds.
     */
    private SparseArray<List<File>> devicePhotoListArray = new SparseArray<>();
    private SparseArray<List<File>> surPhotoListArray = new SparseArray<>();

    /**
     * Earlier report for an already reported point, filled by the getReportInfo callback before
     * the view's showData is called.
     */
    private PointReportInfo reportInfo;

    public PatrolPointPresenter3() {
        model = new PatrolPointModel3();
        deviceReports = new SparseArray<>();
        surReports = new SparseArray<>();
        // Only fixes with error code 0 update the coordinates, which stay 0.0 until the first
        // success.
        GaodeLocationAPI.getInstance().initLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) { //定位成功
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                }
            }
        });
    }

    public SparseArray<ReportInfo> getDeviceReports() {
        return deviceReports;
    }

    public void setDeviceReports(SparseArray<ReportInfo> deviceReports) {
        this.deviceReports = deviceReports;
    }

    public SparseArray<ReportInfo> getSurReports() {
        return surReports;
    }

    public void setSurReports(SparseArray<ReportInfo> surReports) {
        this.surReports = surReports;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTask_id() {
        return task_id;
    }

    public SparseArray<List<File>> getDevicePhotoListArray() {
        return devicePhotoListArray;
    }

    public void setDevicePhotoListArray(SparseArray<List<File>> devicePhotoListArray) {
        this.devicePhotoListArray = devicePhotoListArray;
    }

    public SparseArray<List<File>> getSurPhotoListArray() {
        return surPhotoListArray;
    }

    public void setSurPhotoListArray(SparseArray<List<File>> surPhotoListArray) {
        this.surPhotoListArray = surPhotoListArray;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public int getPointID() {
        return pointID;
    }

    public void setPointID(int pointID) {
        this.pointID = pointID;
    }

    public int getPoint_status() {
        return point_status;
    }

    public void setPoint_status(int point_status) {
        this.point_status = point_status;
    }

    public List<SurDeviceInfo.device> getDevices() {
        return devices;
    }

    public void setDevices(List<SurDeviceInfo.device> devices) {
        this.devices = devices;
    }

    public List<SurDeviceInfo.Surrounding> getSurroundings() {
        return surroundings;
    }

    public void setSurroundings(List<SurDeviceInfo.Surrounding> surroundings) {
        this.surroundings = surroundings;
    }

    /**
     * Needs both lists loaded by loadData; it counts devices plus surroundings.
     */
    public int getAllSize() {
        return devices.size() + surroundings.size();
    }

    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getSurDevice(pointID, new Callback<SurDeviceInfo>() {
            @Override
            public void onSuccess(SurDeviceInfo data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    devices = data.getDevicesInfoList();
                    surroundings = data.getSurroundingInfoList();
                    // status becomes 3 at once, but showData runs only after the earlier report
                    // arrives in getReportInfo.
                    if (point_status == 3) {
                        status = 3;
                        getView().setBtnText("编辑");
                        getReportInfo(task_id, pointID + "");
                    } else {
                        status = 1;
                        getView().setBtnText("确定");
                        getView().showData();
                    }
                } else {
                    // With no data only a toast is shown, and showData is not called.
                    ToastUtils.showToast("no device,no surrounding");
                }
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * 上报
     */
    private void reportAll() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The coordinates are the last successful fix; on success the photo maps are cleared so a
        // later report does not upload the same files again.
        model.report(status, task_id, pointID + "", longitude, latitude, deviceReports, surReports, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                devicePhotoListArray.clear();
                surPhotoListArray.clear();
                if (isViewAttached()) {
                    getView().reportSuccess();
                }
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * 上报 设备和周边 检测
     */
    @Override
    public void report() {
        // Precondition: every loaded item must have a ReportInfo in its map, because get returns
        // null for a missing id and getSituation would then throw. In status 1 each item needs at
        // least one photo, and a situation of 2 with an empty remark stops the report. For
        // example, one abnormal device with no remark shows a toast and uploads nothing.
        if (status == 1) {
            if (devices != null) {
                for (SurDeviceInfo.device device : devices) {
                    int deviceID = device.getId();
                    List<File> tempPaths = devicePhotoListArray.get(deviceID);
                    if (tempPaths == null || tempPaths.isEmpty()) {
                        ToastUtils.showToast("有设备没有拍照");
                        return;
                    }
                    ReportInfo info = deviceReports.get(deviceID);
                    if (info.getSituation() == 2 && TextUtils.isEmpty(info.getRemark())) {
                        ToastUtils.showToast("异常必须填说明");
                        return;
                    }

                    if (device.getRemark() == null)
                        device.setRemark("");
                }
            }

            if (surroundings != null) {
                for (SurDeviceInfo.Surrounding sur : surroundings) {
                    int surID = sur.getId();
                    List<File> tempPaths = surPhotoListArray.get(surID);
                    if (tempPaths == null || tempPaths.isEmpty()) {
                        ToastUtils.showToast("有周边没有拍照");
                        return;
                    }
                    ReportInfo info = surReports.get(surID);
                    if (info.getSituation() == 2 && TextUtils.isEmpty(info.getRemark())) {
                        ToastUtils.showToast("异常必须填说明");
                        return;
                    }
                    if (sur.getRemark() == null)
                        sur.setRemark("");
                }
            }
        } else {
            // Outside status 1, photos are optional: only the remark rule for abnormal entries is
            // checked, and only items that have photo lists are uploaded.
            if (devices != null) {
                for (SurDeviceInfo.device device : devices) {
                    int deviceID = device.getId();
                    ReportInfo info = deviceReports.get(deviceID);
                    if (info.getSituation() == 2 && TextUtils.isEmpty(info.getRemark())) {
                        ToastUtils.showToast("异常必须填说明");
                        return;
                    }
                }
            }
            if (surroundings != null) {
                for (SurDeviceInfo.Surrounding sur : surroundings) {
                    int surID = sur.getId();
                    ReportInfo info = surReports.get(surID);
                    if (info.getSituation() == 2 && TextUtils.isEmpty(info.getRemark())) {
                        ToastUtils.showToast("异常必须填说明");
                        return;
                    }
                }
            }
            // With no photo lists, the report is sent at once. The loops below then do nothing
            // because both sizes are 0.
            if (devicePhotoListArray.size() + surPhotoListArray.size() == 0) {
                reportAll();
            }
        }
        int deviceSize = devicePhotoListArray.size();
        int surSize = surPhotoListArray.size();
        // For example, photos for two devices and no surroundings give photoSize 2, and the second
        // successful upload calls reportAll.
        photoSize = deviceSize + surSize;
        count = 0;
        for (int i = 0; i < deviceSize; i++) {
            reportPic(devicePhotoListArray.valueAt(i), devicePhotoListArray.keyAt(i), 1, "device_patrol");
        }
        for (int i = 0; i < surSize; i++) {
            reportPic(surPhotoListArray.valueAt(i), surPhotoListArray.keyAt(i), 2, "sur_patrol");
        }
    }

    public PointReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(PointReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    /**
     * 获取已上报的信息
     */
    @Override
    public void getReportInfo(String taskID, String pointID) {
        // status is not changed here; loadData already set it to 3. The view reads the result
        // through getReportInfo() once showData is called.
        model.getReportInfo(taskID, pointID, new Callback<PointReportInfo>() {
            @Override
            public void onSuccess(PointReportInfo data) {
                if (!isViewAttached()) return;
                getView().setBtnText("编辑");
                reportInfo = data;
                getView().showData();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * Uploads one item's photo files. On success the returned strings are attached to that item's
     * ReportInfo, and the upload counts toward photoSize.
     */
    public void reportPic(List<File> picPathList, final int id, final int type, String patrol) {
        if (!isViewAttached()) return;
        getView().showLoading();

        model.reportPic(picPathList, patrol, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                LogUtils.debug(TAG, "reportInfo:" + data);
                try {
                    ReportInfo temp;
                    // Type 1 selects deviceReports and any other value selects surReports; a
                    // missing entry makes temp null, and the exception is caught below without
                    // increasing count.
                    if (type == 1)
                        temp = deviceReports.get(id);
                    else
                        temp = surReports.get(id);
                    // Uploaded URLs are appended to a copy of any pics already on the ReportInfo,
                    // which is the screen's own list: a retry starts from that list again, so each
                    // photo is sent once.
                    List<String> pics = new ArrayList<>();
                    if (temp.getPics() != null) {
                        pics.addAll(temp.getPics());
                    }
                    temp.setPics(pics);
                    pics.addAll(data);
                    count++;
                    LogUtils.debug(TAG, "count|photoSize:" + count + "|" + photoSize);
                    // Only the success that completes the count sends the report; a failed upload
                    // leaves count short, so nothing is sent.
                    if (count == photoSize) {
                        reportAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideShowing();
            }
        });
    }
}
