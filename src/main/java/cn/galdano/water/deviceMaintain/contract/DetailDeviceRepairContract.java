/*
 * MVP contract for loading one work card by its work ID: the presenter and model each take the ID,
 * the model also takes a Callback, and the view receives a WorkCardInfo through onSuccess along
 * with the loading and error hooks.
 */
package cn.galdano.water.deviceMaintain.contract;

import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface DetailDeviceRepairContract {


    interface View extends BaseView {

        void showLoading();


        void hideShowing();


        void showError();

        void onSuccess(WorkCardInfo info);
    }

    interface Presenter {

        void getDeviceRepair(String workID);
    }

    interface Model {
        void getDeviceRepair(String workID, Callback<WorkCardInfo> callback);
    }


}
