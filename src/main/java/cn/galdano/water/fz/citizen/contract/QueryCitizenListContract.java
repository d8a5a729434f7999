/*
 * Declares the roles for querying citizen reports filtered by title, nickname, mobile and user
 * type; the Model returns a CitizenReportInfo through a Callback, and View.success takes one.
 */
package cn.galdano.water.fz.citizen.contract;

import cn.galdano.water.fz.citizen.entity.CitizenReportInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface QueryCitizenListContract {

    interface View extends BaseView {
        void success(CitizenReportInfo citizenReportInfo);
    }

    interface Model {
        /**
         * The Presenter and the Model take the same four filters in the same order.
         */
        void queryCitizenList(String title, String nickName, String mobile, String user_type,Callback<CitizenReportInfo> callback);
    }

    interface Presenter {
        void queryCitizenList(String title, String nickName, String mobile, String user_type);
    }
}
