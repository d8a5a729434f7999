/*
 * Queries monitoring points filtered by basin, river, town, point properties and point code,
 * reusing the water quality contract and model from other modules. The presenter keeps one list,
 * which getDatas returns. getMonitoLists shows loading and hands the five filters to the model
 * unchanged. On success it swaps the list's contents before asking the view to show them.
 */
package cn.galdano.water.sz.monitorpoint.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterQualityContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.sz.river.model.WaterQualityModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorPointPresenter extends BasePresenter<WaterQualityContract.View> implements WaterQualityContract.Presenter {
    private WaterQualityContract.Model model;
    private List<MonitorPoint> datas;

    public MonitorPointPresenter() {
        this.model = new WaterQualityModel();
        this.datas = new ArrayList<>();
    }

    public List<MonitorPoint> getDatas() {
        return this.datas;
    }

    @Override
    public void getMonitoLists(String basinId, String riverId, String townId, String pointPropertys, String waterPointCode) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        this.model.getMonitoLists(basinId, riverId, townId, pointPropertys, waterPointCode, new Callback<List<MonitorPoint>>() {

            @Override
            public void onSuccess(List<MonitorPoint> data) {
                // The outer-class prefix names the presenter's list from inside the anonymous
                // callback. Clearing first makes a new query replace the old results, and an empty
                // result leaves the list empty.
                MonitorPointPresenter.this.datas.clear();
                MonitorPointPresenter.this.datas.addAll(data);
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


}
