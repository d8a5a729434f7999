/*
 * Backs a report-statistics screen with three independent loads: the river list, a report summary
 * for a river and task time range, and a paged task list for the same filters. Each load returns
 * early when no view is attached and otherwise shows loading. On success it stores the result and
 * calls the matching view method: showRiver, showReportInfo or showData. Completion callbacks
 * check attachment again before hiding the loading indicator, since the view may be gone by then.
 * Failures are not reported to the view.
 */
package cn.galdano.water.querystatistics.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.contract.ReportStatisticsContract;
import cn.galdano.water.querystatistics.entity.ReportStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.querystatistics.entity.TaskInfo;
import cn.galdano.water.querystatistics.model.ReportStatisticsModel;

import java.util.ArrayList;
import java.util.List;

public class ReportStatisticsPresenter extends BasePresenter<ReportStatisticsContract.View> implements ReportStatisticsContract.Presenter {
    private static String TAG=ReportStatisticsPresenter.class.getSimpleName();
    private ReportStatisticsContract.Model model = new ReportStatisticsModel();
    private List<RiverInfo> riverInfos=new ArrayList<>();
    private  ReportStatisticsInfo reportInfo=new ReportStatisticsInfo();
    /**
     * Kept as one instance and refilled on each page request, so it holds only the requested page;
     * pages are not appended.
     */
    private  List<TaskInfo> datas=new ArrayList<>();




    public List<RiverInfo> getRiverInfos() {
        return riverInfos;
    }

    /**
     * Swaps the list instance. The next loadAllRiver clears it before replacing it.
     */
    public void setRiverInfos(List<RiverInfo> riverInfos) {
        this.riverInfos = riverInfos;
    }

    public  ReportStatisticsInfo getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo( ReportStatisticsInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public  List<TaskInfo> getDatas() {
        return datas;
    }



    @Override
    public void loadAllRiver() {
        if (!(isViewAttached())){
            return;
        }

        getView().showLoading();
        model.getAllRiver(new Callback<List<RiverInfo>>() {
            @Override
            public void onSuccess(List<RiverInfo> riverInfoList) {
                // The old list is emptied and then the field is pointed at the received list. A
                // reference taken earlier from getRiverInfos therefore ends up empty, while
                // getRiverInfos afterwards returns the new list.
                riverInfos.clear();
                riverInfos=riverInfoList;
                getView().showRiver();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {
                if (!(isViewAttached())){
                    return;
                }
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadReportData(int riverId, String taskBegin, String taskEnd) {
        if (!(isViewAttached())){
            return;
        }

        getView().showLoading();
        model.getReportData(riverId, taskBegin, taskEnd, new Callback<ReportStatisticsInfo>() {
            @Override
            public void onSuccess(ReportStatisticsInfo info) {

                // Replaced by reference, so the view should read getReportInfo after
                // showReportInfo.
                reportInfo=info;
                getView().showReportInfo();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {
                if (!(isViewAttached())){
                    return;
                }
                getView().hideShowing();
            }
        });
    }

    @Override
    public void loadData(int riverId, String taskBegin, String taskEnd, int page, int size) {
        if (!(isViewAttached())){
            return;
        }
        getView().showLoading();
        // page and size are passed to the model unchanged; no bounds are checked here.
        model.getTaskList(riverId, taskBegin, taskEnd, page, size, new Callback<List<TaskInfo>>() {
            @Override
            public void onSuccess(List<TaskInfo> taskInfos) {
                datas.clear();
                datas.addAll(taskInfos);
                getView().showData();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {
                if (!(isViewAttached())){
                    return;
                }
                getView().hideShowing();
            }
        });
    }
}
