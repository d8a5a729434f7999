/*
 * MVP roles for the monitoring-indicator list screen. Loading takes a page and a search term, and
 * deleting takes an indicator id. The model returns a list of MonitorTargetInfo or a String
 * through Callback, and the view is only told that loading finished or that a search happened.
 */
package cn.galdano.water.sz.monitorpoint.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;

import java.util.List;

public interface MonitorTargetContract {
    interface View extends BaseView{

        void loadDataCompleted();

        void search();
    }

    interface Presenter {

        /**
         * Both page and search are Strings and are passed through to getAllMonitorTarget with the
         * same meaning.
         */
        void loadData(String page, String search);

        void deleteMonitorTarget(String monitorArmId);
    }

    interface Model {

        void getAllMonitorTarget(String page, String search, Callback<List<MonitorTargetInfo>> callback);

        void deleteMonitorTarget(String monitorArmId, Callback<String> callback);
    }
}
