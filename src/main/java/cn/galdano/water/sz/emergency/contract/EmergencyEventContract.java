/*
 * Declares the view, presenter and model roles for listing an event's emergency records; the model
 * answers through a Callback with a list, and the view's showData takes no data.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;

import java.util.List;

public interface EmergencyEventContract {
    interface View extends BaseView {
        void showData();
    }

    interface Presenter{
        void loadData(String eventId);
    }

    interface Model {
        void getEmergencyInfoList(String eventId, Callback<List<EmergencyInfo>> callback);
    }
}
