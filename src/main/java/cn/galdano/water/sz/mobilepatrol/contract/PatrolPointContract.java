/*
 * Defines the interfaces for reporting one patrol point. The Presenter methods take no callback.
 * The Model does the remote work and hands each result to a Callback. The View shows a page from a
 * ReportInfo2 and its picture files, and hands back the page being edited.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.sz.mobilepatrol.entity.ReportInfo2;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;

import java.io.File;
import java.util.List;

public interface PatrolPointContract {
    interface View extends BaseView{
        void showPageData(ReportInfo2 reportInfo2,List<File> picPaths);

        /**
         * Lets the presenter read the page's current ReportInfo2, including edits, before a
         * report.
         */
        ReportInfo2 getCurrentPageInfo();


        void setEditable(boolean isEditable);

        void reportSuccess();

        void showTabData();

    }

    interface Model{
        void getReportInfo(String taskId, String pointId,Callback<PointReportInfo> callback);

        /**
         * isTempSave tells a temporary save apart from a final report. Device and
         * surrounding-facility reports travel in separate SparseArrays keyed by int.
         */
        void report(boolean isTempSave, String systemId, String configId, String taskId, String pointId,
                    SparseArray<ReportInfo2> deviceReportInfo,
                    SparseArray<ReportInfo2> surDeviceReportInfo,Callback<String> callback);

        /**
         * Uploads local files for one deviceType. The callback receives a list of strings for the
         * uploaded pictures.
         */
        void reportPic(List<File> paths,String deviceType,Callback<List<String>> callback);

        void getSurDevice(int systemId,Callback<SurDeviceInfo> callback);

    }

    interface Presenter {
        void getReportInfo(String taskId, String pointId);

        void loadSurDeviceList();

        void report();


    }
}
