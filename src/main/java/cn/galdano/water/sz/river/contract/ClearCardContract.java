/*
 * Defines the roles for listing clear-card records filtered by region code, water code and a date
 * range. The presenter takes the same four filters, and the model returns the list through a
 * callback. The view is told when data is ready and shows or hides loading.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.ClearCardInfo;

import java.util.List;

public interface ClearCardContract {
    interface Model{
        void getAllClearCard(String regionCode, String waterCode,String dateFrom,String dateTo, Callback<List<ClearCardInfo>> callback);
    }
    interface Presenter{
        void getAllClearCard(String regionCode,String waterCode,String dateFrom,String dateTo);
    }
    interface View extends BaseView{
        void initDataCompleted();
        /**
         * showLoading and hideShowing are redeclared from BaseView, so a presenter can call them
         * through this View type.
         */
        @Override
        void hideShowing();
        @Override
        void showLoading();
    }

}
