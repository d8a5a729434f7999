/*
 * Declares the roles for a list of focused entries: fetching FocusInfo items, adding or removing
 * one by int id, and getOrder with a task type and an ids string. Each Presenter method matches a
 * Model method minus its callback, and the View has one success method per operation.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.FocusInfo;

import java.util.List;

public interface FocusWorkContract {

    interface View extends BaseView{

       void getFocusSuccess();

        void addFocusSuccess();

        void delFocusSuccess();

        void getOrderSuccess();

    }

    interface Model{

        void getFocus(Callback<List<FocusInfo>> callback);

        void addFocus(int id, Callback<String> callback);

        void delFocus(int id, Callback<String> callback);

        void getOrder(int task_type, String ids, Callback<String> callback);

    }

    interface Presenter{

        void loadGetFocus();

        void loadAddFocus(int id);

        void loadDelFocus(int id);

        void loadOrder(int task_type, String ids);

    }

}
