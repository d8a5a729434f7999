/*
 * Declares roles for a paged, filterable patrol task list. loadData and loadMore pass a keyword
 * and status, while the Model's getList also needs pn and userId, which the presenter supplies
 * itself. getCount returns directly, unlike the Callback-based calls.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;

import java.util.List;

public interface RiverPatrolContract {
    interface Model {
        void getList(int pn, int status, String keyword, int userId, Callback<List<PatrolTaskInfo>> callback);

        void getOrder(int orderId, Callback<String> callback);

        int getCount();
    }

    interface Presenter {
        void loadData(String keyword, int status);

        void loadMore(String keyword, int status);

        void loadOrder(int orderId);
    }

    interface View extends BaseView {
        void initDataCompleted();

        void onLoadMoreCompleted(List<PatrolTaskInfo> dataInfo);

        void receiveSuccess();
    }
}
