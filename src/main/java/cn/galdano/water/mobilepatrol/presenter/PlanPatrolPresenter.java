/*
 * Forwards the plan-patrol list, delete and add requests to the model and hands each result
 * straight to the view. Each request method returns early when no view is attached, then shows the
 * loading indicator. It then gives the model a callback: success calls the matching view method,
 * failure shows the message as a toast, and completion hides the indicator. Apart from the model,
 * the presenter keeps no data of its own.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.PlanPatrolContract;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.mobilepatrol.model.PlanPatrolModel;
import cn.galdano.water.util.ToastUtils;

public class PlanPatrolPresenter extends BasePresenter<PlanPatrolContract.View> implements PlanPatrolContract.Presenter {
    private PlanPatrolContract.Model model;
    private static String TAG = PlanPatrolPresenter.class.getSimpleName();

    public PlanPatrolPresenter() {
        model = new PlanPatrolModel();
    }

    @Override
    public void PlanList() {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.getPlanList(new Callback<PlanPatrolEntity>() {
            @Override
            public void onSuccess(PlanPatrolEntity data) {
                // The view may have been detached by the time the answer arrives, so every
                // callback checks for it before calling it.
                if (getView() != null)
                    getView().showPlanList(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (getView() != null)
                    getView().hideShowing();
            }
        });
    }

    @Override
    public void deletePlan(String id) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.deletePlan(id, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null)
                    getView().deletePlanSuccess(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (getView() != null)
                    getView().hideShowing();
            }
        });
    }

    @Override
    public void addPlan(UploadPatrolInfo info) {
        if (!isViewAttached())
            return;
        getView().showLoading();
        model.addPlan(info, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null)
                    getView().addPlanSuccess(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                if (getView() != null)
                    getView().hideShowing();
            }
        });
    }
}
