/*
 * Drives a patrol-point report screen: it loads the point's devices and surroundings, collects
 * photo file paths per item id, and submits the report. The constructor starts location updates,
 * and each successful fix overwrites longitude and latitude, which are later sent with the report.
 * loadSurDeviceList fetches the items. If point_status is 3 it then loads the earlier report
 * through getReportInfo, which sets status to 3; otherwise status becomes 1. report checks photos
 * when status is 1, then uploads each item's photo list through reportPic, and the upload that
 * brings count up to photoSize calls reportAll to send the whole report.
 */
package cn.galdano.water.mobilepatrol.presenter;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract2;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.model.PatrolPointModel2;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

public class PatrolPointPresenter2 extends BasePresenter<PatrolPointContract2.View>
        implements PatrolPointContract2.Presenter {

    private static String TAG = "PatrolPointPresenter2";
    private PatrolPointContract2.Model model;
    private String task_id;

    /**
     * Sent as the first argument of model.report, and in report only status 1 requires a photo for
     * every item; it is set by loadSurDeviceList (1) or by the getReportInfo success callback (3).
     */
    public int status; // 1 可编辑状态(之前没上报)，3 不可编辑状态(之前已上报过)
    private int pointID;
    /**
     * Set by the caller before loading; loadSurDeviceList compares it with 3 to decide whether an
     * earlier report must be fetched.
     */
    private int point_status;

    /**
     * Both lists are filled by loadSurDeviceList; addPhoto needs them non-null, and report skips a
     * list's checks when it is null.
     */
    private List<SurDeviceInfo.Surrounding> surroundings;
    private List<SurDeviceInfo.device> devices;

    /**
     * Keyed by device id, not list position, with one list of file paths per device; both photo
     * maps are cleared only after model.report succeeds.
     */
    private SparseArray<List<String>> devicePhotoListArray = new SparseArray<>();
    private SparseArray<List<String>> surPhotoListArray = new SparseArray<>();
    /**
     * Holds the last successful fix and stays 0.0 until the first fix arrives.
     */
    private double longitude;
    private double latitude;
    /**
     * Per-item ReportInfo keyed by id; report replaces both maps with its arguments, and the
     * reportPic callbacks append uploaded picture strings to these entries.
     */
    private SparseArray<ReportInfo> deviceReports;
    private SparseArray<ReportInfo> surReports;

    public PatrolPointPresenter2() {
        model = new PatrolPointModel2();
        deviceReports = new SparseArray<>();
        surReports = new SparseArray<>();
        // An error code of 0 means the fix succeeded; on any other code the previous coordinates
        // are kept.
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTask_id() {
        return task_id;
    }

    public SparseArray<List<String>> getDevicePhotoListArray() {
        return devicePhotoListArray;
    }

    public void setDevicePhotoListArray(SparseArray<List<String>> devicePhotoListArray) {
        this.devicePhotoListArray = devicePhotoListArray;
    }

    public SparseArray<List<String>> getSurPhotoListArray() {
        return surPhotoListArray;
    }

    public void setSurPhotoListArray(SparseArray<List<String>> surPhotoListArray) {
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
     * index is a combined position with devices first, then surroundings. With 3 devices and 2
     * surroundings, index 1 goes to devices[1] and index 4 to surroundings[4 - 3] =
     * surroundings[1]. The photo is stored under that item's id, and the first photo for an id
     * creates its list. An index at or past the total size throws from List.get.
     */
    public void addPhoto(int index, String filePath) {
        if (index < devices.size()) {
            int tempID = devices.get(index).getId();
            List<String> tempPaths = devicePhotoListArray.get(tempID);
            if (tempPaths == null) {
                tempPaths = new ArrayList<>();
                tempPaths.add(filePath);
                devicePhotoListArray.put(tempID, tempPaths);
            } else {
                LogUtils.debug(TAG, tempPaths.size() + "ccc");
                tempPaths.add(filePath);
                LogUtils.debug(TAG, tempPaths.size() + "ccc");
                devicePhotoListArray.put(tempID, tempPaths);
            }
        } else {
            int tempID = surroundings.get(index - devices.size()).getId();
            List<String> tempPaths = surPhotoListArray.get(tempID);
            if (tempPaths == null) {
                tempPaths = new ArrayList<>();
                tempPaths.add(filePath);
                surPhotoListArray.put(tempID, tempPaths);
            } else {
                tempPaths.add(filePath);
            }
        }
    }

    @Override
    public void loadSurDeviceList() {
        // With no view attached, no request is made and no loading indicator is shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getSurDevice(pointID, new Callback<SurDeviceInfo>() {
            @Override
            public void onSuccess(SurDeviceInfo data) {
                // The view may detach while the request is in flight, so it is checked again
                // before use.
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    devices = data.getDevicesInfoList();
                    surroundings = data.getSurroundingInfoList();
                    // For an already reported point, status is set later by the getReportInfo
                    // callback, and that callback's onComplete hides the loading view.
                    if (point_status == 3) {
                        getReportInfo(task_id, pointID + "");
                    } else {
                        status = 1;
                        getView().setStatus(status);
                        getView().hideShowing();
                    }
                } else {
                    LogUtils.debug(TAG, "data == null");
                    getView().hideShowing();
                }
                // Reached both with and without data, so the view must handle null lists.
                getView().showDeviceAndSurInfo();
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
    @Override
    public void report(SparseArray<ReportInfo> deviceReports, SparseArray<ReportInfo> surReports) {
        // Only status 1 requires every device and surrounding to have at least one photo; the
        // first item without one stops the whole report with a toast. Null remarks are replaced
        // with an empty string. In other statuses, only the photo lists that already exist are
        // uploaded.
        if (status == 1) {
            if (devices != null) {
                for (SurDeviceInfo.device device : devices) {
                    int deviceID = device.getId();
                    List<String> tempPaths = devicePhotoListArray.get(deviceID);
                    if (tempPaths == null || tempPaths.isEmpty()) {
                        ToastUtils.showToast("有设备没有拍照");
                        return;
                    }
                    if (device.getRemark() == null)
                        device.setRemark("");
                }
            }

            if (surroundings != null) {
                for (SurDeviceInfo.Surrounding sur : surroundings) {
                    int surID = sur.getId();
                    List<String> tempPaths = surPhotoListArray.get(surID);
                    if (tempPaths == null || tempPaths.isEmpty()) {
                        ToastUtils.showToast("有周边没有拍照");
                        return;
                    }
                    if (sur.getRemark() == null)
                        sur.setRemark("");
                }
            }
        }
        // Stored before any upload starts so that the reportPic callbacks find each entry by id.
        this.deviceReports = deviceReports;
        this.surReports = surReports;
        int deviceSize = devicePhotoListArray.size();
        int surSize = surPhotoListArray.size();
        // Counts per-item photo lists, not files. For example, two devices and one surrounding
        // with photos give photoSize 3, and reportAll runs when the third upload succeeds.
        photoSize = deviceSize + surSize;
        // count is reset so that a repeated report counts its uploads from zero.
        count = 0;
        for (int i = 0; i < deviceSize; i++) {
            // Type 1 makes the callback look in deviceReports and type 2 in surReports; the string
            // tells the model which kind of patrol the photos belong to.
            reportPic(devicePhotoListArray.valueAt(i), devicePhotoListArray.keyAt(i), 1, "device_patrol");
        }
        for (int i = 0; i < surSize; i++) {
            reportPic(surPhotoListArray.valueAt(i), surPhotoListArray.keyAt(i), 2, "sur_patrol");
        }
        LogUtils.debug(TAG, "photoSize" + photoSize);
        // With no photo lists there is no upload callback to reach photoSize, so the report is
        // sent directly.
        if (photoSize == 0) {
            reportAll();
        }
    }

    /**
     * 获取已上报的信息
     */
    @Override
    public void getReportInfo(String taskID, String pointID) {
        // On success, marks the point as already reported (status 3) and passes the earlier report
        // to the view; hiding the loading indicator is left to onComplete.
        model.getReportInfo(taskID, pointID, new Callback<PointReportInfo>() {
            @Override
            public void onSuccess(PointReportInfo data) {
                if (!isViewAttached()) {
                    return;
                }
                status = 3;
                getView().setStatus(status);
                getView().showReportInfo(data);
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
     * count is increased by each successful upload and compared with photoSize, which is set in
     * report.
     */
    private int count;
    private int photoSize;

    /**
     * Uploads one item's photo list. On success it appends the returned strings to that item's
     * ReportInfo pics, creating the list if it is absent.
     */
    public void reportPic(List<String> picPathList, final int id, final int type, String patrol) {
        if (!isViewAttached()) return;
        getView().showLoading();

        model.reportPic(picPathList, patrol, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                try {
                    ReportInfo temp;
                    if (type == 1)
                        temp = deviceReports.get(id);
                    else
                        temp = surReports.get(id);
                    // If the map has no entry for id, temp is null and the exception is caught
                    // below; count is then not increased, so reportAll is not reached.
                    List<String> pics = temp.getPics();
                    if (pics == null) {
                        pics = new ArrayList<>();
                        temp.setPics(pics);
                    }
                    pics.addAll(data);
                    count++;
                    LogUtils.debug(TAG, "count|photoSize:" + count + "|" + photoSize);
                    // reportAll runs only on the success that completes the count; a failed upload
                    // leaves count short, and the report is not sent.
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
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * Sends status, task id, point id as text, the last coordinates and both report maps. On
     * success the photo maps are cleared so that a later report does not upload the same photos
     * again.
     */
    private void reportAll() {
        if (!isViewAttached()) return;
        getView().showLoading();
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
}
