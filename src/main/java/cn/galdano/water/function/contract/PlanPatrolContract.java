/*
 * Declares the view, presenter and model interfaces for patrol plans: fetching the plan list,
 * adding a plan from an UploadPatrolInfo body and deleting a plan by id. Each model call reports
 * through a Callback typed like the matching view method.
 */
package cn.galdano.water.function.contract;

import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface PlanPatrolContract {
    interface View extends BaseView {

        /**
         * Takes the same PlanPatrolEntity type that AddPlanDialog.setData reads its groups and
         * rivers from.
         */
        void showPlanList(PlanPatrolEntity data);

        void addPlanSuccess(String msg);

        void deletePlanSuccess(String msg);

    }

    interface Presenter {

        void PlanList();

        void addPlan(UploadPatrolInfo body);

        void deletePlan(String id);

    }

    interface Model {

        void getPlanList(Callback<PlanPatrolEntity> callBack);

        void addPlan(UploadPatrolInfo body, Callback<String> callBack);

        void deletePlan(String id, Callback<String> callBack);

    }
}
