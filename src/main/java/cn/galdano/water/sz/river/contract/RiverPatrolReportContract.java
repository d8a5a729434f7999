/*
 * Defines the roles for reporting a river patrol. The model overloads report: the report object
 * yields a String, and picture files yield a list of strings. The presenter splits these two cases
 * into reportInfo and reportPic.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.RiverPatrolReport;

import java.io.File;
import java.util.List;

public interface RiverPatrolReportContract {
    interface Model{
        void report(RiverPatrolReport report,Callback<String> callback);
        void report(List<File> fileList,Callback<List<String>> callback);
    }
    interface Presenter{
        void reportInfo(RiverPatrolReport report);
        void reportPic(List<File> files);
    }
    interface View extends BaseView{

    }
}
