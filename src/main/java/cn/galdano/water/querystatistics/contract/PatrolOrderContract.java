/*
 * Defines the MVP roles for a list of patrol orders for one river within a start and end time.
 */
package cn.galdano.water.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.querystatistics.entity.PatrolOrderInfo;

import java.util.List;

public interface PatrolOrderContract {

    interface View extends BaseView {

        void showData();
    }

    interface Presenter {

        /**
         * The presenter takes a status, but Model.getData has no status parameter, so status is
         * not passed to the model.
         */
        void loadData(int river_id, String startTime, String endTime, int status);
    }

    interface Model {

        void getData(int river_id, String startTime, String endTime, Callback<List<PatrolOrderInfo>> callback);
    }
}
