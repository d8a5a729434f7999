/*
 * Declares the MVP contract for submitting work on one order. The Model uploads picture files,
 * then reports an order id, task id and content. The argument-free Presenter.report ends in
 * View.reportSuccess.
 */
package cn.galdano.water.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;

import java.io.File;
import java.util.List;

public interface TodoWorkDetailContract {
    interface Model {
        void reportPic(List<File> pics, Callback<String> stringCallback);

        void report(int id, String taskId, String content, Callback<String> stringCallback);
    }

    interface Presenter {
        void report();
    }

    interface View extends BaseView {
        void reportSuccess();
    }
}
