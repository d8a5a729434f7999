/*
 * Loads the river list and patrol statistics for a river and time range, holding both for the view
 * to read through getters. loadRiver chains into loadData: once the rivers arrive, it requests
 * statistics for the first river with empty begin and end strings. So the view is told to redraw
 * only when statistics arrive. Statistics replace the held object reference, while the river list
 * is kept as one instance and refilled. Failures in either load produce no message.
 */
package cn.galdano.water.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PatrolStatisticsContract;
import cn.galdano.water.querystatistics.entity.PatrolStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.querystatistics.model.PatrolStatisticsModel;

import java.util.ArrayList;
import java.util.List;

public class PatrolStatisticsPresenter extends BasePresenter<PatrolStatisticsContract.View> implements PatrolStatisticsContract.Presenter {
    private PatrolStatisticsContract.Model model = new PatrolStatisticsModel();
    private PatrolStatisticsInfo data=new PatrolStatisticsInfo();
    private List<RiverInfo> riverInfos=new ArrayList<>();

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
    public void loadData(int riverId, String beginTime, String endTime) {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.getData(riverId, beginTime, endTime, new Callback<PatrolStatisticsInfo>() {
            @Override
            public void onSuccess(PatrolStatisticsInfo patrolStatisticsInfo) {
                // This replaces the reference, so an object obtained earlier from getData keeps
                // the old values. The view must call getData again after showData.
                data=patrolStatisticsInfo;
                getView().showData();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadRiver() {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.getRiver(new Callback<List<RiverInfo>>() {
            @Override
            public void onSuccess(List<RiverInfo> riverInfos) {
                // The qualified name is needed because the callback parameter shadows the field of
                // the same name.
                PatrolStatisticsPresenter.this.riverInfos.clear();
                PatrolStatisticsPresenter.this.riverInfos.addAll(riverInfos);

                // Load statistics for the first river by default
                if (!riverInfos.isEmpty()) {
                    // This line is only reached with at least one river. An empty list ends the
                    // load without any showData call.
                    int cityId=riverInfos.get(0).getId();
                    loadData(cityId,"","");
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {

                getView().hideShowing();
            }
        });
    }
}
