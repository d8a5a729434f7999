/*
 * Declares the roles for loading one RepairInfo by string id; the model delivers it through a
 * Callback, and showData is the view's entry that takes the single record.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.RepairInfo;

public interface RepairDetailContract {
    interface View extends BaseView {
        void showData(RepairInfo info);
    }
    interface Model {
        void getRepairInfo(String id, Callback<RepairInfo> callback);
    }
    interface Presenter {
        void loadData(String id);
    }
}
