/*
 * Defines the roles of a warning query by bnm, type and a start-to-end range: the Presenter takes
 * the same values as the Model minus the Callback, which carries the WarmInfo the View receives in
 * success.
 */
package cn.galdano.water.runControl.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.entity.WarmInfo;

public interface WarnInfoContract {
    interface Model{
        void getWarnInfos(String bnm, String type, String start, String end, Callback<WarmInfo> callback);
    }
    
    interface View extends BaseView{
        void success(WarmInfo info);
    }
    
    interface Presenter{
        void getWarnInfos(String bnm, String type, String start, String end);
    }
}
