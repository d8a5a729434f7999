/*
 * Declares the roles for the next report screen: loading the report for an event and posting a
 * filled NextReport under that event id.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.NextReport;

public interface NextReportContract {
    interface View extends BaseView {
        void showData(NextReport data);
        void reportSuccess();
    }

    interface Presenter {
        void loadData(String eventId);
        void report(String eventId, NextReport data);
    }

    interface Model {
        void getData(String eventId, Callback<NextReport> callback);
        /**
         * No presenter method takes a report id, so only getData lines up with loadData's event
         * id.
         */
        void getDataById(String id, Callback<NextReport> callback);
        /**
         * The post outcome comes back as a String and reaches the view only as reportSuccess.
         */
        void postData(String eventId, NextReport finalReport, Callback<String> callback);
    }
}
