/*
 * Declares the roles for listing FaultStaticsInfo filtered by rate, road and time strings, with
 * the model answering through a Callback and the presenter's loadData taking the same three
 * filters.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;

import java.util.List;

public interface FaultStaticsContract {
    interface View extends BaseView {
        /**
         * Passes no data, so the list is not handed to the view through this call.
         */
        void showData();
    }
    interface Model {
        void getFaultStaticsInfoList(String rate, String road, String time, Callback<List<FaultStaticsInfo>> callback);
    }
    interface Presenter {
        void loadData(String rate, String road, String time);
    }
}
