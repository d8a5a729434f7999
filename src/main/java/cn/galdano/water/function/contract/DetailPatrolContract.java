/*
 * Declares the view, presenter and model interfaces for one patrol item: loading its card, and
 * posting, accepting or collecting it. Each model call takes a Callback typed like the view method
 * that gets the result. The card comes back as a DetailPatrolWorkInfo, and each of the other three
 * actions comes back as a message string.
 */
package cn.galdano.water.function.contract;

import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface DetailPatrolContract {
    interface View extends BaseView {

        void success(DetailPatrolWorkInfo data);

        void postPatrolSuccess(String msg);

        void acceptPatrolSuccess(String msg);

        void setCollectSuccess(String msg);

    }

    interface Presenter {

        /**
         * The item id given here is the id that each model call below takes.
         */
        void getPatrolCard(String itemId);

        void postPatrol(String id);

        void acceptPatrol(String itemId);

        void setCollect(String itemId);

    }

    interface Model {

        void getPatrolCard(String itemId, Callback<DetailPatrolWorkInfo> callBack);

        void postPatrol(String id, Callback<String> callBack);

        void acceptPatrol(String id, Callback<String> callBack);

        void setCollect(String id, Callback<String> callBack);

    }
}
