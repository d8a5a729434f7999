/*
 * Groups the view, model and presenter roles for changing a password. The model answers through a
 * String callback, and the view only gets a success signal.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;

public interface ChangePasContract {

    interface View extends BaseView{

        void ChangePasSuccess();

    }

    interface Model {

        void ChangePas(String name, String oldPsw, String newPsw, Callback<String> callback);

    }

    interface Presenter {

        void ChangePas(String name, String oldPsw, String newPsw);

    }

}
