/*
 * Declares the three roles of the history query: the presenter accepts the query, the model
 * fetches it, and the view receives the resulting HostoryInfo in success.
 */
package cn.galdano.water.fz.runControl.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.runControl.entity.HostoryInfo;

import java.util.List;

public interface HostoryContract {

    interface Model{
        /**
         * Takes the same parameters as the presenter call, plus the callback that delivers the
         * result.
         */
        void getHostoryData(List<String> ts, String add, String startTime, String endTime, String resolution, Callback<HostoryInfo> callback);
    }

    interface View extends BaseView{
        void success(HostoryInfo infos);
    }

    interface Presenter{
        void getHostoryData(List<String> ts, String add, String startTime, String endTime, String resolution);
    }
}
