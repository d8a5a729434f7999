/*
 * Declares the same login roles as the Fz contract, but on the base.mvp types, returning an
 * SzLoginResult, and with a view that has no error method.
 */
package cn.galdano.water.login.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.login.entity.SzLoginResult;

public interface SzLoginContract {

    interface Model{
        void login(String username, String password, Callback<SzLoginResult> callback);
    }

    interface Presenter{
        void login(String username,String password);
    }

    interface View extends BaseView{
        void success();
        void showLoading();
        void hideShowing();
    }
}
