/*
 * Presenter for report statistics that keeps three results from separate model requests.
 * loadAllRiver fills riverInfos and calls showRiver, loadReportData replaces reportInfo and calls
 * showReportInfo, and loadData fills datas with one page of tasks and calls showData. Each request
 * returns at once without an attached view and shows a loading indicator. Its onComplete hides the
 * indicator only when a view is still attached. Failures only show a toast.
 */
package cn.galdano.water.sz.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.ReportStatisticsContract;
import cn.galdano.water.querystatistics.entity.ReportStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.querystatistics.entity.TaskInfo;
import cn.galdano.water.sz.querystatistics.model.ReportStatisticsModel;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportStatisticsPresenter  extends BasePresenter<ReportStatisticsContract.View> implements ReportStatisticsContract.Presenter{
    private static String TAG = "ReportStatisticsPresenter";

    private ReportStatisticsContract.Model model  = new ReportStatisticsModel();
    /**
     * Unlike datas, this field is swapped for the model's list on each load instead of being
     * refilled.
     */
    private List<RiverInfo> riverInfos = new ArrayList<>();
    /**
     * Replaced by reference on each report load; getReportInfo returns this default object before
     * the first success.
     */
    private ReportStatisticsInfo reportInfo = new ReportStatisticsInfo();
    /**
     * Refilled in place by loadData and exposed live through getDatas.
     */
    private List<TaskInfo> datas = new ArrayList<>();

    public List<RiverInfo> getRiverInfos(){
        return riverInfos;
    }
    public void setRiverInfos(List<RiverInfo> data){
        this.riverInfos = data;
    }

    public ReportStatisticsInfo getReportInfo(){
        return reportInfo;
    }
    public void setReportInfo(ReportStatisticsInfo info){
        this.reportInfo = info;
    }

    public List<TaskInfo> getDatas(){
        return datas;
    }
    @Override
    public void loadAllRiver() {
        if(!isViewAttached()){return;}
        getView().showLoading();
        model.getAllRiver(new Callback<List<RiverInfo>>() {
            @Override
            public void onSuccess(List<RiverInfo> bean) {
                // clear empties the old list object, and the next line points the field at the
                // model's list. A reference taken earlier from getRiverInfos therefore ends up
                // empty, while later calls return bean itself.
                riverInfos.clear();
                riverInfos = bean;
                getView().showRiver();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideShowing();
                }
            }
        });

    }

    @Override
    public void loadReportData(int river_Id, String rtPid, String beginTime) {
        if(!isViewAttached()){return;}
        getView().showLoading();
        model.getReportData(river_Id, rtPid, beginTime, new Callback<ReportStatisticsInfo>() {
            @Override
            public void onSuccess(ReportStatisticsInfo bean) {
                reportInfo = null;
                reportInfo = bean;
                getView().showReportInfo();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void loadData(int river_Id, String beginDate, String endDate, int page, int rows) {
        if(!isViewAttached()){return;}
        getView().showLoading();
        model.getTaskList(river_Id, beginDate, endDate, page, rows, new Callback<List<TaskInfo>>() {
            @Override
            public void onSuccess(List<TaskInfo> bean) {
                datas.clear();
                datas.addAll(bean);
                getView().showData();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                if(isViewAttached()){
                    getView().hideShowing();
                }
            }
        });

    }
}
