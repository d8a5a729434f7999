/*
 * Declares roles for a task detail screen whose patrol points arrive as PatrolPointInfo2 items.
 * The Model loads the task, its devices and its points by order id, submits string data and
 * records a punch-card position. loadSurDeviceList takes no id, so the presenter must hold one
 * from elsewhere. Outcomes reach the View through showData, showDeviceAndSurInfo,
 * loadTaskInfoSuccess, submitSuccess and setStatus.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo2;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.util.List;

public interface TaskDetailContract2 {
    interface Model {
        void loadTaskInfo(int orderId, Callback<PatrolTaskInfo> callback);

        void getSurDevice(int orderId, Callback<SurDeviceInfo> callback);

        /**
         * Points for the order come back as a List of PatrolPointInfo2 through the callback.
         */
        void getPatrolPoint(int orderId, Callback<List<PatrolPointInfo2>> callback);

        void submit(String str, String upload_info, String order_id, Callback<String> callback);

        void punchCard(String latitude, String longitude, Callback<String> callback);
    }

    interface Presenter {
        void loadData(int orderId);

        void loadTaskInfo(int orderId);

        void loadSurDeviceList();

        void submit(String str, String upload_info, String order_id);

        /**
         * Coordinates are strings here as well, with no order id attached.
         */
        void punchCard(String latitude,String longitude);
    }

    interface View extends BaseView {
        void showData();

        void showDeviceAndSurInfo();

        void loadTaskInfoSuccess(PatrolTaskInfo patrolTaskInfo);

        void submitSuccess();

        void setStatus(int status);
    }
}
