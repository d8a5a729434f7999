/*
 * Declares the roles for submitting a DevicePatrolReport and uploading its picture files; the
 * model's two report methods answer through Callbacks, one with a String and one with a List of
 * Strings.
 */
package cn.galdano.water.sz.device.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.device.entity.DevicePatrolReport;

import java.io.File;
import java.util.List;

public interface DevicePatrolReportContract {
    interface Presenter {
        void reportInfo(DevicePatrolReport report);

        void reportPic(List<File> file);
    }
    /**
     * Adds no methods to BaseView.
     */
    interface View extends BaseView {

    }
    interface Model {
        void report(DevicePatrolReport report, Callback<String> callback);

        /**
         * Overloads report by parameter type, so a List of File selects this upload form.
         */
        void report(List<File> file, Callback<List<String>> callback);
    }
}
