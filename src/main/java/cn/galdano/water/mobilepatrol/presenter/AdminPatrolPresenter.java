/*
 * Presenter for the admin plan screen: it asks AdminPatrolModel for the plan list or to delete a
 * plan, and hands the results to the attached view. Each request shows loading first and hides it
 * in onComplete, and failures only raise a toast.
 */
package cn.galdano.water.mobilepatrol.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.contract.AdminPatrolContract;
import cn.galdano.water.function.entity.AdminPatrolInfo;
import cn.galdano.water.mobilepatrol.model.AdminPatrolModel;
import cn.galdano.water.util.ToastUtils;

public class AdminPatrolPresenter extends BasePresenter<AdminPatrolContract.View> implements AdminPatrolContract.Presenter {

    private static String TAG = "WholePresenter";
    private AdminPatrolContract.Model model = new AdminPatrolModel();

    @Override
    public void PlanList() {

        // Without an attached view nothing is requested, so no loading indicator is left showing.
        if(!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.getPlanList(new Callback<AdminPatrolInfo>() {
            @Override
            public void onSuccess(AdminPatrolInfo result) {
                // The view may have detached while the request was running, so it is checked again
                // before use.
                if(getView() != null){
                    getView().showPlanList(result);
                }
            }

            @Override
            public void onFailure(String str) {
                ToastUtils.showToast(str);
            }

            @Override
            public void onComplete() {
                if(getView() != null){
                    getView().hideShowing();
                }
            }
        });

    }

    @Override
    public void deletePlan(String planID) {

        if(!isViewAttached()){
            return;
        }
        getView().showLoading();
        // The view receives whatever string the model reports for a successful deletion.
        model.deletePlan(planID, new Callback<String>(){
            @Override
            public void onSuccess(String result) {
                if(getView() != null){
                    getView().deletePlanSuccess(result);
                }
            }

            @Override
            public void onFailure(String str) {
                ToastUtils.showToast(str);
            }

            @Override
            public void onComplete() {
                if(getView() != null){
                    getView().hideShowing();
                }
            }
        });
    }

}
