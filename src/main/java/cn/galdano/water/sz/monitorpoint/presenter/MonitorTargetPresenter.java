/*
 * Manages the list of monitoring targets for a user and point type, plus a selection list and a
 * show flag that the view reads and writes through accessors. loadData fetches targets from the
 * model, refills datas in place, then signals the view. deleteMonitorTarget removes one target by
 * id, shows the reply as a toast and asks the view to search again. Both operations show loading
 * first and hide it when the model reports completion.
 */
package cn.galdano.water.sz.monitorpoint.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTargetContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;
import cn.galdano.water.sz.monitorpoint.model.MonitorTargetModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测点显示指标列表实体类
 */
public class MonitorTargetPresenter extends BasePresenter<MonitorTargetContract.View>
        implements MonitorTargetContract.Presenter {

    private MonitorTargetContract.Model model;
    /**
     * Both lists are created once in the constructor and never replaced, so callers can hold on to
     * them. loadData refills datas but never touches selectedDatas, so a selection survives a
     * reload.
     */
    private List<MonitorTargetInfo> datas, selectedDatas;
    /**
     * Starts false and changes only through setShow.
     */
    private boolean isShow;

    public MonitorTargetPresenter() {
        model = new MonitorTargetModel();
        this.datas = new ArrayList<>();
        this.selectedDatas = new ArrayList<>();
        this.isShow = false;
    }

    public List<MonitorTargetInfo> getDatas() {
        return this.datas;
    }

    public List<MonitorTargetInfo> getSelectedDatas() {
        return selectedDatas;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public void loadData(String userId, String pointTypeId) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAllMonitorTarget(userId, pointTypeId, new Callback<List<MonitorTargetInfo>>() {
            @Override
            public void onSuccess(List<MonitorTargetInfo> data) {
                datas.clear();
                datas.addAll(data);
                getView().loadDataCompleted();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void deleteMonitorTarget(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.deleteMonitorTarget(id, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The string from the model is shown as a toast, then the view is asked to run its
                // search again instead of the presenter removing the entry from datas itself.
                ToastUtils.showToast(data);
                getView().search();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
