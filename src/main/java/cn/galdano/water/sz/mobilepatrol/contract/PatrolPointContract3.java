/*
 * Defines the interfaces for a patrol-point report screen. The Presenter's report takes no
 * arguments, so whatever it sends must come from state it already holds. The Model reports with
 * status and coordinates and uploads File pictures per device, and the View is told to refresh,
 * relabel its button, or confirm success.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.io.File;
import java.util.List;

public interface PatrolPointContract3 {
    interface View extends BaseView {
        /**
         * Button text is set by the presenter rather than fixed by the View.
         */
        void setBtnText(String text);

        void showData();

        void reportSuccess();
    }

    interface Model {
        void getReportInfo(String taskId, String pointId,Callback<PointReportInfo> callback);

        void report(int status, String taskId, String pointId, double lng, double lat,
                    SparseArray<ReportInfo> deviceReportInfo,
                    SparseArray<ReportInfo> surDeviceReportInfo, Callback<String> callback);

        /**
         * Uploads picture files for one deviceId. The callback receives one string per upload
         * result.
         */
        void reportPic(List<File> paths,String deviceId, Callback<List<String>> callback);

        void getSurDevice(int systemId,Callback<SurDeviceInfo> callback);

    }

    interface Presenter {
        void getReportInfo(String taskId, String pointId);

        /**
         * Takes no ids, unlike getReportInfo, so it works from state the presenter already holds.
         */
        void loadData();

        void report();

    }
}
