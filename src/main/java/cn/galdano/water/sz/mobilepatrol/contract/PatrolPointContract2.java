/*
 * Defines the interfaces for reporting a patrol point by status and location. The Presenter
 * receives both report maps from the caller, while the Model also gets the status, the task and
 * point ids, and a longitude and latitude. Results come back through Callbacks and are shown by
 * the View.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.util.List;

public interface PatrolPointContract2 {
    interface View extends BaseView {
        /**
         * Lets the presenter push an int status for the View to reflect.
         */
        void setStatus(int status);

        void showReportInfo(PointReportInfo pointReportInfo);

        void showDeviceAndSurInfo();

        void reportSuccess();
    }

    interface Model {
        void getReportInfo(String taskId, String pointId,Callback<PointReportInfo> callback);

        /**
         * lng comes before lat. Device and surrounding-facility ReportInfo entries are kept apart
         * in two int-keyed SparseArrays.
         */
        void report(int status, String taskId, String pointId, double lng, double lat,
                    SparseArray<ReportInfo> deviceReportInfo,
                    SparseArray<ReportInfo> surDeviceReportInfo, Callback<String> callback);

        /**
         * Takes picture paths as strings, not File objects, and uploads them for one deviceId.
         */
        void reportPic(List<String> path,String deviceId, Callback<List<String>> callback);

        void getSurDevice(int systemId,Callback<SurDeviceInfo> callback);

    }

    interface Presenter {
        void getReportInfo(String taskId, String pointId);

        void loadSurDeviceList();

        /**
         * The caller gathers both report maps and passes them in, so the presenter does not read
         * them from the View.
         */
        void report(SparseArray<ReportInfo> deviceReportInfo,
                    SparseArray<ReportInfo> surDeviceReportInfo);

    }
}
