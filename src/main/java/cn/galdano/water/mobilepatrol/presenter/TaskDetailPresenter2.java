/*
 * Presenter for a patrol task's detail screen: it passes each view request to a PatrolDetailModel2
 * and turns the model's callbacks into view updates. Every load or action first returns quietly
 * when no view is attached, then shows the loading indicator. In every callback, onFailure toasts
 * the error text and onComplete hides the indicator. The presenter also holds state the screen
 * reads back: the point list in datas, the point's devices and surroundings, and the status
 * fields. pointID and point_status must be set before loadSurDeviceList, because that call reads
 * them rather than taking parameters.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.TaskDetailContract2;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.model.PatrolDetailModel2;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPresenter2 extends BasePresenter<TaskDetailContract2.View> implements TaskDetailContract2.Presenter {
    private static String TAG = "TaskDetailPresenter";
    private TaskDetailContract2.Model model = new PatrolDetailModel2();

    /**
     * One list instance kept for the presenter's life; loadData clears and refills it in place, so
     * a reference taken from getDatas stays current.
     */
    private List<PatrolPointInfo2> datas = new ArrayList<>();

    /**
     * Set to 1 by loadSurDeviceList when the point is not completed; otherwise changed only
     * through setStatus.
     */
    public int status;
    private String task_id;
    /**
     * Read by loadSurDeviceList: pointID picks the point to query and point_status decides whether
     * the status is moved to 1.
     */
    private int pointID;
    private int point_status;

    /**
     * Filled by the last successful loadSurDeviceList with non-null data; null until then.
     */
    private List<SurDeviceInfo.device> devices;
    private List<SurDeviceInfo.Surrounding> surroundings;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    /**
     * Returns the live list itself, so callers see later refills by loadData.
     */
    public List<PatrolPointInfo2> getDatas() {
        return datas;
    }


    @Override
    public void loadSurDeviceList() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The point id comes from the pointID field set earlier, not from an argument.
        model.getSurDevice(pointID, new Callback<SurDeviceInfo>() {
            @Override
            public void onSuccess(SurDeviceInfo data) {
                // A null response leaves devices and surroundings as they were but still reaches
                // showDeviceAndSurInfo below.
                if (data != null) {

                    devices = data.getDevicesInfoList();
                    surroundings = data.getSurroundingInfoList();

                    // 3: point already completed
                    if (point_status != 3)
                    {
                        // The field and the view are both set to 1 so they agree; for a completed
                        // point (status 3) neither changes and the indicator is left to
                        // onComplete.
                        status = 1;
                        getView().setStatus(1);
                        getView().hideShowing();
                    }


                } else {
                    LogUtils.debug(TAG, "data == null");
                    getView().hideShowing();
                }
                // Runs for both null and non-null data, after the fields above have been updated.
                getView().showDeviceAndSurInfo();

            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                // Hides the indicator only while a view is still attached.
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void loadTaskInfo(int taskid) {

        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.loadTaskInfo(taskid, new Callback<PatrolTaskInfo>() {
            @Override
            public void onSuccess(PatrolTaskInfo data) {
                getView().loadTaskInfoSuccess(data);
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });

    }

    @Override
    public void loadData(int taskid) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPatrolPoint(taskid, new Callback<List<PatrolPointInfo2>>() {
            @Override
            public void onSuccess(List<PatrolPointInfo2> data) {
                // Clearing before adding replaces the previous points instead of appending to
                // them, while the list object itself is kept.
                datas.clear();
                datas.addAll(data);
                getView().showData();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });

    }

    @Override
    public void submit(String taskId, String pointId, String remark) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The reply string is not used; the view only learns that the submit succeeded.
        model.submit(taskId, pointId, remark, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().submitSuccess();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void punchCard(String taskId, String pointId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.punchCard(taskId, pointId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The server's reply text itself is the toast, and the view gets no other notice
                // of success.
                ToastUtils.showToast(data);
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
