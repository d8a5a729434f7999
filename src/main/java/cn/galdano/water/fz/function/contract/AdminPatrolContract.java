/*
 * Declares view, model and presenter interfaces for listing and deleting plans; each model method
 * returns through a Callback typed like its matching view method's argument, and presenter methods
 * drop the callback.
 */
package cn.galdano.water.fz.function.contract;

import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface AdminPatrolContract {
    interface View extends BaseView {
        void showPlanList(AdminPatrolInfo adminPatrolInfo);
        void deletePlanSuccess(String message);

    }

    interface Model {
        void getPlanList(Callback<AdminPatrolInfo>callback);
        void deletePlan(String plan_id, Callback<String>callback);
    }

    interface Presenter {
        void PlanList();
        void deletePlan(String plan_id);
    }
}
