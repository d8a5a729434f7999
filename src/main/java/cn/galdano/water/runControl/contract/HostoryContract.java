/*
 * Defines the three roles of a history query: the Presenter's method takes the same values as the
 * Model's minus the Callback, which carries the HostoryInfo result that the View receives in
 * success.
 */
package cn.galdano.water.runControl.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.runControl.entity.HostoryInfo;

import java.util.List;

public interface HostoryContract {
    interface Model{
        void getHostoryData(List<String> type, String keys, String start, String end, String count, Callback<HostoryInfo> callback);
    }

    interface View extends BaseView{
        void success(HostoryInfo info);
    }

    interface Presenter{
        void getHostoryData(List<String> type, String keys, String start, String end, String count);
    }
}
