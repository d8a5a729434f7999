/*
 * Runs the patrol page for one point. It loads that point's devices and surroundings through the
 * model and treats them as one flat run of tabs, devices first and surroundings after. Each item's
 * report (ReportInfo2) and its not-yet-uploaded photo files live in SparseArrays keyed by the
 * item's id, not by tab index. On submit it checks that every item is filled in and uploads each
 * photo group separately. Each returned path list is merged into that report's pics JSON, and the
 * report is sent after the last upload succeeds. The index methods need devices and surroundings
 * set first, by loadSurDeviceList or the setters.
 */
package cn.galdano.water.sz.mobilepatrol.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mobilepatrol.contract.PatrolPointContract;
import cn.galdano.water.mobilepatrol.entity.DeviceReportInfo;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.sz.mobilepatrol.entity.ReportInfo2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.entity.SurReportInfo;
import cn.galdano.water.sz.mobilepatrol.model.PatrolPointModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PatrolPointPresenter extends BasePresenter<PatrolPointContract.View> implements PatrolPointContract.Presenter{

    private static final String TAG = "PatrolPointPresenter";
    private PatrolPointContract.Model mModel;
    /**
     * Photo files taken for devices and still waiting for upload, keyed by device id from getID. A
     * group is removed once its upload succeeds, and all groups are cleared after a successful
     * report.
     */
    private SparseArray<List<File>> devicePhotoListArray = new SparseArray<>();
    /**
     * Same as devicePhotoListArray, but for surrounding items, keyed by surrounding id.
     */
    private SparseArray<List<File>> surPhotoListArray = new SparseArray<>();

    public SparseArray<List<File>> getSurPhotoListArray() {
        return surPhotoListArray;
    }

    private double longitude, latitude;
    /**
     * Flat tab index: values below devices.size() are devices, and higher values are surroundings
     * offset by devices.size(). It is reset to 0 each time the lists load.
     */
    private int currentIndex;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    private List<SurDeviceInfo.device> devices;
    private List<SurDeviceInfo.Surrounding> surroundings;

    /**
     * Device reports keyed by device id. They are filled by tabChange and report2 from the page,
     * and by getReportInfo from stored data.
     */
    private SparseArray<ReportInfo2> deviceReportArray = new SparseArray<>();

    public SparseArray<ReportInfo2> getSurroundingReportArray() {
        return surroundingReportArray;
    }

    public void setSurroundingReportArray(SparseArray<ReportInfo2> surroundingReportArray) {
        this.surroundingReportArray = surroundingReportArray;
    }

    /**
     * Surrounding reports keyed by surrounding id, filled the same way as deviceReportArray.
     */
    private SparseArray<ReportInfo2> surroundingReportArray = new SparseArray<>();
    private int pointID;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    private String task_id;
    /**
     * Status 3 makes loadSurDeviceList fetch the stored report in read-only mode. Status 1 makes
     * report send edit=false, and any other value sends edit=true.
     */
    private int point_status;
    private boolean edit;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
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
        LogUtils.debug(TAG,"point_status:"+point_status);
        this.point_status = point_status;
    }

    public PatrolPointPresenter(){
        mModel = new PatrolPointModel();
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
     * Returns null when currentIndex is past both lists (type 0) or when no report has been saved
     * yet for that item.
     */
    public ReportInfo2 getCurrentReportInfo(){
        int type = currentIsDeviceOrSur(currentIndex);
        if(1 == type){
            return deviceReportArray.get(getID(currentIndex));
        }else if(2 == type){
            return surroundingReportArray.get(getID(currentIndex));
        }
        return null;
    }

    @Override
    public void loadSurDeviceList() {
        if (!isViewAttached()) {
            return;
        }

        // Loading is hidden in each branch below, except status 3, where getReportInfo's
        // onComplete hides it.
        getView().showLoading();

        mModel.getSurDevice(pointID, new Callback<SurDeviceInfo>() {
            @Override
            public void onSuccess(SurDeviceInfo data) {
                if (!isViewAttached()) {
                    return;
                }
                // 设备信息和周边信息
                if(data!=null){
                    devices = data.getDevicesInfoList();
                    surroundings = data.getSurroundingInfoList();

                    // For status 3, getReportInfo fills both report arrays and turns editing off.
                    // Any other status leaves the page editable.
                    if(point_status == 3){
                        LogUtils.debug(TAG,"getReportInfo");
                        getReportInfo(task_id, pointID + "");
                    }else{
                        LogUtils.debug(TAG,"point_status:"+point_status) ;
                        getView().setEditable(true);
                        getView().hideShowing();
                    }
                }else{
                    LogUtils.debug(TAG,"data == null");
                    getView().hideShowing();
                }
                // Called even when data is null; devices and surroundings then keep their earlier
                // values.
                getView().showTabData();
                currentIndex = 0;
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.debug(TAG,"onFailure");
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }

            @Override
            public void onComplete() {
                LogUtils.debug(TAG,"onComplete");
            }
        });
    }

    /**
     * Both size helpers need devices and surroundings to be set, so they only work after the lists
     * are loaded or set.
     */
    private int getDeviceSize(){
        return devices.size();
    }

    private int getSurroundingSize(){
        return surroundings.size();
    }

    public SparseArray<ReportInfo2> getDeviceReportArray() {
        return deviceReportArray;
    }

    public void setDeviceReportArray(SparseArray<ReportInfo2> deviceReportArray) {
        this.deviceReportArray = deviceReportArray;
    }

    /**
     * Picks the device group when pageIndex is below the device count, otherwise the surrounding
     * group. Example: with 2 devices and 3 surroundings, pageIndex 3 maps to the surrounding at
     * list position 1. Returns null when nothing was captured or the group was already uploaded.
     */
    public List<File> getPhotoList(int pageIndex){
        if(pageIndex < getDeviceSize()){
            List<File> photoList = devicePhotoListArray.get(getID(pageIndex));
            LogUtils.debug(TAG, "getPhotoList:device|sur"+devicePhotoListArray.toString()+"|"+surroundingReportArray.toString());
            return photoList;
        }else{
            return surPhotoListArray.get(getID(pageIndex));
        }
    }

    private void savePhotoList(int pageIndex, List<File> fileList){
        if(pageIndex < getDeviceSize()){
            devicePhotoListArray.put(getID(pageIndex), fileList);
            LogUtils.debug(TAG, "savePhotoList:device|sur"+devicePhotoListArray.toString()+"|"+surroundingReportArray.toString());
        }else{
            surPhotoListArray.put(getID(pageIndex), fileList);
        }
    }

    /**
     * photoSize is the number of photo groups queued by the current report2, and count is how many
     * of them have uploaded. report() runs when the two are equal.
     */
    private int photoSize;
    private int count;

    /**
     * Saves the open page, checks that all items are complete, then uploads the pending photos;
     * report() follows once the uploads finish.
     */
    public void report2(){
        LogUtils.debug(TAG,"check2report");
        if (!isViewAttached()) {
            return;
        }

        int pageID = getID(currentIndex);
        ReportInfo2 reportInfo = getView().getCurrentPageInfo();

        // An existing entry keeps its id, pics and status; only remark and situation are copied
        // from the page.
        if (currentIndex < getDeviceSize()) {
            ReportInfo2 mReportInfo = deviceReportArray.get(pageID);
            if (mReportInfo == null) {
                deviceReportArray.put(pageID, reportInfo);
            }else{
                mReportInfo.setRemark(reportInfo.getRemark());
                mReportInfo.setSituation(reportInfo.getSituation());
            }
        }else{
            ReportInfo2 mReportInfo = surroundingReportArray.get(pageID);
            if (mReportInfo == null) {
                surroundingReportArray.put(pageID, reportInfo);
            }else{
                mReportInfo.setRemark(reportInfo.getRemark());
                mReportInfo.setSituation(reportInfo.getSituation());
            }
        }

        // Every device and surrounding needs an entry. Example: 2 devices and 3 surroundings need
        // 5 entries across both arrays.
        if(deviceReportArray.size()+surroundingReportArray.size() < devices.size() + surroundings.size()){
            ToastUtils.showToast("还有数据没有填完");
            return;
        }

        if(deviceReportArray.size()+surroundingReportArray.size() > devices.size() + surroundings.size()){
            ToastUtils.showToast("数据大小超过预算");
            return;
        }

        // 设备数据没有填完
        for(int i=0;i<deviceReportArray.size();i++){
            ReportInfo2 mReportInfo = deviceReportArray.valueAt(i);
            // Situation 2 needs a remark plus at least one photo, either already stored in pics or
            // waiting in the pending group.
            if (mReportInfo.getSituation() == 2){
                if(TextUtils.isEmpty(mReportInfo.getRemark())){
                    ToastUtils.showToast("还有情况说明没有写");
                    return;
                }

                String pics = mReportInfo.getPics();
                if(TextUtils.isEmpty(pics) || pics.equals("[]")){
                    // An entry with situation 2 and no stored pics passes only when its own
                    // device photo group holds photos.
                    List<File> group = devicePhotoListArray.get(deviceReportArray.keyAt(i));
                    if(group == null || group.isEmpty()){
                        ToastUtils.showToast("还有照片没有提交");
                        return;
                    }
                }
            }
        }

        // 周边数据没有填完
        for(int i=0;i<surroundingReportArray.size();i++){
            // Same rule as for devices, with pending photos looked up by surrounding id.
            ReportInfo2 mReportInfo = surroundingReportArray.valueAt(i);
            if (mReportInfo.getSituation() == 2){
                if(TextUtils.isEmpty(mReportInfo.getRemark())){
                    ToastUtils.showToast("还有情况说明没有写");
                    return;
                }

                String pics = mReportInfo.getPics();
                if(TextUtils.isEmpty(pics) || pics.equals("[]")){
                    List<File> group = surPhotoListArray.get(surroundingReportArray.keyAt(i));
                    if(group == null || group.isEmpty()){
                        ToastUtils.showToast("还有照片没有提交");
                        return;
                    }
                }
            }
        }

        // Sizes are read before the loops, so photoSize fixes how many successful uploads report()
        // waits for.
        int deviceSize = devicePhotoListArray.size();
        int surSize = surPhotoListArray.size();
        photoSize = deviceSize + surSize;
        // 每次上报重新计数已上传的照片组
        count = 0;
        for(int i=0;i<deviceSize;i++){
            // Each group is uploaded on its own. Type 1 or 2 tells the callback which report array
            // to update with the returned paths.
            reportPic(devicePhotoListArray.valueAt(i), devicePhotoListArray.keyAt(i), 1, "device_patrol");
        }
        for(int i=0;i<surSize;i++){
            reportPic(surPhotoListArray.valueAt(i), surPhotoListArray.keyAt(i), 2, "sur_patrol");
        }

        // With no pending photos the report goes out at once. Otherwise the last successful upload
        // in reportPic calls report().
        if(photoSize == 0){
            report();
        }
    }

    @Override
    public void report() {
        if (!isViewAttached()) {
            return;
        }

        // A zero latitude or longitude counts as having no location fix, so the report stops
        // before loading is shown.
        if(latitude == 0 || longitude == 0){
            ToastUtils.showToast("未获取到当前位置信息");
            return;
        }
        String mLongitude = longitude + "";
        String mLatitude = latitude + "";

        getView().showLoading();

        if(point_status != 1){
            edit = true;
        }else{
            edit = false;
        }

        // Both full report arrays are handed to the model in one call.
        mModel.report(edit,task_id, pointID+"", mLongitude,mLatitude, deviceReportArray, surroundingReportArray, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showToast(data);
                // Pending photos are dropped only after the server accepts the report.
                devicePhotoListArray.clear();
                surPhotoListArray.clear();
                if (isViewAttached()) {
                    getView().reportSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only a toast is shown here; loading is hidden in onComplete.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void getReportInfo(String task_id, String point_id){
        mModel.getReportInfo(task_id,point_id, new Callback<PointReportInfo>() {
            @Override
            public void onSuccess(PointReportInfo data) {
                // Stored reports are keyed by device_id and sur_id, so later getID lookups find
                // them.
                List<SurReportInfo> surReports = data.getSurroundings();
                List<DeviceReportInfo> deviceReports = data.getDevices();

                for(DeviceReportInfo info: deviceReports){
                    ReportInfo2 reportInfo = new ReportInfo2(info.getId(),info.getSituation(),info.getPics()
                            ,info.getRemark(),info.getStatus());
                    deviceReportArray.put(info.getDevice_id(),reportInfo);
                }

                for(SurReportInfo info: surReports){
                    ReportInfo2 reportInfo = new ReportInfo2(info.getId(),info.getSituation(),info.getPics()
                            ,info.getRemark(),info.getStatus());
                    surroundingReportArray.put(info.getSur_id(),reportInfo);
                }

                // Opens on the first device report, or on the first surrounding report when there
                // are no device reports.
                if (!isViewAttached()) {
                    return;
                }
                // No photo list is passed because stored photos are already held in pics. Editing
                // is then turned off for this read-only view.
                ReportInfo2 first = !deviceReports.isEmpty() ? deviceReportArray.get(deviceReports.get(0).getDevice_id())
                        : (surReports.isEmpty() ? null : surroundingReportArray.get(surReports.get(0).getSur_id()));
                getView().showPageData(first,null);
                getView().setEditable(false);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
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
     * 当前index是设备还是周边
     * @param index
     * @return 0其他错误，1设备，2周边
     */
    private int currentIsDeviceOrSur(int index){
        int deviceSize = getDeviceSize();
        int surroundingSize = getSurroundingSize();
        // Example with 2 devices and 3 surroundings: index 1 gives 1, index 4 gives 2, and index 5
        // gives 0.
        if(index < deviceSize){
            return 1;
        }else if(index < deviceSize + surroundingSize){
            return 2;
        }
        return 0;
    }

    /**
     * Saves the outgoing page into its report array and then shows the incoming one. A preIndex
     * past both lists is not saved anywhere.
     */
    public void tabChange(int preIndex, int nextIndex){
        LogUtils.debug(TAG,"preIndex|nextIndex:"+preIndex+"|"+nextIndex) ;
        ReportInfo2 curReportInfo = getView().getCurrentPageInfo();
        int deviceSize = getDeviceSize();
        int surSize = getSurroundingSize();

        LogUtils.debug(TAG,"preIndex|deviceSize："+preIndex+"|"+deviceSize) ;
        // Only remark and situation are merged, so pics already filled by uploads or loaded
        // reports are kept.
        if(preIndex < deviceSize) {
            ReportInfo2 mReportInfo = deviceReportArray.get(getID(preIndex));
            if (mReportInfo == null) {
                deviceReportArray.put(getID(preIndex), curReportInfo);
            }else{
                mReportInfo.setRemark(curReportInfo.getRemark());
                mReportInfo.setSituation(curReportInfo.getSituation());
            }
        }else if(preIndex < deviceSize + surSize){
            ReportInfo2 mReportInfo = surroundingReportArray.get(getID(preIndex));
            if (mReportInfo == null) {
                surroundingReportArray.put(getID(preIndex), curReportInfo);
            }else{
                mReportInfo.setRemark(curReportInfo.getRemark());
                mReportInfo.setSituation(curReportInfo.getSituation());
            }
        }

        ReportInfo2 nextReportInfo =null;
        // nextReportInfo stays null for an item that has no entry yet, and the view gets null for
        // it.
        if(nextIndex < deviceSize){
            nextReportInfo = deviceReportArray.get(getID(nextIndex));
        }else if(nextIndex < deviceSize + surSize){
            nextReportInfo = surroundingReportArray.get(getID(nextIndex));
        }
        getView().showPageData(nextReportInfo, getPhotoList(nextIndex));

        // Updated last, so the save above uses the index the page was showing.
        currentIndex = nextIndex;
    }

    /**
     * Maps a flat index to an item id. Example: devices with ids 7 and 9 and surroundings with ids
     * 4 and 5; index 2 gives surIndex 0, so the id is 4. An index outside both lists makes the
     * list lookup throw.
     */
    public int getID(int index){
        int id;
        if(index<devices.size()){
            id = devices.get(index).getId();
        }else{
            int surIndex = index - devices.size();
            id = surroundings.get(surIndex).getId();
        }
        return id;
    }

    /**
     * Adds the file to the current item's pending group, creating the list if needed. The put is
     * what stores a newly created list.
     */
    public void saveCurrentPhoto(File file){
        List<File> photoList = getPhotoList(currentIndex);
        if (photoList == null) {
            photoList = new ArrayList<>();
            photoList.add(file);
        } else {
            photoList.add(file);
        }

        savePhotoList(currentIndex, photoList);
    }

    /**
     * Uploads one photo group. The path string is passed to the model unchanged, and on success
     * the returned paths are added to the report for pageID.
     */
    public void reportPic(List<File> files, int pageID, int type, String path){
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        mModel.reportPic(files, path, new Callback<List<String>>() {

            @Override
            public void onSuccess(List<String> list) {
                try{
                    // Serializes the returned path list as a JSON array string, which is the
                    // format pics uses.
                    String data = new Gson().toJson(list);
                    LogUtils.debug(TAG,"data:"+data);

                    ReportInfo2 info;
                    if(type == 1){
                        info=deviceReportArray.get(pageID);
                    }else{
                        info = surroundingReportArray.get(pageID);
                    }

                    String oldStr = info.getPics();
                    // 旧值为空时直接使用本次结果
                    if(TextUtils.isEmpty(oldStr) || oldStr.equals("[]")){
                        info.setPics(data);
                    }else{
                        // Example: old ["a"] becomes ["a", once the final bracket is replaced.
                        // Appending data ["b"] without its leading bracket gives ["a","b"].
                        StringBuilder builder = new StringBuilder(oldStr);
                        // 删掉]
                        builder.replace(builder.length()-1,builder.length(),",");
                        // 本次data:["..."],去掉[
                        info.setPics(builder.append(data.substring(1)).toString());
                    }
                    // 已上传的照片组不再重复上传
                    if(type == 1){
                        // Removing the group means a later report2 re-uploads only the groups that
                        // have not succeeded yet.
                        devicePhotoListArray.remove(pageID);
                    }else{
                        surPhotoListArray.remove(pageID);
                    }

                    // count only rises on success, so any failed upload keeps report() from
                    // running in this round.
                    count++;

                    if(count == photoSize){
                        report();
                    }
                }catch(Exception e){
                    // An exception skips both the group removal and the count increment, so
                    // report() is not triggered for this round.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed upload stops the flow here; the user has to submit again, which
                // re-sends every group still pending.
                ToastUtils.showToast(msg);
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
