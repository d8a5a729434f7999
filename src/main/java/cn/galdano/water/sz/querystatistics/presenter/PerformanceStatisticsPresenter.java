/*
 * Presenter for a performance screen with two independent requests over the same date range.
 * loadStatistics replaces the summary info and calls showStatistics. loadData refills the datas
 * list and calls showData. Each request does nothing without an attached view, shows a loading
 * indicator hidden in its onComplete, and on failure only shows a toast.
 */
package cn.galdano.water.sz.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PerformanceStatisticsContract;
import cn.galdano.water.querystatistics.entity.PerformanceInfo;
import cn.galdano.water.querystatistics.entity.PerformanceStatisticsInfo;
import cn.galdano.water.sz.querystatistics.model.PerformanceStatisticsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PerformanceStatisticsPresenter  extends BasePresenter<PerformanceStatisticsContract.View> implements PerformanceStatisticsContract.Presenter{



    private PerformanceStatisticsContract.Model model = new PerformanceStatisticsModel();
    /**
     * Replaced by reference on each statistics load; before the first success getInfo returns this
     * default object.
     */
    private PerformanceStatisticsInfo info = new PerformanceStatisticsInfo();
    /**
     * Refilled in place by loadData, so a reference from getDatas follows each new result until
     * setDatas swaps the list.
     */
    private List<PerformanceInfo> datas = new ArrayList<>();
    public PerformanceStatisticsInfo getInfo(){
        return info;
    }

    public void setInfo(PerformanceStatisticsInfo info) {
        this.info = info;
    }
    public List<PerformanceInfo> getDatas(){
        return datas;
    }

    public void setDatas(List<PerformanceInfo> datas) {
        this.datas = datas;
    }
    @Override
    public void loadStatistics(String startDate, String endDate) {
        if(!isViewAttached()){return;}
        getView().showLoading();
        model.getStatistics(startDate, endDate, new Callback<PerformanceStatisticsInfo>() {
            @Override
            public void onSuccess(PerformanceStatisticsInfo bean) {
                // The view reads the new summary through getInfo once showStatistics is called.
                info = bean;
                getView().showStatistics();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);

            }

            @Override
            public void onComplete() {
                // The view is checked again here, since it may have been detached while the
                // request was running.
                if(!isViewAttached()){return;}
                getView().hideShowing();

            }
        });
    }

    @Override
    public void loadData(String startDate, String endDate) {
        if(!isViewAttached()){return;}
        getView().showLoading();
        model.getData(startDate, endDate, new Callback<List<PerformanceInfo>>() {
            @Override
            public void onSuccess(List<PerformanceInfo> bean) {
                datas.clear();
                // Clearing first means each date range replaces the previous rows rather than
                // adding to them.
                datas.addAll(bean);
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
