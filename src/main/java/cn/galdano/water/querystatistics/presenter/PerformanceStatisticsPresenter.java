/*
 * Loads a performance summary and a list of performance records for the same begin/end range,
 * keeping each for the view to read. The two loads are independent. Each shows loading, calls its
 * own model method, signals a different view method on success (showStatistics or showData), and
 * toasts failure messages. The summary object is replaced on each success, while the record list
 * is one instance that is cleared and refilled.
 */
package cn.galdano.water.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.PerformanceStatisticsContract;
import cn.galdano.water.querystatistics.entity.PerformanceInfo;
import cn.galdano.water.querystatistics.entity.PerformanceStatisticsInfo;
import cn.galdano.water.querystatistics.model.PerformanceStatisticsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PerformanceStatisticsPresenter extends BasePresenter<PerformanceStatisticsContract.View> implements PerformanceStatisticsContract.Presenter {
    private PerformanceStatisticsContract.Model model = new PerformanceStatisticsModel();
    private  PerformanceStatisticsInfo info=new PerformanceStatisticsInfo();
    private List<PerformanceInfo> datas=new ArrayList<>();

    public PerformanceStatisticsInfo getInfo() {
        return info;
    }

    public void setInfo(PerformanceStatisticsInfo info) {
        this.info = info;
    }

    public List<PerformanceInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PerformanceInfo> datas) {
        this.datas = datas;
    }

    @Override
    public void loadStatistics(String begin, String end) {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.getStatistics(begin, end, new Callback<PerformanceStatisticsInfo>() {
            @Override
            public void onSuccess(PerformanceStatisticsInfo info) {
                // The outer class name is needed because the callback parameter is also called
                // info. Without it, the assignment would target the parameter and the field would
                // keep its old value.
                PerformanceStatisticsPresenter.this.info=info;
                getView().showStatistics();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                // The view may detach while the request runs, so attachment is checked again
                // before hiding the loading indicator.
                if (!(isViewAttached())){
                    return;
                }
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadData(String begin, String end) {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        model.getData(begin, end, new Callback<List<PerformanceInfo>>() {
            @Override
            public void onSuccess(List<PerformanceInfo> performanceInfos) {
                // Refilling in place keeps any list reference a view took from getDatas pointing
                // at the current records.
                datas.clear();
                datas.addAll(performanceInfos);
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
