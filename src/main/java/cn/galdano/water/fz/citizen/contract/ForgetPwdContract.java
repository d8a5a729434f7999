/*
 * Declares the password-reset roles: Presenter.forget takes a ForgetPwdInfo, Model.forget reports
 * a String result through a Callback, and View.success receives a message String.
 */
package cn.galdano.water.fz.citizen.contract;

import cn.galdano.water.fz.citizen.entity.ForgetPwdInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface ForgetPwdContract {

    interface View extends BaseView {
        void success(String msg);
    }

    interface Model {
        void forget(ForgetPwdInfo info, Callback<String> callback);
    }

    interface Presenter {
        void forget(ForgetPwdInfo loginInfo);
    }
}
