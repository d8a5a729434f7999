/*
 * Contract for a history screen. The presenter asks for one station's water or pump records
 * between a start time and an end time, both passed as strings. The model delivers the results as
 * lists through a Callback.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

import java.util.List;

public interface HistoryContract {
    interface Model{
        void getWaterByTime(int id, String startTime, String endTime, Callback<List<WaterInfo>> callback);
        void getPumpByTime(int id, String startTime, String endTime, Callback<List<PumpInfo>> callback);
    }

    interface View extends BaseView{
        void showData();
        /**
         * A second outcome for the view besides showData; like showData it carries no data
         * argument.
         */
        void showBlankView();
    }

    interface Presenter{
        void loadWaterHistory(int id,String startTime,String endTime);
        void loadPumpHistory(int id,String startTime,String endTime);
    }

}
