/*
 * Loads Indicator2 history records for one station between a start and end time, as a list through
 * a Callback. Unlike HistoryTargetContract, this contract picks the station by its int id, with no
 * field name.
 */
package cn.galdano.water.sz.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;

import java.util.List;

public interface HistoryTargetContract2 {
    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadAllHistory(int stationId, String startTime, String endTime) ;
    }

    interface Model{
        void getAllHistory(int stationId, String startTime, String endTime,Callback<List<Indicator2>> callback);
    }
}
