/*
 * Declares the roles for fetching warning records as one WarmInfo: the presenter passes bnm, a
 * type and a start and end time to the model, the model answers through a Callback, and the view
 * receives the result in success.
 */
package cn.galdano.water.fz.runControl.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.entity.WarmInfo;

public interface WarnInfoContract {

    interface Model{
        void getWarnInfos(String bnm,String type,String startTime,String endTime,Callback<WarmInfo> callback);
    }

    interface View extends BaseView{
        void success(WarmInfo warmInfo);
    }

    interface Presenter{
        void getWarnInfos(String bnm,String type,String startTime,String endTime);
    }
}
