/*
 * Defines the target detail screen: the presenter loads history by id, PT, date and type, and
 * loads online values by type. The model returns a list of HistoryTargetInfo or one
 * OnlineTargetInfo through callbacks. The view is told to show either one.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;

import java.util.List;

public interface TargetDetailContract {


    interface Presenter{
        /**
         * The presenter passes all four history parameters straight through to the model's
         * getHistoryTarget.
         */
        void loadHistoryTarget(int id,String PT,String Date,String type);
        void loadOnlineTarget(String type);
    }

    interface Model{
        void getHistoryTarget(int id,String PT, String Date,String type,Callback<List<HistoryTargetInfo>> callback);
        /**
         * Returns one OnlineTargetInfo through the callback, not a list.
         */
        void getOnlineTarget(String type,Callback<OnlineTargetInfo> callback);
    }

    interface View extends BaseView{
        void showHistoryTarget();
        void showOnlineTarget();
    }
}
