/*
 * MVP contract for loading work cards by a status string: the presenter and model each take the
 * status, the model also takes a Callback, and the view receives a BaseFragmentWorkcardInfo
 * through onSuccess along with the loading and error hooks.
 */
package cn.galdano.water.deviceMaintain.contract;

import cn.galdano.water.deviceMaintain.entity.BaseFragmentWorkcardInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface BaseDeviceRepairContract {


    interface View extends BaseView {

        void showLoading();


        void hideShowing();


        void showError();

        void onSuccess(BaseFragmentWorkcardInfo info);
    }

    interface Presenter {

        void getDeviceRepair(String status);
    }

    interface Model {
        void getDeviceRepair(String status,Callback<BaseFragmentWorkcardInfo> callback);
    }


}
