/*
 * Declares the MVP roles for abnormal data: the presenter takes a type string, and the model
 * returns a list of AbnormalDataInfo for that type through a Callback. The view's showData takes
 * no arguments, so it receives no list directly.
 */
package cn.galdano.water.sz.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;

import java.util.List;

public interface AbnormalDataContract {
    interface View extends BaseView {
        void showData();
    }

    interface Presenter {
        void loadData(String type);
    }

    interface Model {
        void getAllData(String type, Callback<List<AbnormalDataInfo>> callback);
    }
}
