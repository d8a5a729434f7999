/*
 * Defines the MVP roles for patrol statistics. The presenter loads the statistics for one river
 * and time range, and it loads the river list separately, which is presumably where a river id
 * comes from. Both model calls answer through Callback.
 */
package cn.galdano.water.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.entity.PatrolStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;

import java.util.List;

public interface PatrolStatisticsContract {

    interface View extends BaseView {

        void showData();
    }

    interface Presenter {

        void loadData(int river_id, String startTime, String endTime);

        void loadRiver();
    }

    interface Model {

        void getData(int river_id, String startTime, String endTime, Callback<PatrolStatisticsInfo> callback);

        void getRiver(Callback<List<RiverInfo>> callback);
    }
}
