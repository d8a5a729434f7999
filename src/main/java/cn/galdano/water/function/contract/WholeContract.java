/*
 * Declares the view, presenter and model interfaces for a list filtered by a type and a start and
 * end time, plus accepting a patrol by id. The list arrives as a ListNewInfo and the acceptance as
 * a message string.
 */
package cn.galdano.water.function.contract;

import cn.galdano.water.function.entity.ListNewInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface WholeContract {
    interface View extends BaseView {

        void showData(ListNewInfo data);

        void acceptPatrolSuccess(String msg);

    }

    interface Presenter {

        void acceptPatrol(String itemId);

        void loadData(String type, String start_time, String end_time);

    }

    interface Model {

        void acceptPatrol(String id, Callback<String> callBack);

        void getList(String type, String start_time, String end_time, Callback<ListNewInfo> callBack);

    }
}
