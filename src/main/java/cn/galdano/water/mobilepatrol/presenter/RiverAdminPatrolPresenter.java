/*
 * Drives a river patrol by an administrator. It checks whether a patrol is already running, lets
 * one be started on a chosen river, and sends a patrol report with optional pictures. The view
 * reads and writes the working state through getters and setters: the current patrol record, the
 * river list, the report being built, picture paths, a water id and the user. loadPatrolInfo
 * chooses the flow. With an existing patrol it sets isbegin and shows that patrol; otherwise it
 * loads the rivers so that addPatrolInfo can start one. report uploads any pictures before sending
 * the report data.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.RiverAdminPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.mobilepatrol.model.RiverAdminPatrolModel;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RiverAdminPatrolPresenter extends BasePresenter<RiverAdminPatrolContract.View> implements RiverAdminPatrolContract.Presenter {

    public static final String TAG = RiverAdminPatrolPresenter.class.getSimpleName();

    /**
     * loadPatrolInfo replaces this object when a patrol exists. addPatrolInfo only sets the id on
     * whatever object is held here at that moment.
     */
    private PatrolRiverInfo patrolRiverInfo = new PatrolRiverInfo();
    private RiverAdminPatrolContract.Model model;
    /**
     * loadRiver fills this list in place. setDatas swaps the list object, and later loads fill the
     * new one.
     */
    private List<RiverInfo> datas = new ArrayList<>();
    private User user;
    /**
     * The view fills this report through getReport before calling report. report itself only sets
     * the pics field.
     */
    private PatrolRiverReport report = new PatrolRiverReport();
    /**
     * Holds the local picture paths. An empty list means the report is sent without uploading
     * anything.
     */
    private List<String> pathlist = new ArrayList<>();
    private int waterID;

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

    public RiverAdminPatrolPresenter(){
        model = new RiverAdminPatrolModel();
    }

    @Override
    public void loadRiver() {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getAllRiver(new Callback<List<RiverInfo>>() {
            @Override
            public void onSuccess(List<RiverInfo> data) {
                // Replaces earlier rivers rather than appending, so repeated loads do not
                // duplicate entries.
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
    /**
     * True once loadPatrolInfo has found an existing patrol and false when it found none. It stays
     * false until the first successful load.
     */
    private boolean isbegin ;

    public boolean isIsbegin() {
        return isbegin;
    }


    @Override
    public void loadPatrolInfo(int id) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getPatrolInfo(id, new Callback<List<PatrolRiverInfo>>() {
            @Override
            public void onSuccess(List<PatrolRiverInfo> data) {
                // A null or empty result means no patrol is in progress, so the river list is
                // loaded for the user to start one. Otherwise the first entry is taken as the
                // current patrol and the rest are ignored.
                if(data == null || data.size() == 0){
                    isbegin = false;
                    loadRiver();
                }else{
                    isbegin = true;
                    patrolRiverInfo = data.get(0);
                    getView().showData();
                }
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
    public void addPatrolInfo(int level, int riverid) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.addPatrolInfo(level, riverid, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The model returns the new patrol's id as a string, which is parsed and stored on
                // the current record. A non-numeric string throws NumberFormatException here.
                patrolRiverInfo.setId(Integer.parseInt(data));
                getView().addSuccess();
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
    public void report() {
        if (!isViewAttached())
            return;
        getView().showLoading();
        // With no pictures, pics is set to an empty JSON array and the report is sent at once.
        if(pathlist.isEmpty()){
            report.setPics("[]");
            reportData();
        }else{
            LogUtils.debug(TAG, pathlist.toString());
            // upload the pictures first, then send the report with their paths
            model.reportPic(pathlist, new Callback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    // The returned picture references are serialized with Gson into a JSON array
                    // string; for example, entries a and b become ["a","b"].
                    Gson gson = new Gson();
                    String s = gson.toJson(data);
                    report.setPics(s);
                    reportData();
                }

                @Override
                public void onFailure(String message) {
                    // The indicator is hidden here because onComplete below does nothing. After a
                    // failed upload the report itself is not sent.
                    ToastUtils.showToast(message);
                    if (isViewAttached())
                        getView().hideShowing();
                }

                // Left empty so the indicator stays visible while the report request from
                // reportData runs; reportData's own onComplete hides it.
                @Override
                public void onComplete() {

                }
            });
        }

    }

    /**
     * Sends the report as it stands. The caller must already have shown the loading indicator and
     * set pics; this method's onComplete hides the indicator.
     */
    private void reportData(){
        model.report(report, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().reportSuccess();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached())
                    return;
                getView().hideShowing();
            }
        });
    }


    @Override
    public void getUserInfo() {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getUserInfo(new Callback<User>() {
            @Override
            public void onSuccess(User data) {
                user = data;
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (!isViewAttached())
                    return;
                getView().hideShowing();
            }
        });
    }

}
