/*
 * MVP interfaces for fetching device repair data by member id: the model returns a
 * BaseFragmentWorkcardInfo through a Callback, which the view receives in onSuccess.
 */
package cn.galdano.water.fz.deviceMaintain.contract;

import cn.galdano.water.deviceMaintain.entity.BaseFragmentWorkcardInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface BaseDeviceRepairContract {
    interface View extends BaseView{
       void onSuccess(BaseFragmentWorkcardInfo baseFragmentInfo);
    }

    interface Presenter{
        void getDeviceRepair(String member_id);
    }

    interface Model{
        void getDeviceRepair(String member_id, Callback<BaseFragmentWorkcardInfo> callback);
    }
}
