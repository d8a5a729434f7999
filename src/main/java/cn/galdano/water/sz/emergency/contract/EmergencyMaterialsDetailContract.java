/*
 * Declares the roles for one materials entry's detail screen: loading it by id and deleting it by
 * id.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;

public interface EmergencyMaterialsDetailContract {
    interface View extends BaseView {
        void showData(EmergencyMaterials data);
        void deleteSuccess();
    }

    interface Presenter {
        void loadData(String id);
        void deleteMaterials(String id);
    }

    interface Model {
        void getMaterialsById(String id, Callback<EmergencyMaterials> callback);
        /**
         * The delete outcome comes back as a String through the Callback, and the view hears of it
         * only via deleteSuccess.
         */
        void deleteMaterials(String id, Callback<String> callback);
    }
}
