/*
 * Same roles as TargetDetailContract, but history is queried by id and a start and end time and
 * comes back as Indicator2 items. Online values are still fetched by type.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;

import java.util.List;

public interface TargetDetailContract2 {


    interface Presenter{
        /**
         * Takes the start and end time as strings; this contract fixes no format for them.
         */
        void loadHistoryTarget(int id,String startTime, String endTime);
        void loadOnlineTarget(String type);
    }

    interface Model{
        /**
         * Returns the list of Indicator2 items through the callback.
         */
        void getHistoryTarget(int id,String startTime, String endTime,Callback<List<Indicator2>> callback);
        void getOnlineTarget(String type,Callback<OnlineTargetInfo> callback);
    }

    interface View extends BaseView{
        void showHistoryTarget();
        void showOnlineTarget();
    }
}
