/*
 * Defines the interfaces for a task detail screen that loads patrol points and task info, records
 * punch cards and remarked submissions, and also fetches surrounding devices for a system. The
 * Model returns each result through a Callback. The View shows the points and task info, an int
 * status, and the combined device and surrounding-device info.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.util.List;

public interface TaskDetailContract2 {
    interface Presenter {
        void loadData(int taskId);

        void punchCard(String taskId, String pointId);

        void submit(String taskId, String pointId, String remark);

        void loadTaskInfo(int taskId);

        /**
         * Takes no systemId, while the Model's getSurDevice needs one, so the presenter must
         * supply it.
         */
        void loadSurDeviceList();
    }

    interface Model {
        void getPatrolPoint(int taskId, Callback<List<PatrolPointInfo2>> callback);

        void punchCard(String taskId, String pointId, Callback<String> callback);

        void submit(String taskId, String pointId, String remark, Callback<String> callback);

        void loadTaskInfo(int taskId, Callback<PatrolTaskInfo> callback);

        void getSurDevice(int systemId,Callback<SurDeviceInfo> callback);
    }

    interface View extends BaseView {
        void showData();

        void submitSuccess();

        void loadTaskInfoSuccess(PatrolTaskInfo patrolTaskInfo);

        /**
         * Lets the presenter push an int status for the View to display.
         */
        void setStatus(int status);

        /**
         * Called once the surrounding-device list is ready to display along with the devices.
         */
        void showDeviceAndSurInfo();


    }


}
