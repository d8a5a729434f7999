/*
 * Declares the roles for one target's detail view: a current reading fetched by a code string as
 * OnlineTargetInfo, and a history fetched by int point id, start and end time strings and a type
 * string as a List of Indicator2. The View's show methods take no data.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;

import java.util.List;

public interface TargetDetailContract {

    interface View extends BaseView{

        void showOnlineTarget();

        void showHistoryTarget();

    }

    interface Model{

        void getOnlineTarget(String code, Callback<OnlineTargetInfo> callback);

        void getHistoryTarget(int pointId, String startTime, String endTime, String type, Callback<List<Indicator2>> callback);

    }

    interface Presenter{

        void loadOnlineTarget(String code);

        void loadHistoryTarget(int pointId, String startTime, String endTime, String type);

    }

}
