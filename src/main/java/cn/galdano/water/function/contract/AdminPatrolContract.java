/*
 * Declares the view, presenter and model interfaces for listing patrol plans and deleting one by
 * id. Each model call reports through a Callback typed like the view method that takes its result.
 */
package cn.galdano.water.function.contract;

import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface AdminPatrolContract {
    interface View extends BaseView {

        /**
         * Gets the whole plan list as one AdminPatrolInfo.
         */
        void showPlanList(AdminPatrolInfo data);

        void deletePlanSuccess(String msg);

    }

    interface Presenter {

        void PlanList();

        void deletePlan(String id);

    }

    interface Model {

        void getPlanList(Callback<AdminPatrolInfo> callBack);

        void deletePlan(String id, Callback<String> callBack);

    }
}
