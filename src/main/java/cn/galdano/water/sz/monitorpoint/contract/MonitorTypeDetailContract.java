/*
 * MVP roles for one monitor-point type. MonitorTypeDetailActivity implements View and drives
 * MonitorTypeDetailPresenter. That activity leaves showData empty and shows the object from its
 * intent instead, while deleteSuccess closes it.
 */
package cn.galdano.water.sz.monitorpoint.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;

public interface MonitorTypeDetailContract {
    interface View extends BaseView{

        void showData(MonitorTypeInfo monitorTypeInfo);

        void deleteSuccess();
    }

    interface Presenter  {

        void loadData(String monitorTypeId);

        void delete(String monitorTypeId);
    }

    interface Model {

        void getMonitorTypeById(String monitorTypeId, Callback<MonitorTypeInfo> callback);

        void delete(String monitorTypeId, Callback<String> callback);
    }
}
