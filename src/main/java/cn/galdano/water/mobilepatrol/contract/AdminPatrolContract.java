/*
 * Declares the model, presenter and view roles for listing and deleting admin patrol plans; Model
 * calls answer through a Callback, while Presenter calls return nothing and report back through
 * View methods.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.function.entity.AdminPatrolInfo;

/**
 * 管理员巡河任务列表
 */

public interface AdminPatrolContract {

    interface Model {
        void getPlanList(Callback<AdminPatrolInfo> callback);
        void deletePlan(String id, Callback<String> callback);
    }

    interface Presenter {
        void PlanList();
        void deletePlan(String id);
    }

    interface View extends BaseView {
        void showPlanList(AdminPatrolInfo info);
        void deletePlanSuccess(String id);

    }
}
