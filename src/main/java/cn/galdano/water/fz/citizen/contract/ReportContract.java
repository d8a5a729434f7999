/*
 * Declares the roles for the report call: Presenter.report takes a ReportInfo, Model.report
 * reports a String result through a Callback, and View.success receives a message String.
 */
package cn.galdano.water.fz.citizen.contract;

import cn.galdano.water.fz.citizen.entity.ReportInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface ReportContract {

    interface View extends BaseView {
        void success(String msg);
    }

    interface Model {
        void report(ReportInfo info, Callback<String> callback);
    }

    interface Presenter {
        void report(ReportInfo reportInfo);
    }
}
