/*
 * Declares the roles of a work detail report: the model sends an order id, a remark and one paths
 * string, and uploads picture files in a separate call.
 */
package cn.galdano.water.sz.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;

import java.io.File;
import java.util.List;

public interface TodoWorkDetailContract {

    interface View extends BaseView {

        void reportSuccess();

    }

    interface Presenter {

        void report();

    }

    interface Model {

        void report(int orderId, String remark, String paths, Callback<String> callback);

        void reportPic(List<File> files, Callback<String> callback);

    }

}
