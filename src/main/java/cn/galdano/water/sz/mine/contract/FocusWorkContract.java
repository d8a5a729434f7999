/*
 * Defines the followed-work feature: the presenter loads, adds and removes followed items and
 * requests an order by id and username. The model returns FocusInfo items or string results
 * through callbacks. The view has one success hook for each action.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.FocusInfo;

import java.util.List;

public interface FocusWorkContract {


    interface Presenter{
        void loadGetFocus();
        void loadAddFocus(int id);
        void loadDelFocus(int id);
        void loadOrder(int id, String username);
    }

    interface Model {
        /**
         * Returns the list through the callback.
         */
        void getFocus(Callback<List<FocusInfo>> callback);
        /**
         * The add, delete and order calls report a string result; only the view's success hooks
         * signal completion.
         */
        void addFocus(int id, Callback<String> callback);
        void delFocus(int id, Callback<String> callback);
        void getOrder(int id, String username, Callback<String> callback);
    }

    interface View extends BaseView {
        void getFocusSuccess();
        void addFocusSuccess();
        void delFocusSuccess();
        void getOrderSuccess();
    }
}
