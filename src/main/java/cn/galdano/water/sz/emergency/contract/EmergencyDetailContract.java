/*
 * Declares the roles for one emergency record's detail screen: the model fetches an EmergencyInfo
 * by id through a Callback, and the view's showData receives it.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;

public interface EmergencyDetailContract {
    interface View extends BaseView {
        void showData(EmergencyInfo data);
    }

    interface Presenter{
        void loadData(String id);
    }

    interface Model {
        void getEmergencyById(String id, Callback<EmergencyInfo> callback);
    }
}
