/*
 * Defines the roles for loading one clear-card record by id. The model delivers the record through
 * a callback, and the view is told to show it.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.ClearCardInfo;

public interface ClearCardDetailContract {
    interface Model {
        void getClearCard(String id, Callback<ClearCardInfo> callback);
    }

    interface Presenter {
        void loadData(String id);
    }

    interface View extends BaseView {
        void showData();
    }
}
