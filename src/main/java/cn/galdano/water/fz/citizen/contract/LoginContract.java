/*
 * Declares the login roles: the Model reports a LoginInfo through a Callback for a given username
 * and password, and View.success receives that LoginInfo.
 */
package cn.galdano.water.fz.citizen.contract;

import cn.galdano.water.fz.citizen.entity.LoginInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface LoginContract {

    interface View extends BaseView {
        void success(LoginInfo loginInfo);
    }

    interface Model {
        void login(String username, String pwd, Callback<LoginInfo> callback);
    }

    // view层调用此接口中的方法
    interface Presenter {
        void login(String username, String pwd);
    }

}
