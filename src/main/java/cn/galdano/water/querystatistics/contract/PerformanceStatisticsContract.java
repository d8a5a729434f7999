/*
 * Defines the MVP roles for performance statistics over a start and end time. The same range feeds
 * two separate loads: a list of PerformanceInfo and one PerformanceStatisticsInfo summary. The
 * view's show methods take no arguments, so neither result reaches the view through these calls.
 */
package cn.galdano.water.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.entity.PerformanceInfo;
import cn.galdano.water.querystatistics.entity.PerformanceStatisticsInfo;

import java.util.List;

public interface PerformanceStatisticsContract {

    interface View extends BaseView {

        void showData();

        void showStatistics();
    }

    interface Presenter {

        void loadData(String startTime, String endTime);

        void loadStatistics(String startTime, String endTime);
    }

    interface Model {

        void getData(String startTime, String endTime, Callback<List<PerformanceInfo>> callback);

        void getStatistics(String startTime, String endTime, Callback<PerformanceStatisticsInfo> callback);
    }
}
