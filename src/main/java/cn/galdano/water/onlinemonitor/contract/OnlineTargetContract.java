/*
 * Declares the view, model and presenter roles for showing one online target and managing its
 * collect entries. Each presenter method mirrors a model method without the callback, and each of
 * the four model operations has a matching view notification that takes no arguments.
 */
package cn.galdano.water.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;
import cn.galdano.water.onlinemonitor.entity.TargetCollectInfo;

import java.util.List;

public interface OnlineTargetContract {
    interface  View extends BaseView{
        void showTarget();
        void addSuccess();
        void delSuccess();
        void showCollect();
    }
    interface  Model{
        void loadTarget(String targetId,Callback<OnlineTargetInfo>callback);
        /**
         * addCollect and delCollect take identical arguments, and both report back through a plain
         * String callback rather than a parsed entity.
         */
        void addCollect(int type,String targetId,int loginId,Callback<String>callback);
        void delCollect(int type,String targetId,int loginId,Callback<String>callback);
        void getCollect(Callback<List<TargetCollectInfo>>callback);
    }
    interface  Presenter{
        void loadTarget(String targetId);
        void addCollect(int type,String targetId,int loginId);
        void delCollect(int type,String targetId,int loginId);
        void getCollect();
    }
}
