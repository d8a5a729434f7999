/*
 * MVP interfaces for work cards with two flows. The first fetches cards filtered by status and
 * member id and delivers a WorkCardNewInfo to success. The second accepts one card by
 * device_warninfo_id, and its String result reaches acceptWorkCardSuccess.
 */
package cn.galdano.water.fz.deviceMaintain.contract;

import cn.galdano.water.deviceMaintain.entity.WorkCardNewInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface WorkCardContract {
    interface View extends BaseView{
       void success(WorkCardNewInfo baseFragmentInfo);
       void acceptWorkCardSuccess(String result);
    }

    interface Presenter{
        void getWorkCard(String status, String member_id);
        void acceptWorkCard(String device_warninfo_id);
    }

    interface Model{
        void getWorkCards(String status, String member_id, Callback<WorkCardNewInfo> callback);
        void acceptWorkCard(String device_warninfo_id, Callback<String> callback);
    }
}
