/*
 * Declares roles for a plan list that can be fetched, deleted by id and added to from an
 * UploadPatrolInfo. Each Model call answers through a Callback. Each Presenter call has a matching
 * Model call, and its outcome reaches one View method.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;

/**
 * 任务列表
 */

public interface PlanPatrolContract {

    interface Model {
        void getPlanList(Callback<PlanPatrolEntity> callback);
        void deletePlan(String id, Callback<String> callback);
        void addPlan(UploadPatrolInfo uploadPatrolInfo,Callback<String> callback);
    }

    interface Presenter {
        void PlanList();
        void deletePlan(String id);
        void addPlan(UploadPatrolInfo uploadPatrolInfo);
    }

    interface View extends BaseView {
        void showPlanList(PlanPatrolEntity entity);
        void deletePlanSuccess(String id);
        void addPlanSuccess(String msg);

    }
}
