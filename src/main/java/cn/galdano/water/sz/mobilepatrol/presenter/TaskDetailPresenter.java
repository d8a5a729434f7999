/*
 * Backs a task detail screen: it fetches a task's details and its patrol points, and sends point
 * submissions and check-ins through the model. Each action checks that the view is attached, shows
 * loading, and hides it in the callback's onComplete; failures only toast the message. Only the
 * point list is kept on the presenter, while task details go straight to the view.
 */
package cn.galdano.water.sz.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mobilepatrol.contract.TaskDetailContract;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.sz.mobilepatrol.model.PatrolDetailModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPresenter extends BasePresenter<TaskDetailContract.View> implements TaskDetailContract.Presenter {
  private static String TAG = TaskDetailPresenter.class.getSimpleName();
  private TaskDetailContract.Model model = new PatrolDetailModel();
  /**
   * Refilled in place by loadData, so the list returned from getDatas keeps tracking the latest
   * points.
   */
  private List<PatrolPointInfo2> datas = new ArrayList<>();

  public List<PatrolPointInfo2> getDatas() {
    return datas;
  }

  @Override public void loadTaskInfo(int id) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.loadTaskInfo(id, new Callback<PatrolTaskInfo>() {
      @Override public void onSuccess(PatrolTaskInfo patrolTaskInfo) {
        // The task is handed to the view and is not cached on the presenter.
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
        // Clears before adding so a reload replaces the points instead of duplicating them.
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

  @Override public void submit(String id, String info,String patrol_point_id) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    // The ids and text pass to the model unchanged; on success only the view is told, and the
    // point list is not reloaded here.
    model.submit(id, info,patrol_point_id, new Callback<String>() {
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
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.punchCard(id, patrolPointId, new Callback<String>() {
      @Override public void onSuccess(String s) {
        // On a successful check-in the model's returned text itself becomes the toast, and the
        // view gets no callback.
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
