/*
 * Defines the MVP roles for one employee's performance detail, loaded by the patrol_employee id
 * and returned through Callback.
 */
package cn.galdano.water.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.entity.PerformanceDetailInfo;

public interface PerformanceDetailContract {

    interface View extends BaseView {

        void showData();
    }

    interface Presenter {

        void loadData(int patrol_employee);
    }

    interface Model {

        void getData(int patrol_employee, Callback<PerformanceDetailInfo> callback);
    }
}
