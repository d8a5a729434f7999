/*
 * MVP roles for one monitoring indicator's detail screen. The presenter loads or deletes by
 * monitorArmId, and the model answers through Callback. The view receives the loaded
 * MonitorTargetInfo through showData, or deleteSuccess after a removal.
 */
package cn.galdano.water.sz.monitorpoint.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTargetInfo;

public interface MonitorTargetDetailContract {
    interface View extends BaseView{

        void showData(MonitorTargetInfo monitorTargetInfo);

        void deleteSuccess();
    }

    interface Presenter  {

        void loadData(String monitorArmId);

        void delete(String monitorArmId);
    }

    interface Model {

        void getMonitorTargetById(String monitorArmId, Callback<MonitorTargetInfo> callback);

        void delete(String monitorArmId, Callback<String> callback);
    }
}
