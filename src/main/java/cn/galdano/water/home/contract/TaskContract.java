/*
 * Declares the MVP roles for the task screen: the presenter loads tasks and pending orders through
 * the model and turns each Callback result into a View call to showData, receiveSuccess or
 * showOrder.
 */
package cn.galdano.water.home.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.OrderDesc;
import cn.galdano.water.home.entity.TaskInfo;

import java.util.List;

public interface TaskContract {
    interface View extends BaseView{
        void showData();
        void receiveSuccess();
        void showOrder(List<OrderDesc> list);
    }

    interface Presenter{
        void loadData(int num);
        void loadOrder(int taskId);
        void loadData2();
        void getOrder(int taskId, String progress);
    }

    interface Model{
        void getTaskList(int num, Callback<List<TaskInfo>> callback);
        void getOrder(int taskId, Callback<String> callback);
        void getOrderDesc(Callback<List<OrderDesc>> callback);
        /**
         * This overload of getOrder takes a progress value as well as the task id; the
         * two-argument form takes only the id.
         */
        void getOrder(int taskId, String progress, Callback<String> callback);
    }
}
