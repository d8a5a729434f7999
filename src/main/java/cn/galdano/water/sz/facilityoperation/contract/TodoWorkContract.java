/*
 * Declares the roles of a work list screen with focus marks. The presenter covers listing, adding
 * and deleting focus entries, taking an order with a remark, and paged listing by status and start
 * time, while the view gets one success method per action.
 */
package cn.galdano.water.sz.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.facilityoperation.entity.FocusInfo;
import cn.galdano.water.facilityoperation.entity.OrderInfo;

import java.util.List;

public interface TodoWorkContract {

    interface View extends BaseView {

        void getFocusSuccess(List<FocusInfo> dataMapFacilityInfo);

        void delFocusSuccess();

        void showData();

        void addFocusSuccess();

        void getOrderSuccess();

        void onLoadMoreCompleted(List<OrderInfo> task);

    }

    interface Presenter {

        void loadGetFocus();

        void loadDelFocus(int id);

        void loadAddFocus(int id);

        void loadOrder(int id, String remark);

        void loadAllList(String status, String startTime);

        /**
         * Carries the same status and start time filters as loadAllList but no page number, so the
         * implementation keeps the page position between calls.
         */
        void loadMore(String status, String startTime);
    }

    interface Model {

        int getCount();

        void getFocus(Callback<List<FocusInfo>> callback);

        void delFocus(int id, Callback<String> callback);

        void addFocus(int id, Callback<String> callback);

        void getOrder(int id, String remark, Callback<String> callback);

        void getAllList(int page, int count, String status, String startTime, Callback<List<OrderInfo>> callback);

    }


}
