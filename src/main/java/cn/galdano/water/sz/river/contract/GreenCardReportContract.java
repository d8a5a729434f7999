/*
 * Defines the roles for reporting a green solution and its pictures. The model adds a
 * GreenSolution with a String result and, in a separate call, takes picture files and returns a
 * list of strings. The view adds nothing to BaseView.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.GreenSolution;

import java.io.File;
import java.util.List;

public interface GreenCardReportContract {
    interface Model{
        void addData(GreenSolution solution,Callback<String> callback);
        void report(List<File> files,Callback<List<String>> callback);
    }
    interface Presenter{
        void report(GreenSolution solution);
        void reportPic(List<File> files);
    }
    interface View extends BaseView{

    }
}
