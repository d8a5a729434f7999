/*
 * Declares the roles for submitting a new emergency record under an event id; the model's
 * addEmergency answers with a String through a Callback, and the view is told through
 * reportCompleted.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.EmergencyInfo;

public interface EmergencyReportContract {
    interface View extends BaseView {
        void reportCompleted();
    }

    interface Presenter {
        void report(String eventId, EmergencyInfo emergencyInfo);
    }

    interface Model {
        void addEmergency(String eventId,EmergencyInfo emergencyInfo, Callback<String> callback);
    }
}
