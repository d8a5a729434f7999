/*
 * Fetches the details of a single monitoring point by its code and exposes the result to the view.
 * loadData shows loading and passes a callback to the model. On success it stores the returned
 * point in data and tells the view to redraw, on failure it shows a toast, and on completion it
 * hides loading.
 */
package cn.galdano.water.sz.monitorpoint.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.contract.MonitorDetailContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.sz.monitorpoint.model.MonitorDetailModel;
import cn.galdano.water.util.ToastUtils;

/**
 * 监测点详情功能实体类
 */
public class MonitorDetailPresenter extends BasePresenter<MonitorDetailContract.View> implements MonitorDetailContract.Presenter {
    private MonitorDetailContract.Model model;

    /**
     * Null until the first successful load; each later success replaces it with the newest point.
     */
    private MonitorPoint data;

    public MonitorDetailPresenter() {
        model = new MonitorDetailModel();
    }

    public MonitorPoint getData() {
        return this.data;
    }

    @Override
    public void loadData(String pointCode) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        this.model.getWaterInfo(pointCode, new Callback<MonitorPoint>() {
            @Override
            public void onSuccess(MonitorPoint point) {
                data = point;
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
