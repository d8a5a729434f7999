/*
 * Same MVP triple as BaseDeviceRepairContract, keyed by member id, except that the model's
 * Callback and the view's onSuccess carry a WorkCardInfo.
 */
package cn.galdano.water.fz.deviceMaintain.contract;

import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface DetailDeviceRepairContract {
    interface View extends BaseView{
       void onSuccess(WorkCardInfo baseFragmentInfo);
    }

    interface Presenter{
        void getDeviceRepair(String member_id);
    }

    interface Model{
        void getDeviceRepair(String member_id, Callback<WorkCardInfo> callback);
    }
}
