/*
 * Defines the MVP roles for report statistics. The presenter loads all rivers, a summary for one
 * river and time range, and a page of tasks for the same filter. The model answers each request
 * through Callback, and the view has one no-argument show method for each of the three results.
 */
package cn.galdano.water.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.entity.ReportStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.querystatistics.entity.TaskInfo;

import java.util.List;

public interface ReportStatisticsContract {

    interface View extends BaseView {

        void showRiver();

        void showReportInfo();

        void showData();
    }

    interface Presenter {
        
        void loadAllRiver();

        void loadReportData(int river_id, String startTime, String endTime);

        /**
         * pageNo and pageSize are passed unchanged to Model.getTaskList, and the list for each
         * call holds only that page of tasks.
         */
        void loadData(int river_id, String startTime, String endTime, int pageNo, int pageSize);
    }

    interface Model {

        void getAllRiver(Callback<List<RiverInfo>> callback);

        void getReportData(int river_id, String startTime, String endTime, Callback<ReportStatisticsInfo> callback);

        void getTaskList(int river_id, String startTime, String endTime, int pageNo, int pageSize, Callback<List<TaskInfo>> callback);
    }
}
