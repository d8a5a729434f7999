/*
 * Declares the same roles as TargetDetailContract with one difference: the history request takes
 * only a point id and start and end time strings, with no type argument. Results are still
 * OnlineTargetInfo for the current reading and a List of Indicator2 for the history.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;

import java.util.List;

public interface TargetDetailContract2 {

    interface View extends BaseView{

        void showOnlineTarget();

        void showHistoryTarget();

    }

    interface Model{

        void getOnlineTarget(String code, Callback<OnlineTargetInfo> callback);

        void getHistoryTarget(int pointId, String startTime, String endTime, Callback<List<Indicator2>> callback);

    }

    interface Presenter{

        void loadOnlineTarget(String code);

        void loadHistoryTarget(int pointId, String startTime, String endTime);

    }

}
