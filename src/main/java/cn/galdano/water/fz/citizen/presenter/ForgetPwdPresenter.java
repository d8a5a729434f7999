/*
 * Sends a forgotten-password request built from a ForgetPwdInfo to ForgetPwdModel and maps the
 * callback outcomes onto the attached view. A success string goes to the view, failure and error
 * messages become toasts, and the loading indicator shown before the call is hidden in onComplete.
 */
package cn.galdano.water.fz.citizen.presenter;

import cn.galdano.water.fz.citizen.contract.ForgetPwdContract;
import cn.galdano.water.fz.citizen.entity.ForgetPwdInfo;
import cn.galdano.water.fz.citizen.model.ForgetPwdModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private ForgetPwdContract.Model model=new ForgetPwdModel();

    @Override
    public void forget(ForgetPwdInfo info) {
        // With no view attached the request is not sent at all, so no loading indicator is left
        // showing.
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        model.forget(info, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                getView().success(s);
            }

            @Override
            public void onFailure(String msg) {
                // The view gets no callback on failure; its loading state is cleared in
                // onComplete.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("net error");
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
