/*
 * Declares the roles for a user's collected points. Adding takes one int point id and removing
 * takes a pointIds string plus an int tag, both with a user id. Presenter methods match the
 * Model's minus callbacks, and the View has one signal per operation.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.TargetCollectInfo;

import java.util.List;

public interface TargetCollectContract {

    interface View extends BaseView{

        void showCollect();

        void addSuccess();

        void delSuccess();

    }

    interface Model{

        void getCollect(Callback<List<TargetCollectInfo>> callback);

        void addCollect(int userId, int pointId, Callback<String> callback);

        void delCollect(int userId, String pointIds, int tag, Callback<String> callback);

    }

    interface Presenter{

        void getCollect();

        void addCollect(int userId, int pointId);

        void delCollect(int userId, String pointIds, int tag);

    }

}
