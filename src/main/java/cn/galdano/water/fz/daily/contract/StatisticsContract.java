/*
 * Splits the statistics screen into the same view, presenter and model roles. A start time, an end
 * time and a task type go from presenter to model, and the StatisticsInfo comes back through a
 * Callback to the view's success method.
 */
package cn.galdano.water.fz.daily.contract;

import cn.galdano.water.fz.daily.entity.StatisticsInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface StatisticsContract {

    interface View extends BaseView {
        void success( StatisticsInfo statisticsInfo);

        void hideShowing();
        void showLoading();
        void showError();
    }

    interface Presenter {
        void getStatisticsList( String startTime, String endTime, String taskType);
    }

    interface Model {
        void getStatisticsList( String startTime, String endTime, String taskType, Callback<StatisticsInfo> callback);
    }

}
