/*
 * Contract for the water alarm list: a loadData with no arguments, a model returning a
 * WaterAlarmInfo list through a Callback, and a showData signal to the view.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterAlarmInfo;

import java.util.List;

public interface WaterAlarmContract {
    interface Model{
        void getWaterAlarmList(Callback<List<WaterAlarmInfo>> callback);
    }

    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadData();
    }

}
