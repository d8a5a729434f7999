/*
 * Defines the roles for listing green-card records filtered by task id, status, region code, water
 * code and a date range. The presenter takes the same six filters, and the model returns the list
 * through a callback. The view is told when data is ready and shows or hides loading.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.GreenCardInfo;

import java.util.List;

public interface GreenCardContract {
    interface Model{
        void getAllGreenCard(String taskId, String status, String regionCode, String waterCode, String dateFrom, String dateTo, Callback<List<GreenCardInfo>> callback);
    }
    interface Presenter{
        void getAllGreenCard(String taskId, String status, String regionCode, String waterCode, String dateFrom, String dateTo);
    }
    interface View extends BaseView{
        void initDataCompleted();
        @Override
        void hideShowing();
        @Override
        void showLoading();
    }

}
