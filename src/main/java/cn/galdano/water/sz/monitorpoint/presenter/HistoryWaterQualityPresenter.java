/*
 * Loads the history of water readings for one monitoring point and hands them to its view.
 * loadData shows a loading state and asks the model for the list by point code. On success it
 * refills the shared datas list and tells the view to redraw, on failure it shows the message as a
 * toast, and onComplete hides the loading state.
 */
package cn.galdano.water.sz.monitorpoint.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.contract.HistoryWaterQualityContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.sz.monitorpoint.model.HistoryWaterQualityModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史水情详情功能实体类
 */
public class HistoryWaterQualityPresenter extends BasePresenter<HistoryWaterQualityContract.View> implements HistoryWaterQualityContract.Presenter {
    private HistoryWaterQualityContract.Model model;

    /**
     * Created once in the constructor and refilled in place, so the list returned by getDatas
     * stays the same object across loads.
     */
    private List<MonitorPoint> datas;

    public HistoryWaterQualityPresenter() {
        model = new HistoryWaterQualityModel();
        datas = new ArrayList<>();
    }

    public List<MonitorPoint> getDatas() {
        return this.datas;
    }

    @Override
    public void loadData(String pointCode) {
        // Without an attached view, no request is made and no loading state is shown.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        this.model.getHistoryWaterInfoList(pointCode, new Callback<List<MonitorPoint>>() {

            @Override
            public void onSuccess(List<MonitorPoint> data) {
                // Clearing first means a new load replaces the earlier rows instead of appending
                // to them.
                datas.clear();
                datas.addAll(data);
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
