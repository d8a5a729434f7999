/*
 * Defines the interfaces for a task's detail screen. It loads the task's patrol points and task
 * info by int taskId, and records a punch card or a remarked submission per point by string ids.
 * The Model answers through Callbacks, and the View gets showData, submitSuccess or the loaded
 * PatrolTaskInfo.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;

import java.util.List;

public interface TaskDetailContract {
    interface Presenter {
        void loadData(int taskId);

        /**
         * Takes string ids, while loading uses an int taskId, so callers convert between the two.
         */
        void punchCard(String taskId, String pointId);

        void submit(String taskId, String pointId, String remark);

        void loadTaskInfo(int taskId);
    }

    interface Model {
        void getPatrolPoint(int taskId, Callback<List<PatrolPointInfo2>> callback);

        void punchCard(String taskId, String pointId, Callback<String> callback);

        void submit(String taskId, String pointId, String remark, Callback<String> callback);

        void loadTaskInfo(int taskId, Callback<PatrolTaskInfo> callback);
    }

    interface View extends BaseView {
        void showData();

        void submitSuccess();

        /**
         * Receives the loaded PatrolTaskInfo directly, while points are shown through showData.
         */
        void loadTaskInfoSuccess(PatrolTaskInfo patrolTaskInfo);
    }


}
