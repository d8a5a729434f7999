/*
 * Declares roles for an admin patrol flow: fetch the user, list all rivers, load and add patrol
 * info for a patrol id, upload pictures given as path strings and submit a PatrolRiverReport.
 * Model calls answer through a Callback, and the View receives only completion signals.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;
import cn.galdano.water.sz.mine.entity.User;

import java.util.List;

public interface RiverAdminPatrolContract {
    interface Model {
        void getUserInfo(
                Callback<User> callback);

        void getAllRiver(Callback<List<RiverInfo>> callback);

        void getPatrolInfo(int patrolId, Callback<List<PatrolRiverInfo>> callback);

        void reportPic(List<String> files, Callback<List<String>> callback);

        void addPatrolInfo(int riverId, int patrolId, Callback<String> callback);

        void report(PatrolRiverReport patrolRiverReport, Callback<String> callback);
    }

    interface Presenter {
        void getUserInfo();

        void loadRiver();

        void loadPatrolInfo(int patrolId);

        void addPatrolInfo(int riverId, int patrolId);

        /**
         * Takes no arguments, whereas Model.report needs a PatrolRiverReport, so the presenter has
         * to assemble one from state it keeps.
         */
        void report();
    }

    interface View extends BaseView {

        void showData();

        void addSuccess();

        void reportSuccess();
    }
}
