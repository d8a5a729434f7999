/*
 * Declares the MVP contract for reporting an issue. The Model uploads picture files and submits an
 * IssueReport, each answering with a String through a Callback. Presenter.report takes no
 * arguments, and success ends in View.reportSuccess.
 */
package cn.galdano.water.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.IssueReport;

import java.io.File;
import java.util.List;

public interface IssueReportContract {
    interface Model {
        void reportPic(List<File> pics, Callback<String> stringCallback);

        void report(IssueReport issueReport, Callback<String> stringCallback);
    }

    interface Presenter {
        void report();
    }

    interface View extends BaseView {
        void reportSuccess();
    }
}
