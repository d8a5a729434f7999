/*
 * Backs a second task detail screen. Besides task details, patrol points, submission and check-in,
 * it loads the devices and surroundings for one point. The caller sets pointID and point_status
 * before calling loadSurDeviceList. That call stores the device and surrounding lists for the view
 * to read through getters, and may set status to 1. Each action checks attachment, shows loading
 * and hides it when the callback completes, toasting any failure message.
 */
package cn.galdano.water.sz.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mobilepatrol.contract.TaskDetailContract2;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.sz.mobilepatrol.model.PatrolDetailModel2;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPresenter2 extends BasePresenter<TaskDetailContract2.View> implements
    TaskDetailContract2.Presenter {
  /**
   * Public, and also reachable through its getter and setter; loadSurDeviceList sets it to 1 and
   * pushes the value to the view.
   */
  public int status;
  private TaskDetailContract2.Model model = new PatrolDetailModel2();
  private List<PatrolPointInfo2> datas = new ArrayList<>();

  /**
   * The point whose devices and surroundings loadSurDeviceList requests; if it was never set, 0 is
   * sent.
   */
  private int pointID;
  private String task_id;

  /**
   * Compared against 3 in loadSurDeviceList, where any other value moves status to 1.
   */
  private int point_status;
  private static String TAG = "TaskDetailPresenter";

  /**
   * Null until a load returns data; a null response leaves any earlier lists in place.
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

  public List<PatrolPointInfo2> getDatas() {
    return datas;
  }

  @Override public void loadSurDeviceList() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getSurDevice(pointID, new Callback<SurDeviceInfo>() {

      @Override public void onSuccess(SurDeviceInfo surrounding_info_list_int) {
        // A non-null result replaces both lists. For example, with point_status 2 the status
        // becomes 1 and the view is told, while point_status 3 leaves status unchanged.
        if (surrounding_info_list_int != null) {

          devices = surrounding_info_list_int.getDevicesInfoList();
          surroundings = surrounding_info_list_int.getSurroundingInfoList();
          if (point_status!=3) {
            status=1;
            getView().setStatus(status);
            getView().hideShowing();
          }

        }
        else {
          // On a null result the stored lists keep their previous values, yet showDeviceAndSurInfo
          // below still runs for either branch.
          LogUtils.debug(TAG,"data == null");
          getView().hideShowing();
        }
        getView().showDeviceAndSurInfo();
      }

      @Override public void onFailure(String msg) {
        ToastUtils.showToast(msg);
      }

      // onComplete hides the indicator again, guarded by the attachment check because the reply
      // may arrive after the view has detached.
      @Override public void onComplete() {
        if (!isViewAttached()) {
          return;
        }
        getView().hideShowing();
      }
    });
  }

  @Override public void loadTaskInfo(int id) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.loadTaskInfo(id, new Callback<PatrolTaskInfo>() {
      @Override public void onSuccess(PatrolTaskInfo patrolTaskInfo) {
        getView().loadTaskInfoSuccess(patrolTaskInfo);
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {
        getView().hideShowing();
      }
    });
  }

  @Override public void loadData(int id) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getPatrolPoint(id, new Callback<List<PatrolPointInfo2>>() {
      @Override public void onSuccess(List<PatrolPointInfo2> patrolPointInfos) {

        // Replaces the point list in place so references obtained from getDatas stay current.
        datas.clear();
        datas.addAll(patrolPointInfos);
        getView().showData();
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {
        getView().hideShowing();
      }
    });
  }

  @Override public void submit(String id, String info,String PatrolPointID) {
    if (!isViewAttached()){
      return;
    }
    getView().showLoading();
    // All three arguments are passed to the model as given; on success only the view is told.
    model.submit(id, info, PatrolPointID,new Callback<String>() {

      @Override public void onSuccess(String s) {

        getView().submitSuccess();
      }

      @Override public void onFailure(String message) {

        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {

        getView().hideShowing();
      }
    });
  }

  @Override public void punchCard(String id, String patrolPointId) {
    if (!isViewAttached()){
      return;
    }
    getView().showLoading();
    model.punchCard(id, patrolPointId, new Callback<String>() {
      @Override public void onSuccess(String s) {
        // The model's reply text itself becomes the toast, and the view gets no callback for a
        // successful check-in.
        ToastUtils.showToast(s);
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {
        getView().hideShowing();
      }
    });
  }
}
