/*
 * Drives the admin patrol screen. Each public method checks that a view is attached, shows the
 * loading indicator, then hands a request to AdminPatrolModel together with a Callback. The
 * callback sends a successful result to the view and shows failure messages, or a fixed
 * network-error text, as a toast. It hides the indicator in onComplete. The model is created once
 * in the constructor and shared by both operations, so listing and deleting plans follow the same
 * show-then-hide sequence.
 */
package cn.galdano.water.function.presenter;

import cn.galdano.water.function.contract.AdminPatrolContract;
import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.function.model.AdminPatrolModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class AdminPatrolPresenter extends BasePresenter<AdminPatrolContract.View> implements AdminPatrolContract.Presenter {
    private static String TAG = "WholePresenter";
    private AdminPatrolContract.Model model;

    public AdminPatrolPresenter() {
        model = new AdminPatrolModel();
    }

    @Override
    public void PlanList() {
        // Returning before showLoading means no request is sent and no indicator is left on screen
        // when there is no view.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.getPlanList(new Callback<AdminPatrolInfo>() {
            @Override
            public void onSuccess(AdminPatrolInfo bean) {
                // The view is looked up again here rather than captured, so a view detached
                // between the request and the reply is skipped.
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
        model.deletePlan(id,new Callback<String>() {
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


}
