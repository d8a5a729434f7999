/*
 * Drives a river patrol screen: it checks whether a patrol is already under way for a river,
 * starts or ends a patrol, uploads photos, submits a report, and fetches the current user. State
 * is kept on the presenter between calls. patrolRiverInfo holds the patrol being run;
 * loadPatrolInfo fills it or addPatrolInfo sets its id, and closePatrol later reads that id.
 * isbegin records whether a patrol was found. The view fills report and pathlist before it calls
 * report(). Each public action shows loading first and hides it when the model callback completes.
 */
package cn.galdano.water.sz.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mobilepatrol.contract.RiverAdminPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.sz.mobilepatrol.model.RiverAdminPatrolModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RiverAdminPatrolPresenter extends BasePresenter<RiverAdminPatrolContract.View> implements RiverAdminPatrolContract.Presenter {
  public static final String TAG = "RiverAdminPatrolPresenter";
  private int patrol_id;
  /**
   * Starts as an empty object so that addPatrolInfo can set an id on it before any patrol has been
   * loaded; loadPatrolInfo replaces it with the server's first record.
   */
  private PatrolRiverInfo patrolRiverInfo = new PatrolRiverInfo();
  private RiverAdminPatrolContract.Model model = new RiverAdminPatrolModel();
  private List<RiverInfo> datas = new ArrayList<>();
  private PatrolRiverReport report = new PatrolRiverReport();
  /**
   * True after loadPatrolInfo found an existing patrol for the river and false when it found none;
   * read through isIsbegin.
   */
  private boolean isbegin;
  /**
   * Local image paths to upload before the report is sent; an empty list sends the report without
   * uploading pictures.
   */
  private List<String> pathlist = new ArrayList<>();
  private User user;
  private int waterID;

  public RiverAdminPatrolPresenter() {
  }

  public PatrolRiverReport getReport() {
    return report;
  }

  public int getWaterID() {
    return waterID;
  }

  public List<String> getPathlist() {
    return pathlist;
  }

  public void setPathlist(List<String> pathlist) {
    this.pathlist = pathlist;
  }

  public void setWaterID(int waterID) {
    this.waterID = waterID;
  }

  public void setReport(PatrolRiverReport report) {
    this.report = report;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public User getUser() {

    return user;
  }

  public List<RiverInfo> getDatas() {

    return datas;
  }

  public void setDatas(List<RiverInfo> datas) {
    this.datas = datas;
  }

  public PatrolRiverInfo getPatrolRiverInfo() {
    return patrolRiverInfo;
  }

  public void setPatrolRiverInfo(PatrolRiverInfo patrolRiverInfo) {
    this.patrolRiverInfo = patrolRiverInfo;
  }

  @Override public void loadRiver() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getAllRiver(new Callback<List<RiverInfo>>() {
      @Override public void onSuccess(List<RiverInfo> riverInfos) {

        // Clears and refills the same list, so anyone holding the list from getDatas sees the new
        // rivers.
        datas.clear();
        datas.addAll(riverInfos);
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

  public boolean isIsbegin() {
    return isbegin;
  }

  @Override public void loadPatrolInfo(final int riverId) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getPatrolInfo(riverId, new Callback<List<PatrolRiverInfo>>() {

      @Override public void onSuccess(List<PatrolRiverInfo> carPatrolInfos) {
        // With no patrol for this river, the presenter marks the patrol as not begun and loads the
        // river list so the user can pick one. Otherwise the first record becomes the current
        // patrol and any further records are ignored.
        if (carPatrolInfos == null || carPatrolInfos.size() == 0) {
          isbegin = false;
          loadRiver();
        }else {
          isbegin = true;
          patrolRiverInfo = carPatrolInfos.get(0);
          getView().showData();
        }
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {
        getView().hideShowing();
      }
    });
  }

  @Override public void addPatrolInfo(int riverInfo, int carId) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.addPatrolInfo(riverInfo, carId, new Callback<String>() {
      @Override public void onSuccess(String string) {
        // The model returns the new patrol id as text, which is parsed into the current patrol
        // info so closePatrol can end that patrol later; a non-numeric reply makes parseInt throw
        // NumberFormatException.
        patrolRiverInfo.setId(Integer.parseInt(string));
        getView().addSuccess();
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {
        getView().hideShowing();
      }
    });
  }

  @Override public void closePatrol() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    // Ends the patrol whose id was stored by loadPatrolInfo or addPatrolInfo; the constant 2 is
    // passed to the model unchanged.
    model.closePatrol(patrolRiverInfo.getId(),2, new Callback<String>() {
      @Override public void onSuccess(String callback) {
        ToastUtils.showToast("结束巡河");
        getView().closePatrol();
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {

        getView().hideShowing();
      }
    });
  }

  @Override public void report() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    // With no photos there is nothing to upload, so the report goes out directly; reportData hides
    // the loading indicator when its own call completes.
    if (pathlist.isEmpty()) {
      reportData();
      return;
    }
    LogUtils.debug(TAG, pathlist.toString());
    // Photos are uploaded first. Gson turns the returned list into a JSON array string stored as
    // the report's pics; for example, two results become a two-element JSON array. Only then is
    // the report submitted.
    model.reportPic(pathlist, new Callback<List<String>>() {
      @Override public void onSuccess(List<String> result) {
        String pics = new Gson().toJson(result);
        report.setPics(pics);
        reportData();
      }

      // The upload's onComplete is empty because on success reportData takes over hiding the
      // indicator, so on failure it must be hidden here instead.
      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
        if (isViewAttached()) {
          getView().hideShowing();
        }
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * Sends the report object as it stands. Because the same report is reused across calls, pics
   * keeps whatever an earlier upload set when this call had no photos.
   */
  private void reportData() {
    model.report(report, new Callback<String>() {
      @Override public void onSuccess(String callback) {
        getView().reportSuccess();
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {
        if (!isViewAttached()) {
          return;
        }
        getView().hideShowing();
      }
    });
  }

  @Override public void getUserInfo() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    model.getUserInfo(new Callback<User>() {
      @Override public void onSuccess(User user) {
        // Stores the fetched user on the presenter without notifying the view, which reads it
        // later through getUser.
        RiverAdminPatrolPresenter.this.user = user;
      }

      @Override public void onFailure(String message) {
        ToastUtils.showToast(message);
      }

      @Override public void onComplete() {
        if (!isViewAttached()) {
          return;
        }
        getView().hideShowing();
      }
    });
  }
}
