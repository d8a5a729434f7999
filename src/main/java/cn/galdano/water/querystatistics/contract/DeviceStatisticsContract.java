/*
 * Defines the MVP roles for device statistics. The presenter loads device types for a river id and
 * statistics for a time string. The model returns results through Callback, and the view receives
 * the statistics object but gets no data through showData.
 */
package cn.galdano.water.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.entity.DeviceStatistics;
import cn.galdano.water.querystatistics.entity.DeviceType;

import java.util.List;

public interface DeviceStatisticsContract {

    interface View extends BaseView {

        void showData();

        void showStatistics(DeviceStatistics deviceStatistics);
    }

    interface Presenter {

        void loadData(int river_id);

        void loadStatistics(String time);
    }

    interface Model {

        void getData(int river_id, Callback<List<DeviceType>> callback);

        /**
         * The model delivers the statistics asynchronously through the callback rather than
         * returning them.
         */
        void laodStatistics(String time, Callback<DeviceStatistics> callback);
    }
}
