/*
 * Defines the roles for a river management report. The presenter can submit a report, modify one,
 * or upload pictures separately. The model posts a report under an order id and uploads files,
 * returning a list of strings.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.RiverManageReport;

import java.io.File;
import java.util.List;

public interface RiverManageReportContract {
    interface Model{
        /**
         * 提交预览后的信息
         * @param report
         * @param callback
         */
        void postRiverManageReport(String orderId,RiverManageReport report,Callback<String> callback);

        /**
         * 上报图片
         * @param fileList
         * @param callback
         */
        void report(List<File> fileList, Callback<List<String>> callback);
    }
    /**
     * Neither the submit call nor the modify call takes an order id, yet the model's
     * postRiverManageReport needs one, so the presenter implementation has to supply it.
     */
    interface Presenter{
        /**
         * 初步提交
         * @param report
         */
        void postRiverManageReport(RiverManageReport report);

        /**
         * 修改预览信息
         * @param report
         */
        void modifyRiverManageReport(RiverManageReport report);
        /**
         * Pairs with the model's report, whose callback yields one list of strings for the
         * uploaded files.
         */
        void reportPic(List<File> files);
    }
    interface View extends BaseView{}
}
