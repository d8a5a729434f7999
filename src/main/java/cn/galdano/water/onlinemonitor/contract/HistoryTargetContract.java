/*
 * Declares the view, model and presenter roles for loading history records; loadAllHistory mirrors
 * the type, interval and targetId parameters of getAllHistory, minus the callback that receives
 * HistoryTarget lists.
 */
package cn.galdano.water.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.entity.HistoryTarget;

import java.util.List;

public interface HistoryTargetContract {
    interface  View extends BaseView{

        void showData();
    }
    interface  Model{
        void getAllHistory(int type,String interval,String targetId,Callback<List<HistoryTarget>> callback);
    }
    interface  Presenter{
        void loadAllHistory(int type,String interval,String targetId);

    }
}
