/*
 * Submits a registration built from RegisteInfo through RegistModel and reports back to the
 * attached view. The result string goes to success(), failure messages and network errors become
 * toasts, and the loading indicator shown before the request is hidden in onComplete.
 */
package cn.galdano.water.fz.citizen.presenter;

import cn.galdano.water.fz.citizen.contract.RegisteContract;
import cn.galdano.water.fz.citizen.entity.RegisteInfo;
import cn.galdano.water.fz.citizen.model.RegistModel;
import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.util.ToastUtils;

public class RegistPresenter extends BasePresenter<RegisteContract.View> implements RegisteContract.Presenter {

    private static final String TAG = "LoginPresenter";

    private RegisteContract.Model model=new RegistModel();

    @Override
    public void regist(RegisteInfo info) {
        if (!isViewAttached()){
            return;
        }
        getView().showLoading();

        model.regist(info, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The string the model returns is forwarded unchanged; the presenter does not
                // interpret it.
                getView().success(s);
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
                getView().hideShowing();
            }
        });
    }
}
