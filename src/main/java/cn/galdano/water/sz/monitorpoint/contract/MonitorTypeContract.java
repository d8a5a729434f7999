/*
 * MVP roles for the monitor-point type list. Loading takes only a search term, with no page,
 * unlike the indicator list. Deleting takes a type id, and results come back through Callback as a
 * list of MonitorTypeInfo or a String.
 */
package cn.galdano.water.sz.monitorpoint.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;

import java.util.List;

public interface MonitorTypeContract {
    interface View extends BaseView{

        void loadDataCompleted();

        void search();
    }

    interface Presenter {

        void loadData(String search);

        void deleteMonitorType(String monitorTypeId);
    }

    interface Model {

        void getAllMonitorType(String search, Callback<List<MonitorTypeInfo>> callback);

        void deleteMonitorType(String monitorTypeId, Callback<String> callback);
    }
}
