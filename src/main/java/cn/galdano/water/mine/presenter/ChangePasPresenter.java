/*
 * Drives the password change screen. It shows loading, passes the old, new and confirmation
 * passwords to ChangePasModel, and on success notifies the view and toasts the server's message.
 * Errors are only toasted. Hiding the loading indicator in onComplete is guarded by an attach
 * check, so a detached view is not touched there.
 */
package cn.galdano.water.mine.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.contract.ChangePasContract;
import cn.galdano.water.mine.model.ChangePasModel;
import cn.galdano.water.util.ToastUtils;

public class ChangePasPresenter extends BasePresenter<ChangePasContract.View> implements ChangePasContract.Presenter {

    private ChangePasContract.Model model = new ChangePasModel();

    @Override
    public void ChangePas(String old_password, String new_password, String comfirm_password) {
        // Without an attached view nothing is sent, since the flow starts by calling the view.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.ChangePas(old_password, new_password, comfirm_password, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                getView().ChangePasSuccess();
                ToastUtils.showToast(response);
                getView().hideShowing();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideShowing();
                }
            }
        });
    }
}
