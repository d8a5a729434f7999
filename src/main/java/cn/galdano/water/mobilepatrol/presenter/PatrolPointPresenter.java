/*
 * Drives the patrol-point screen: it loads the devices and surroundings of one point, optionally
 * loads the earlier report for that point, uploads the photos taken for each item and then submits
 * the point report with the last known location. The view fills deviceReports, surReports and the
 * two photo arrays through the getters, all keyed by item id, and the presenter reads them when
 * report() runs. pointID, task_id and point_status must be set before loadData(), which chooses
 * between new-patrol mode (status 1) and edit mode (status 3). Photo uploads run one per item and
 * are counted, and reportAll() is called when the last upload succeeds.
 */
package cn.galdano.water.mobilepatrol.presenter;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.mobilepatrol.contract.PatrolPointContract;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.model.PatrolPointModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PatrolPointPresenter extends BasePresenter<PatrolPointContract.View> implements PatrolPointContract
        .Presenter {
    private static final String TAG = "PatrolPointPresenter";
    /**
     * Point whose items and report are loaded; it is sent as a string in every request.
     */
    private int pointID;
    //record current data is new patrol(1) or patrol info(3)
    public int status;
    private PointReportInfo reportInfo;
    private String task_id;
    //record patrol point's status(3 is patrol completed)
    private int point_status;
    private List<SurDeviceInfo.device> devices;
    private List<SurDeviceInfo.Surrounding> surroundings;
    private PatrolPointContract.Model model = new PatrolPointModel();
    /**
     * Per-item report data keyed by item id; reportPic adds uploaded photo URLs to the entry with
     * the same id.
     */
    private SparseArray<ReportInfo> deviceReports = new SparseArray<>();
    private SparseArray<ReportInfo> surReports = new SparseArray<>();
    /**
     * Photos waiting for upload, keyed by device or surrounding id; each entry is uploaded as one
     * request.
     */
    private SparseArray<List<File>> devicePhotoListArray = new SparseArray<>();
    private SparseArray<List<File>> surPhotoListArray = new SparseArray<>();


    /**
     * Last coordinates from a fix with error code 0; they stay 0.0 until the first such fix
     * arrives.
     */
    private double longitude;
    private double latitude;


    public PatrolPointPresenter() {
        // Location updates start with the presenter, so a position can already be known by the
        // time a report is sent.
        GaodeLocationAPI.getInstance().initLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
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
     * Both lists must already be set, as loadData() does on success; if either is still null, this
     * throws.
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
            public void onSuccess(SurDeviceInfo surDeviceInfo) {
                if (surDeviceInfo != null) {
                    // The lists are stored even if the view has detached in the meantime, so later
                    // calls still see them.
                    devices = surDeviceInfo.getDevicesInfoList();
                    surroundings = surDeviceInfo.getSurroundingInfoList();
                    if (!isViewAttached()) {
                        return;
                    }
                    // A point already patrolled (point_status 3) opens in edit mode and shows data
                    // only after its earlier report arrives; any other value starts a new patrol
                    // and shows data at once.
                    if (point_status == 3) {
                        status = 3;
                        getView().setBtnText("编辑");
                        //need get report infos
                        getReportInfo(task_id,pointID + "");
                    } else {
                        status = 1;
                        getView().setBtnText("确定");
                        getView().showData();
                    }
                } else {
                    ToastUtils.showToast("no device,no surrounding");
                }

            }

            @Override
            public void onFailure(String str) {
                ToastUtils.showToast(str);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    private void reportAll() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // pointID is sent as a string, and the coordinates are whatever the location listener last
        // stored.
        model.report(status, task_id, pointID+"", longitude, latitude, deviceReports, surReports,
                new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // Clearing the photo arrays after a successful submit keeps a later report() from
                // uploading the same files again.
                devicePhotoListArray.clear();
                surPhotoListArray.clear();
                if (isViewAttached()) {
                    getView().reportSuccess();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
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
     * photoSize is the number of photo entries to upload and count is the number of uploads that
     * have succeeded; both are reset on each report() call.
     */
    private int photoSize;
    private int count;

    /**
     * 1.upload pic
     * 2.get all pic's url
     * 3.report
     */
    @Override
    public void report() {
        //检查所有设备是否都已经拍照
        if (status == 1) {
            // In new-patrol mode every device and surrounding needs at least one photo; the first
            // missing one stops the report with a toast, and null remarks are replaced by an empty
            // string.
            if (devices != null) {
                for (SurDeviceInfo.device device : devices) {
                    int id = device.getId();
                    List<File> list = devicePhotoListArray.get(id);
                    if (list == null || list.isEmpty()) {
                        ToastUtils.showToast("有设备没有拍照");
                        return;
                    } else {
                        String remark = device.getRemark();
                        if (remark == null) {
                            device.setRemark("");
                        }
                    }
                }
            }
            if (surroundings != null) {
                for (SurDeviceInfo.Surrounding info : surroundings) {
                    int id = info.getId();
                    List<File> list = surPhotoListArray.get(id);
                    if (list == null || list.isEmpty()) {
                        ToastUtils.showToast("有周边没有拍照");
                        return;
                    } else {
                        String remark = info.getRemark();
                        if (remark == null) {
                            info.setRemark("");
                        }
                    }
                }
            }
        } else {
            // In edit mode with no photos, the report is sent right away without waiting for
            // uploads.
            if (devicePhotoListArray.size() + surPhotoListArray.size() == 0) {//编辑
                reportAll();
            }
        }
        // One upload runs per photo entry, not per file: for example, two devices and one
        // surrounding with photos give photoSize 3, and the third successful upload triggers
        // reportAll(). With no entries the loops do nothing.
        int deviceSize = devicePhotoListArray.size();
        int surSize = surPhotoListArray.size();
        photoSize = deviceSize + surSize;
        count = 0;
        for (int i = 0; i < deviceSize; i++) {
            // Type 1 sends the upload result to deviceReports, type 2 to surReports.
            reportPic(devicePhotoListArray.valueAt(i),devicePhotoListArray.keyAt(i),1,"device_patrol");
        }
        for (int i = 0; i < surSize; i++) {
            reportPic(surPhotoListArray.valueAt(i),surPhotoListArray.keyAt(i),2,"sur_patrol");
        }
    }

    public PointReportInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(PointReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    @Override
    public void getReportInfo(String task_id,String point_id) {
        // Called from loadData() for an already-patrolled point; it does not show loading itself.
        model.getReportInfo(task_id,point_id, new Callback<PointReportInfo>() {
            @Override
            public void onSuccess(PointReportInfo result) {
                if(!isViewAttached()){
                    return;
                }
                getView().setBtnText("编辑");
                // The fetched report is kept so it can be read through getReportInfo().
                reportInfo = result;
                getView().showData();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideShowing();
                }

            }
        });
    }

    /**
     * Uploads one item's photo files and, on success, adds the returned URLs to that item's
     * ReportInfo; patrol_type is passed to the model unchanged.
     */
    public void reportPic(List<File> patrolFileList,final int id,final int type,String patrol_type) {
        if(!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.reportPic(patrolFileList, patrol_type, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                LogUtils.debug("PatrolPointPresenter","reportInfo:" + result);
                try {
                    ReportInfo info;
                    // If no ReportInfo is stored under id, the call below throws, the exception is
                    // caught and printed, and count is not advanced, so reportAll() is not
                    // reached.
                    if(type == 1){
                        info = deviceReports.get(id);
                    }else{
                        info = surReports.get(id);
                    }
                    List<String> pics = new ArrayList<>();
                    if(info.getPics() != null){
                        pics.addAll(info.getPics());
                    }
                    info.setPics(pics);
                    // Uploaded URLs are appended after a copy of any pics the report already holds,
                    // which is the screen's own list: a retry starts from that list again, so each
                    // photo is sent once.
                    pics.addAll(result);
                    count++;
                    LogUtils.debug("PatrolPointPresenter","count|photoSize:" + count + "|" + photoSize);
                    // Only the upload that brings count up to photoSize submits the report; a
                    // failed upload never increments count, so in that case no report is sent.
                    if (count == photoSize) {
                        reportAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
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
