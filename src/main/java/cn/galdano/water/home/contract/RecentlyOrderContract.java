/*
 * Declares the MVP roles for loading one order and reporting its completion: the presenter drives
 * the model's asynchronous calls and turns each Callback result into a View update such as
 * showData or reportSuccess.
 */
package cn.galdano.water.home.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.OrderInfo;

import java.io.File;
import java.util.List;

public interface RecentlyOrderContract {

    interface View extends BaseView{
        void showData(OrderInfo info);
        void reportSuccess();
    }
    interface  Presenter{
        void loadData(int id);
        void report();
    }
    interface Model{
        void getList(int id, Callback<List<OrderInfo>> callback);
        void report(int ids, String complete_remark, String progress, Callback<String> callback);
        void reportPic(List<File> files, Callback<String> callback);
    }

}
