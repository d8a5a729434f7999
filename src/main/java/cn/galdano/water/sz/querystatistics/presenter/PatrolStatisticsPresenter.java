/*
 * Presenter for patrol statistics that first loads the river list and then loads statistics for
 * one river. loadRiver fills riverInfos and, when it is non-empty, chains into loadData for the
 * first river. loadData replaces the data object and tells the view to redraw. Each request
 * returns at once without an attached view, shows a loading indicator that its onComplete hides,
 * and toasts the message on failure.
 */
package cn.galdano.water.sz.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PatrolStatisticsContract;
import cn.galdano.water.querystatistics.entity.PatrolStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.sz.querystatistics.model.PatrolStatisticsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolStatisticsPresenter  extends BasePresenter<PatrolStatisticsContract.View> implements PatrolStatisticsContract.Presenter{



    private PatrolStatisticsContract.Model model = new PatrolStatisticsModel();
    /**
     * Replaced by reference on each successful load, so callers should read getData after showData
     * rather than keep an older object.
     */
    private PatrolStatisticsInfo data = new PatrolStatisticsInfo();
    private List<RiverInfo> riverInfos = new ArrayList<>();

    public PatrolStatisticsInfo getData() {
        return data;
    }

    public void setData(PatrolStatisticsInfo data) {
        this.data = data;
    }

    public List<RiverInfo> getRiverInfos() {
        return riverInfos;
    }

    public void setRiverInfos(List<RiverInfo> riverInfos) {
        this.riverInfos = riverInfos;
    }

    @Override
    public void loadData(int river_Id, String rtPid, String startDate) {
        if(!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getData(river_Id, rtPid, startDate, new Callback<PatrolStatisticsInfo>() {
            @Override
            public void onSuccess(PatrolStatisticsInfo data) {
                // The outer class name is needed because the parameter named data hides the field.
                PatrolStatisticsPresenter.this.data = data;
                getView().showData();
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
    public void loadRiver() {
        if(!isViewAttached()){ return;}
        getView().showLoading();
        model.getRiver(new Callback<List<RiverInfo>>() {
            @Override
            public void onSuccess(List<RiverInfo> bean) {
                riverInfos.clear();
                // Refilled in place, so a list obtained earlier from getRiverInfos sees the new
                // rivers.
                riverInfos.addAll(bean);
                // the first river is loaded by default
                if (!bean.isEmpty()) {
                    int riverId = bean.get(0).getId();
                    loadData(riverId, "", "");
                }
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
