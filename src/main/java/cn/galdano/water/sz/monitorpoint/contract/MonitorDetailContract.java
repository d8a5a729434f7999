/*
 * MVP roles for a single monitoring point's detail. The presenter loads by monitor id, and the
 * model hands back one MonitorPoint through Callback. The view's showData takes no arguments.
 */
package cn.galdano.water.sz.monitorpoint.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;

public interface MonitorDetailContract {
    interface View extends BaseView{

        void showData();
    }

    interface Presenter  {

        void loadData(String monitorId);
    }

    interface Model {

        void getWaterInfo(String monitorId, Callback<MonitorPoint> callback);
    }
}
