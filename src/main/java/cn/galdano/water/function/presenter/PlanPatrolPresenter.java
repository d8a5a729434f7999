/*
 * Serves the patrol plan screen: listing plans, deleting one by id, and adding a new one from an
 * UploadPatrolInfo. Every method first checks for an attached view, then shows the loading
 * indicator and passes a Callback to the PlanPatrolModel created in the constructor. Successful
 * results go to a view method specific to each operation. Failures and network errors become
 * toasts, and onComplete hides the indicator.
 */
package cn.galdano.water.function.presenter;

import cn.galdano.water.function.contract.PlanPatrolContract;
import cn.galdano.water.function.entity.PlanPatrolEntity;
import cn.galdano.water.function.entity.UploadPatrolInfo;
import cn.galdano.water.function.model.PlanPatrolModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class PlanPatrolPresenter extends BasePresenter<PlanPatrolContract.View> implements PlanPatrolContract.Presenter {
    private static String TAG = "WholePresenter";
    private PlanPatrolContract.Model model;

    public PlanPatrolPresenter() {
        model = new PlanPatrolModel();
    }

    @Override
    public void PlanList() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // No arguments are passed, so which plans come back is decided entirely inside the model.
        model.getPlanList(new Callback<PlanPatrolEntity>() {
            @Override
            public void onSuccess(PlanPatrolEntity bean) {
                if (getView() != null) {
                    getView().showPlanList(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void deletePlan(String id) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // The id is passed through unchecked, so a null or empty id reaches the model as is.
        model.deletePlan(id, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getView() != null) {
                    getView().deletePlanSuccess(str);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

    @Override
    public void addPlan(UploadPatrolInfo mUploadInfo) {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        // mUploadInfo is handed to the model as given, with no validation here, so any required
        // fields must be filled in by the caller.
        model.addPlan(mUploadInfo, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                if (getView() != null) {
                    getView().addPlanSuccess(str);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().hideShowing();
                }
            }
        });
    }

}
