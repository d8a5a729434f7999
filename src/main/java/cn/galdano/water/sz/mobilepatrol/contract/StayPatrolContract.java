/*
 * Defines the interfaces for a paged list of pending patrol tasks. loadData fills the first page
 * and signals initDataCompleted, while loadMore hands the next batch to onLoadMoreCompleted.
 * loadOrder asks the Model for an order for a system.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;

import java.util.List;

public interface StayPatrolContract {

    interface View extends BaseView {

        void initDataCompleted();

        void onLoadMoreCompleted(List<PatrolTaskInfo> taskInfos);

        void receiveSuccess();
    }

    interface Model {
        /**
         * Returns synchronously, unlike the callback-based calls.
         */
        int getCount();

        /**
         * page selects the batch. configId and orderType filter and sort it within systemId.
         */
        void getList(int page, int systemId, String configId, int orderType, Callback<List<PatrolTaskInfo>> callback);

        void getOrder(int systemId, Callback<String> callback);
    }

    interface Presenter {
        void loadData(String configId, int systemId);

        void loadMore(String configId, int systemId);

        void loadOrder(int systemId);

    }
}
