/*
 * Declares the registration roles: Presenter.regist takes a RegisteInfo, Model.regist reports a
 * String result through a Callback, and View.success receives a message String.
 */
package cn.galdano.water.fz.citizen.contract;

import cn.galdano.water.fz.citizen.entity.RegisteInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface RegisteContract {

    interface View extends BaseView {
        void success(String msg);
    }

    interface Model {
        void regist(RegisteInfo info, Callback<String> callback);
    }

    interface Presenter {
        void regist(RegisteInfo registeInfo);
    }
}
