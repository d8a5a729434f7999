/*
 * Manages the list of monitoring point types, filtered by a type name, together with a selection
 * list and a show flag held for the view. loadData asks the model for types matching the filter
 * and refills datas in place before telling the view the load completed. deleteMonitorType removes
 * a type by id, shows the reply as a toast and asks the view to search again. Each call shows
 * loading first and hides it in onComplete.
 */
package cn.galdano.water.sz.monitorpoint.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTypeContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.sz.monitorpoint.model.MonitorTypeModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测点信息类型列表数据操作实体类
 */
public class MonitorTypePresenter extends BasePresenter<MonitorTypeContract.View>
        implements MonitorTypeContract.Presenter {
    private MonitorTypeContract.Model model;
    /**
     * Created once and never reassigned, so references from the getters stay valid. Loading
     * refreshes only datas and leaves selectedDatas as it was.
     */
    private List<MonitorTypeInfo> datas, selectedDatas;
    private boolean isShow;

    public MonitorTypePresenter() {
        model = new MonitorTypeModel();
        this.datas = new ArrayList<>();
        this.selectedDatas = new ArrayList<>();
        this.isShow = false;
    }

    public List<MonitorTypeInfo> getDatas() {
        return this.datas;
    }

    public List<MonitorTypeInfo> getSelectedDatas() {
        return selectedDatas;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public void loadData(String pointTypeNameFilter) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getAllMonitorType(pointTypeNameFilter, new Callback<List<MonitorTypeInfo>>() {
            @Override
            public void onSuccess(List<MonitorTypeInfo> data) {
                // Clearing before adding replaces the previous result, and an empty reply leaves
                // the list empty.
                datas.clear();
                datas.addAll(data);
                getView().loadDataCompleted();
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
    public void deleteMonitorType(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.deleteMonitorType(id, new Callback<String>() {

            @Override
            public void onSuccess(String data) {
                // The reply is shown as is, then the view is asked to search again rather than the
                // presenter removing the item from datas itself.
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
