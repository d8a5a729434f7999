/*
 * Declares the roles for listing InstallInfo, an entity from the river package, filtered by name,
 * depart, catalog, parman and a start and end time, with the model answering through a Callback.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.InstallInfo;

import java.util.List;

public interface InstallContract {
    interface Presenter {
        void getInstall(String name,String depart,String catalog,String parman,String starttime,String endtime);
    }
    interface View extends BaseView {
        /**
         * Carries no list, so results do not reach the view through this call.
         */
        void showData();
    }
    interface Model {
        void getInstall(String name, String depart, String catalog, String parman, String starttime, String endtime, Callback<List<InstallInfo>> installInfoList);
    }
}
