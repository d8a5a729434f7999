/*
 * Declares the roles for listing RepairInfo by six filter strings and for fetching one RepairInfo
 * by id, with each model call answering through its own Callback.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.RepairInfo;

import java.util.List;

public interface RepairContract {
    interface View extends BaseView {

        /**
         * Passes no data, so the list is not handed to the view here.
         */
        void showData();

        /**
         * Takes the same single RepairInfo type that getMaintainById's callback yields, unlike
         * showData, which carries nothing.
         */
        void onSuccessGetMaintainById(RepairInfo info);
    }
    interface Model {
        void getMaintain(String name,String depart,String catalog,String parman,String starttime,String endtime, Callback<List<RepairInfo>> callback);

        void getMaintainById(String id, Callback<RepairInfo> repairInfoCallback);
    }
    interface Presenter {
        void getMaintain(String name,String depart,String catalog,String parman,String starttime,String endtime);

        void getMaintainById(String id);
    }
}
