/*
 * Declares the view, model and presenter roles for an AcceptanceInfo list filtered by six strings;
 * the model hands its list to a Callback instead of returning it.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;

import java.util.List;

public interface AcceptanceContract {
    interface View extends BaseView {
        /**
         * Carries no data, so the fetched list does not reach the view through this call.
         */
        void showData();
    }
    interface Model {
        void getAcceptanceInfoList(String name, String depart, String catalog, String parman, String starttime, String endtime, Callback<List<AcceptanceInfo>> callback);
    }
    interface Presenter {
        void loadData(String name, String depart, String catalog, String parman, String starttime, String endtime);
    }
}
