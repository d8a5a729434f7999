/*
 * Declares the roles for the final report screen: loading the report for an event and posting a
 * filled FinalReport under that event id.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.FinalReport;

public interface FinalReportContract {
    interface View extends BaseView {
        void showData(FinalReport data);
        void reportSuccess();
    }

    interface Presenter {
        void loadData(String eventId);
        void report(String eventId, FinalReport data);
    }

    interface Model {
        void getData(String eventId, Callback<FinalReport> callback);
        /**
         * No presenter method takes a report id, so only getData lines up with loadData's event
         * id.
         */
        void getDataById(String id, Callback<FinalReport> callback);
        /**
         * The post outcome comes back as a String and reaches the view only as reportSuccess.
         */
        void postData(String eventId, FinalReport finalReport, Callback<String> callback);
    }
}
