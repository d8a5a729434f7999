/*
 * Sends a password change through the model and drives the attached view: it returns at once when
 * no view is attached, otherwise shows loading, forwards the three password strings, and on
 * success tells the view, toasts the returned message and hides loading.
 */
package cn.galdano.water.sz.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.contract.ChangePasContract;
import cn.galdano.water.sz.mine.model.ChangePasModel;
import cn.galdano.water.util.ToastUtils;

public class ChangePasPresenter extends BasePresenter<ChangePasContract.View> implements ChangePasContract.Presenter{
    private ChangePasContract.Model model=new ChangePasModel();

    @Override
    public void ChangePas(String oldPassword, String newPassword, String confirmPassword) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();
        model.ChangePas(oldPassword, newPassword, confirmPassword, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                getView().ChangePasSuccess();
                ToastUtils.showToast(result);
                getView().hideShowing();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                // The request may finish after the view has detached, so attachment is checked
                // again before hiding loading.
                if (isViewAttached()){
                    getView().hideShowing();
                }
            }
        });
    }
}
