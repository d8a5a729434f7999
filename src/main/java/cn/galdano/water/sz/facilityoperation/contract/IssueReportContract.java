/*
 * Declares the roles of an issue report screen: the model sends an IssueReport and, in a separate
 * call, a list of picture files, each answering with a String through a Callback.
 */
package cn.galdano.water.sz.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.IssueReport;

import java.io.File;
import java.util.List;

public interface IssueReportContract {

    interface View extends BaseView {

        void reportSuccess();

    }

    interface Presenter {

        void report();

    }

    interface Model {

        void report(IssueReport issueReport, Callback<String> callback);

        void reportPic(List<File> files, Callback<String> callback);

    }

}
