/*
 * Declares the roles for fetching TempData by bnm: the presenter takes bnm alone, the model also
 * takes a Callback for the answer, and the view gets the result in success.
 */
package cn.galdano.water.fz.runControl.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.entity.TempData;

public interface TempDataContract {

    interface Model{
        void getTempData(String bnm,Callback<TempData> callback);
    }

    interface View extends BaseView{
        void success(TempData temp);
    }

    interface Presenter{
        void getTempData(String bnm);
    }
}
