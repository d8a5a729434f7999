/*
 * Declares view, model and presenter interfaces for patrol plans: listing them as a
 * PlanPatrolEntity, deleting one by id, and adding one described by an UploadPatrolInfo.
 */
package cn.galdano.water.fz.function.contract;

import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface PlanPatrolContract {
    interface View extends BaseView {
        void showPlanList(PlanPatrolEntity planPatrolEntity);

        void deletePlanSuccess(String message);

        void addPlanSuccess(String message);
    }

    interface Model {
        void getPlanList(Callback<PlanPatrolEntity> callback);

        void deletePlan(String plan_id, Callback<String> callback);

        /**
         * Unlike deletePlan, adding sends a full UploadPatrolInfo, and the result comes back as a
         * String message for addPlanSuccess.
         */
        void addPlan(UploadPatrolInfo uploadPatrolInfo, Callback<String> callback);
    }

    interface Presenter {
        void PlanList();

        void deletePlan(String plan_id);

        void addPlan(UploadPatrolInfo uploadPatrolInfo);
    }
}
