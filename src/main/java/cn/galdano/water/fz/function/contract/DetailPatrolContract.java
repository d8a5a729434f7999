/*
 * Declares view, model and presenter interfaces for one work item identified by a String id:
 * fetching its card and three actions (accept, post, collect). Model methods answer through a
 * Callback, the card as DetailPatrolWorkInfo and each action as a String message that matches one
 * of the view's success methods.
 */
package cn.galdano.water.fz.function.contract;

import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface DetailPatrolContract {
    interface View extends BaseView {
        void success(DetailPatrolWorkInfo detailPatrolWorkInfos);
        void acceptPatrolSuccess(String message);
        void postPatrolSuccess(String message);
        void setCollectSuccess(String message);

    }

    interface Model {
        void getPatrolCard(String wrok_id,Callback<DetailPatrolWorkInfo> callback);
        void acceptPatrol(String work_id,Callback<String>callback);
        void postPatrol(String work_id,Callback<String>callback);
        void setCollect(String work_id,Callback<String>callback);
    }

    interface Presenter {
        void getPatrolCard(String work_id);
        void acceptPatrol(String work_id);
        void postPatrol(String work_id);
        void setCollect(String work_id);
    }
}
