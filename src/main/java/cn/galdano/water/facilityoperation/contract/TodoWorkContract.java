/*
 * Declares the MVP contract for the to-do work-order list. Each Presenter method pairs with a
 * Model call whose Callback result reaches a View method. loadAllList leads to showData and
 * loadMore to onLoadMoreCompleted. The three focus operations lead to their success methods, and
 * loadOrder leads to getOrderSuccess. getCount exposes a count the Model keeps for paging.
 */
package cn.galdano.water.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.FocusInfo;
import cn.galdano.water.facilityoperation.entity.OrderInfo;

import java.util.List;

public interface TodoWorkContract {
    interface Model {
        /**
         * Takes count before pageSize, the reverse of the order in
         * DeviceQueryContract.getAllDevice.
         */
        void getAllList(int count, int pageSize, String state, String filter,
                        Callback<List<OrderInfo>> ordersCallback);

        int getCount();

        void getFocus(Callback<List<FocusInfo>> focusInfosCallback);

        void addFocus(int orderId, Callback<String> stringCallback);

        void delFocus(int orderId, Callback<String> stringCallback);

        /**
         * Sends the order id with the given content and answers with a String through the
         * Callback.
         */
        void getOrder(int id, String content, Callback<String> stringCallback);
    }

    interface Presenter {
        void loadAllList(String state, String filter);

        void loadMore(String state,String filter);

        void loadGetFocus();

        void loadAddFocus(int orderId);

        void loadDelFocus(int orderId);

        void loadOrder(int id, String content);
    }

    interface View extends BaseView {
        void showData();

        void onLoadMoreCompleted(List<OrderInfo> result);

        void getFocusSuccess(List<FocusInfo> data);

        void addFocusSuccess();

        void delFocusSuccess();

        void getOrderSuccess();
    }
}
