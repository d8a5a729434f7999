/*
 * Declares the roles for loading one InstallInfo by string id; the model delivers it through a
 * Callback, and showData is the view's entry that takes a single record.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.InstallInfo;

public interface InstallDetailContract {
    interface View extends BaseView {
        void showData(InstallInfo info);
    }
    interface Model {
        void getInstallInfo(String id, Callback<InstallInfo> callback);
    }
    interface Presenter {
        void loadData(String id);
    }
}
