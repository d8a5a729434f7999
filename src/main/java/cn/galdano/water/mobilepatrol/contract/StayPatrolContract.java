/*
 * Declares roles for a paged patrol task list. The Model's getList takes patrolerId, pn, sn and
 * type, but the Presenter only receives a keyword and status, so the mapping between them happens
 * inside the presenter. getCount returns directly; the other Model calls answer through a
 * Callback.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;

import java.util.List;

public interface StayPatrolContract {
    interface Model {
        void getList(int patrolerId, int pn, String sn, int type, Callback<List<PatrolTaskInfo>> callback);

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

        void onLoadMoreCompleted(List<PatrolTaskInfo> patrolTaskInfo);

        void receiveSuccess();
    }
}
