/*
 * Splits the daily-log screen into view, presenter and model roles. The presenter takes a type
 * filter or an id, the model answers through a Callback, and the view receives the list or the
 * delete result.
 */
package cn.galdano.water.fz.daily.contract;

import cn.galdano.water.fz.daily.entity.DailyInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface DailyContract {

    interface View extends BaseView {
        void success(DailyInfo dailyInfo);
        void deleteSuccess(String result);

        void hideShowing();
        void showLoading();
        void showError();
    }

    interface Presenter {
        void getDailyList(String typeId);
        void deleteDailyById(String id);
    }

    interface Model {
        void getDailyList(String typeId, Callback<DailyInfo> callback);
        void deleteDailyById( String id , Callback<String> callback);
    }

}
