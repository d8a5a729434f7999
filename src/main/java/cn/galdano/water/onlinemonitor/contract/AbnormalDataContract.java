/*
 * Declares the view, model and presenter roles for loading one target's abnormal data, where the
 * model's callback delivers a list of AbnormalDataInfo.
 */
package cn.galdano.water.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;

import java.util.List;

public interface AbnormalDataContract {
    interface View extends BaseView{

        void showData();
    }

    interface Model{
        void getAllData(String targetId,Callback<List<AbnormalDataInfo>> callback);
    }

    interface Presenter{

        void loadData(String targetId);
    }
}
