/*
 * Contract for water factory data with three request kinds: the full list, one record by id, and
 * history for a single time string. Each model call answers through a Callback, and each kind has
 * its own view success method carrying that result.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

import java.util.List;

public interface WaterDetailContract {
    interface Model {
        void getWaterFactoryLists(Callback<List<WaterInfo>> callback);

        /**
         * Ids here are Strings, whereas DetailContract and HistoryContract take int ids for the
         * same WaterInfo type.
         */
        void getWaterFactoryById(String id, Callback<WaterInfo> callback);

        void getHostoryByTime(String time, Callback<List<WaterInfo>> callback);
    }

    interface View extends BaseView {
        void onSuccess(List<WaterInfo> waters);

        void onSuccessById(WaterInfo water);

        void onSuccessHostoryByTime(List<WaterInfo> waters);
    }

    interface Presenter {
        void getWaterFactoryLists();

        void getWaterFactoryId(String id);

        void getHostoryByTime(String time);
    }

}
