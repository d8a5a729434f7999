/*
 * MVP roles for the history water-quality screen. The presenter loads by monitor id, and the model
 * answers through Callback with a list of MonitorPoint. The view's showData takes no arguments.
 */
package cn.galdano.water.sz.monitorpoint.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;

import java.util.List;

public interface HistoryWaterQualityContract {
    interface View extends BaseView{

        void showData();
    }

    interface Presenter  {

        void loadData(String monitorId);
    }

    interface Model {

        void getHistoryWaterInfoList(String monitorId, Callback<List<MonitorPoint>> callback);
    }
}
