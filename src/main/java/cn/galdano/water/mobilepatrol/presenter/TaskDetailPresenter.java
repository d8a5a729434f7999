/*
 * Serves one patrol task's detail screen. It loads the task, its patrol points, and the devices
 * and surroundings at a selected point, and it sends submit and punch-card requests. The view sets
 * pointID and point_status before calling loadSurDeviceList, which stores the device and
 * surrounding lists and may set status for the view. Each request method returns early without a
 * view, shows the loading indicator, toasts failure messages and hides the indicator on
 * completion. Results are stored in fields read back through getters or passed straight to view
 * callbacks.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.TaskDetailContract;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.model.PatrolDetailModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPresenter extends BasePresenter<TaskDetailContract.View> implements TaskDetailContract.Presenter {
    private static String TAG = TaskDetailPresenter.class.getSimpleName();
    private TaskDetailContract.Model model;
    private List<PatrolPointInfo> datas;
    /**
     * Identifies the point whose devices and surroundings loadSurDeviceList requests, so it must
     * be set through setPointID first.
     */
    private int pointID;
    /**
     * Holds the selected point's status. A value of 3 keeps loadSurDeviceList from setting status
     * to 1.
     */
    private int point_status;
    private List<SurDeviceInfo.device> devices;
    private List<SurDeviceInfo.Surrounding> surroundings;
    private String task_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Public, and also reached through its getter and setter. loadSurDeviceList sets it to 1 when
     * point_status is not 3.
     */
    public int status;

    public String getTask_id() {
        return task_id;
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

    public TaskDetailPresenter() {
        model = new PatrolDetailModel();
        datas = new ArrayList<>();
    }

    public List<PatrolPointInfo> getDatas() {
        return datas;
    }


    @Override
    public void loadSurDeviceList() {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getSurDevice(pointID, new Callback<SurDeviceInfo>() {
            @Override
            public void onSuccess(SurDeviceInfo data) {
                // A null result leaves the earlier device and surrounding lists as they were, but
                // the view is still told to show them.
                if(data != null){
                    devices = data.getDevicesInfoList();
                    surroundings = data.getSurroundingInfoList();
                    // For example, point_status 2 sets status to 1 on both presenter and view,
                    // while point_status 3 leaves both unchanged.
                    if(point_status != 3){
                        status = 1;
                        getView().setStatus(1);
                        getView().hideShowing();
                    }

                }else{
                    LogUtils.debug(TAG, "data == null");
                    getView().hideShowing();
                }
                // Runs for null and non-null results alike, after any list update.
                getView().showDeviceAndSurInfo();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (isViewAttached())
                    getView().hideShowing();
            }
        });
    }

    @Override
    public void loadTaskInfo(int taskID) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.loadTaskInfo(taskID, new Callback<PatrolTaskInfo>() {
            @Override
            public void onSuccess(PatrolTaskInfo data) {
                // The task is handed to the view as received and not kept in the presenter.
                getView().loadTaskInfoSuccess(data);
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
    public void loadData(int taskID) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getPatrolPoint(taskID, new Callback<List<PatrolPointInfo>>() {
            @Override
            public void onSuccess(List<PatrolPointInfo> data) {
                // Refills the point list in place, so the reference from getDatas reflects the new
                // points.
                datas.clear();
                datas.addAll(data);
                getView().showData();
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
    public void submit(String patrolTaskId, String specialEvent, String code) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        // The arguments pass to the model unchanged; the returned string is ignored and only
        // submitSuccess is signalled.
        model.submit(patrolTaskId, specialEvent, code, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().submitSuccess();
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
    public void punchCard(String location, String locatetime) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.punchCard(location, locatetime, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // On success the model's message string is shown as a toast, and no view callback
                // is made.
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

}
