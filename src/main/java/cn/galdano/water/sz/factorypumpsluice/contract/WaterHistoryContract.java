/*
 * Declares the same Model, View and Presenter methods as WaterDetailContract with identical
 * signatures, but as distinct nested types, so an implementation of one cannot stand in for the
 * other.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

import java.util.List;

public interface WaterHistoryContract {
    interface Model {
        void getWaterFactoryLists(Callback<List<WaterInfo>> callback);

        void getWaterFactoryById(String id, Callback<WaterInfo> callback);

        /**
         * The time is one String, unlike HistoryContract, which takes a start and an end time.
         */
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
