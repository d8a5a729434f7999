/*
 * Contract for water quality monitoring points: the presenter method takes the same five strings
 * (type, typeId, keyword, start, end) as the model call, which returns MonitorPoint records
 * through a Callback.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;

import java.util.List;

public interface WaterQualityContract {
    interface Model{
        void getMonitoLists(String type, String typeId, String keyword, String start, String end, Callback<List<MonitorPoint>> callback);
    }

    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void getMonitoLists(String type, String typeId, String keyword, String start, String end);
    }

}
