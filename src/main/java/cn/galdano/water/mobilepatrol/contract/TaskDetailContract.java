/*
 * Declares roles for one task's detail screen. The Model loads the task, its devices and its
 * patrol points by order id, submits collected data as strings and records a punch-card location.
 * loadData and loadTaskInfo take the order id, but loadSurDeviceList does not, so the id must be
 * available to the presenter without being passed. Results reach the View through five display and
 * status methods.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolPointInfo;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.util.List;

public interface TaskDetailContract {
    interface Model {
        void loadTaskInfo(int orderId, Callback<PatrolTaskInfo> callback);

        void getSurDevice(int orderId, Callback<SurDeviceInfo> callback);

        void getPatrolPoint(int orderId, Callback<List<PatrolPointInfo>> callback);

        void submit(String str, String upload_info, String order_id, Callback<String> callback);

        /**
         * Latitude and longitude travel as strings rather than numbers, and no order id
         * accompanies them.
         */
        void punchCard(String latitude, String longitude, Callback<String> callback);
    }

    interface Presenter {
        void loadData(int orderId);

        void loadTaskInfo(int orderId);

        void loadSurDeviceList();

        void submit(String str, String upload_info, String order_id);

        void punchCard(String latitude, String longitude);
    }

    interface View extends BaseView {
        void showData();

        void showDeviceAndSurInfo();

        void loadTaskInfoSuccess(PatrolTaskInfo patrolTaskInfo);

        void submitSuccess();

        void setStatus(int status);
    }
}
