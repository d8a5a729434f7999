/*
 * Declares the three roles of the Fz login flow: the presenter takes credentials, the model
 * reports an FzLoginResult through a Callback, and the view shows loading, success or an error.
 */
package cn.galdano.water.login.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.login.entity.FzLoginResult;

public interface FzLoginContract {

    interface Model{
        void login(String username, String password, Callback<FzLoginResult> callback);
    }

    interface Presenter{
        void login(String username,String password);
    }

    interface View extends BaseView{
        void success();
        void showLoading();
        void hideShowing();
        void showError();
    }
}
