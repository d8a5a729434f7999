/*
 * Defines how the password-change screen, its presenter and its model talk: the presenter takes
 * the old, new and confirm strings, the model reports back through a string callback, and the view
 * is told on success.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;

public interface ChangePasContract {

    interface Presenter{
        void ChangePas(String old, String newPass,String confim);
    }

    interface Model{
        /**
         * The model's outcome arrives only through the callback.
         */
        void ChangePas(String old, String newPass,String confim,Callback<String> callback);
    }

    interface  View extends BaseView{
        void ChangePasSuccess();
    }
}
