/*
 * Defines the MVP roles for listing devices filtered by an int type and an int is_active flag,
 * returned through Callback.
 */
package cn.galdano.water.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.entity.DeviceInfo;

import java.util.List;

public interface ShowDeviceContract {

    interface View extends BaseView {

        void showData();
    }

    interface Presenter {

        void loadData(int type, int is_active);
    }

    interface Model {

        void getData(int type, int is_active, Callback<List<DeviceInfo>> callback);
    }
}
