/*
 * Supports a drill-down for history targets: load all rivers, then the stations of one river by
 * its int id, then history records by field name over a start and end date. The history query
 * takes no river or station id, so only the field name and dates narrow it.
 */
package cn.galdano.water.sz.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.onlinemonitor.entity.RiverInfo;
import cn.galdano.water.sz.onlinemonitor.entity.StationInfo;

import java.util.List;

public interface HistoryTargetContract {
    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadAllRiver();
        /**
         * The riverId passed here is handed on unchanged to the model's getStation.
         */
        void loadAllStation(int riverId);
        void loadAllHistory(String fieldName,String startDate, String endDate);
    }

    interface Model{
        void getAllRiver(Callback<List<RiverInfo>> callback);
        void getStation(int riverId,Callback<List<StationInfo>> callback);
        void getAllHistory(String fieldName,String startDate, String endDate, Callback<List<HistoryTargetInfo>> callback);
    }
}
