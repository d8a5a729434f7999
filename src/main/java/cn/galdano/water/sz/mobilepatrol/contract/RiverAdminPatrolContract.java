/*
 * Defines the interfaces for river patrols. They cover loading rivers and the user, opening and
 * closing a patrol, loading a river's patrol records, and sending a report with pictures. Model
 * results come back through Callbacks.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolRiverReport;
import cn.galdano.water.mobilepatrol.entity.RiverInfo;

import java.util.List;

public interface RiverAdminPatrolContract{

    interface View extends BaseView{
        void showData();

        void addSuccess();

        /**
         * Called on the View after a patrol is closed, separately from reportSuccess.
         */
        void closePatrol();

        void reportSuccess();
    }

    interface Model{
        void getAllRiver(Callback<List<RiverInfo>> callback);

        void getUserInfo(Callback<User> callback);

        /**
         * Opens a patrol for a river under a systemId. The View is then notified through
         * addSuccess.
         */
        void addPatrolInfo(int systemId,int riverId,Callback<String> callback);

        void getPatrolInfo(int riverId,Callback<List<PatrolRiverInfo>> callback);

        /**
         * Closes a patrol by patrolId. The presenter's closePatrol takes no ids, so it must supply
         * them from its own state.
         */
        void closePatrol(int systemId,int patrolId,Callback<String> callback);


        void report(PatrolRiverReport patrolRiverReport, Callback<String> callback);

        /**
         * Uploads picture paths. The returned strings can then be placed in a PatrolRiverReport
         * before report.
         */
        void reportPic(List<String> path, Callback<List<String>> callback);
    }

    interface Presenter{
        void loadRiver();

        void getUserInfo();

        void addPatrolInfo(int systemId,int riverId);

        void loadPatrolInfo(int riverId);

        void closePatrol();

        void report();

    }
}
