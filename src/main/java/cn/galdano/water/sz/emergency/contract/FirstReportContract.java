/*
 * Declares the roles for the first report screen: loading the report for an event and posting a
 * filled FirstReport under that event id.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.FirstReport;

public interface FirstReportContract {
    interface View extends BaseView {
        void showData(FirstReport data);
        void reportSuccess();
    }

    interface Presenter {
        void loadData(String eventId);
        void report(String eventId, FirstReport data);
    }

    interface Model {
        void getData(String eventId, Callback<FirstReport> callback);
        /**
         * No presenter method takes a report id, so only getData lines up with loadData's event
         * id.
         */
        void getDataById(String id, Callback<FirstReport> callback);
        /**
         * The post outcome comes back as a String and reaches the view only as reportSuccess.
         */
        void postData(String eventId, FirstReport finalReport, Callback<String> callback);
    }
}
