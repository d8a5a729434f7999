/*
 * Defines the roles for loading TempData by a type string: the Model reports through a Callback,
 * and the View receives the result in success.
 */
package cn.galdano.water.runControl.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.entity.TempData;

public interface TempDataContract {
    interface Model{
        void getTempData(String type, Callback<TempData> callback);
    }

    interface View extends BaseView{
        void success(TempData data);
    }

    interface Presenter{
        void getTempData(String type);
    }
}
