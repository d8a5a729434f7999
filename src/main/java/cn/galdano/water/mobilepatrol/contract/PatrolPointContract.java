/*
 * Declares the model, presenter and view roles for reporting on one patrol point: loading devices,
 * fetching an existing report, uploading pictures and submitting the report. Model calls are
 * asynchronous and answer through a Callback. The Presenter's loadData and report take no
 * arguments, so their inputs must come from state outside these signatures. The View gets only
 * display and completion signals.
 */
package cn.galdano.water.mobilepatrol.contract;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.io.File;
import java.util.List;

public interface PatrolPointContract {

    interface Model {
        void getSurDevice(int riverId, Callback<SurDeviceInfo> callback);

        void getReportInfo(String taskId, String pointId, Callback<PointReportInfo> callback);

        /**
         * Pictures go up as File objects tied to a reportId, and the answer is a list of strings.
         */
        void reportPic(List<File> files, String reportId, Callback<List<String>> callback);

        /**
         * Normal and abnormal entries travel as two separate int-keyed SparseArrays, alongside a
         * status, a point id, a description and a coordinate pair.
         */
        void report(int status, String pointId, String describe, double Xcoor, double Ycoor, SparseArray<ReportInfo> normalInfos, SparseArray<ReportInfo> abnormalInfos, Callback<String> callback);
    }

    interface Presenter {
        void loadData();

        void getReportInfo(String taskId, String pointId);

        void report();
    }

    interface View extends BaseView {
        void showData();

        void setBtnText(String text);

        void reportSuccess();
    }
}
