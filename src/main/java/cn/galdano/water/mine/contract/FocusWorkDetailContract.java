/*
 * Declares the roles for one order's detail screen. The Model's getList returns a list, while the
 * View's showData takes a single OrderInfo. Presenter.report takes no arguments, unlike the
 * Model's report (id, remark, param) and reportPic (a file list).
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.OrderInfo;

import java.io.File;
import java.util.List;

public interface FocusWorkDetailContract {

    interface View extends BaseView{

        void showData(OrderInfo info);

        void reportSuccess();

    }

    interface Model{

        void getList(int id, Callback<List<OrderInfo>> callback);

        void report(int id, String remark, String param, Callback<String> callback);

        void reportPic(List<File> files, Callback<String> callback);

    }

    interface Presenter{

        void loadData(int id);

        void report();

    }

}
