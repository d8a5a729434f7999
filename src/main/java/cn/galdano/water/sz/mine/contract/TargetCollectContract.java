/*
 * Defines target collections: the presenter gets, adds and deletes collected items by id and type,
 * and the model mirrors each call with a callback. The view is told to show the list or that an
 * add or delete succeeded.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.TargetCollectInfo;

import java.util.List;

public interface TargetCollectContract {

    interface Presenter{
        void getCollect();
        void addCollect(int id, int type);
        /**
         * A delete needs both the numeric id and the indicator_id string, plus the type.
         */
        void delCollect(int id,String indicator_id, int type);
    }

    interface Model{
        void getCollect(Callback<List<TargetCollectInfo>> callback);
        void addCollect(int id, int type,Callback<String> callback);
        /**
         * Mirrors the presenter's delete, adding a string callback for the result.
         */
        void delCollect(int id,String indicator_id, int type,Callback<String> callback);
    }

    interface View extends BaseView{
        void showCollect();
        void addSuccess();
        void delSuccess();
    }
}
