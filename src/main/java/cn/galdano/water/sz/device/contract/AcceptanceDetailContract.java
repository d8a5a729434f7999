/*
 * Declares the roles for loading one AcceptanceInfo by string id; the model passes the record to a
 * Callback, and the view's showData is the entry that takes a single record.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;

public interface AcceptanceDetailContract {
    interface View extends BaseView {
        void showData(AcceptanceInfo info);
    }
    interface Model {
        void getAcceptanceInfo(String id, Callback<AcceptanceInfo> callback);
    }
    interface Presenter {
        void loadData(String id);
    }
}
