/*
 * Defines the home screen's MVP contract: the presenter takes user requests, calls the matching
 * Model method with a Callback, and reports results back through the View. The two read calls
 * return history data or lists of CurrentCardInfo. The two delete calls return a result string.
 */
package cn.galdano.water.fz.home.contract;

import cn.galdano.water.fz.home.entity.CurrentCardInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.entity.HostoryInfo;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView {

        void success(HostoryInfo hostoryInfo);

        /**
         * Overloads success(HostoryInfo); the presenter sends the work-card list here, while the
         * patrol list goes to showData.
         */
        void success(List<CurrentCardInfo> data);

        void showData(List<CurrentCardInfo> data);

        void  deleteWorkCardSuccess(String result);

        void deletePatrolSuccess(String result);
    }

    interface Model {
         void getHomeData(List<String> bnms, String username, String starttime, String endtime, String interval, Callback<HostoryInfo> callback);
         void getWorkCards(String userId, Callback<List<CurrentCardInfo>> callback);

        void getList(String type, String userId, String date, Callback<List<CurrentCardInfo>> callback);

        void  deleteWorkCardCellect(String id,Callback<String> callback);
        void deletePatrolCellect(String id,Callback<String> callback);
    }

    interface Presenter {
          void getHomeData(List<String> bnms, String username, String starttime, String endtime, String interval);
        void getWorkCard(String userId);
        void loadData(String type, String userId, String date);
        void deleteWorkCard(String id);
        void deletePatrol(String id);
    }
}
