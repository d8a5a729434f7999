/*
 * Defines the followed-work detail screen: the presenter loads orders by id and submits a report.
 * The model fetches OrderInfo items, uploads a list of image files, and sends a report with
 * content and extra text.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.OrderInfo;

import java.io.File;
import java.util.List;

public interface FocusWorkDetailContract {


    interface Presenter{
        void loadData(int id);
        void report();
    }

    interface Model {
        void getList(int id,Callback<List<OrderInfo>> callback);
        /**
         * Uploads the image files on their own; report takes id, content and extra text.
         */
        void reportPic(List<File> file, Callback<String> callback);
        void report(int id,String content,String extract,Callback<String> callback);
    }

    interface View extends BaseView{
        /**
         * Receives a single OrderInfo, though the model's getList returns a list.
         */
        void showData(OrderInfo orderInfo);
        void reportSuccess();
    }
}
