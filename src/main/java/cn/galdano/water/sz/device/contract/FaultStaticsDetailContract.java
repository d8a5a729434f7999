/*
 * Declares the roles for loading and for deleting one FaultStaticsInfo by string id; each model
 * call answers through a Callback, the delete with a String, and the view has separate entries for
 * the loaded record and for a finished deletion.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;

public interface FaultStaticsDetailContract {
    interface View extends BaseView {
        void showData(FaultStaticsInfo info);

        void deleteSeccess();
    }
    interface Model {
        void getFaultStaticsInfo(String id, Callback<FaultStaticsInfo> callback);

        void delete(String id, Callback<String> callback);
    }
    interface Presenter {
        void loadData(String id);

        void delete(String id);
    }
}
