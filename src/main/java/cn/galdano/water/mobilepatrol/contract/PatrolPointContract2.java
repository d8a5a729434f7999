/*
 * Declares roles for reporting on a patrol point: the Model fetches devices and an existing
 * report, uploads pictures given as path strings and submits the report. The Presenter's report
 * takes the base and file entries directly, and the View shows the fetched report and a status.
 */
package cn.galdano.water.mobilepatrol.contract;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.util.List;

public interface PatrolPointContract2 {

    interface Model {
        void getSurDevice(int riverId, Callback<SurDeviceInfo> callback);

        void getReportInfo(String taskId, String pointId, Callback<PointReportInfo> callback);

        void reportPic(List<String> files, String reportId, Callback<List<String>> callback);

        void report(int status, String pointId, String describe, double Xcoor, double Ycoor, SparseArray<ReportInfo> normalInfos, SparseArray<ReportInfo> abnormalInfos, Callback<String> callback);
    }

    interface Presenter {
        void loadSurDeviceList();

        void getReportInfo(String taskId, String pointId);

        /**
         * Unlike Model.report, this receives no status, point id, description or coordinates, so
         * the presenter has to supply those itself before forwarding.
         */
        void report(SparseArray<ReportInfo> baseInfo,SparseArray<ReportInfo> fileInfo);
    }

    interface View extends BaseView {
        void showDeviceAndSurInfo();
        void setStatus(int status);

        void reportSuccess();

        /**
         * Takes the same PointReportInfo type that Model.getReportInfo delivers to its callback.
         */
        void showReportInfo(PointReportInfo baseInfo);

    }
}
