/*
 * Declares the roles for listing an event's emergency materials; the model answers with a list
 * through a Callback, while the view's showData receives no data.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;

import java.util.List;

public interface EmergencyMaterialsContract {
    interface View extends BaseView {
        void showData();
    }

    interface Presenter{
        void loadData(String eventId);
    }

    interface Model {
        void getMaterialsList(String eventId, Callback<List<EmergencyMaterials>> callback);
    }
}
