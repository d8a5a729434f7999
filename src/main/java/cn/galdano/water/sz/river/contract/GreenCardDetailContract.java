/*
 * Defines the roles for loading one green-card record by id. The model returns it through a
 * callback, and the view is told to show it.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.GreenCardInfo;

public interface GreenCardDetailContract {
    interface Model{
        void getGreenCard(String id, Callback<GreenCardInfo> callback);
    }
    interface Presenter{
        void loadData(String id);
    }
    interface View extends BaseView{
        void showData();
    }
}
