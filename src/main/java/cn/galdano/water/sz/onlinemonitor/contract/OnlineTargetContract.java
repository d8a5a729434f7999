/*
 * Serves online monitoring: it fetches a station's targets as one OnlineTargetInfo object, not a
 * list, and keeps a collect list of TargetCollectInfo entries. Adding and removing an entry each
 * report back with a String through a Callback. The view has separate addSuccess and delSuccess
 * hooks.
 */
package cn.galdano.water.sz.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.entity.TargetCollectInfo;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;

import java.util.List;

/**
 * Describe: 在线监测
 */

public interface OnlineTargetContract {
    interface View extends BaseView {
        void showTarget();
        void showCollect();
        void addSuccess();
        void delSuccess();
    }

    interface Presenter {
        /**
         * The station id is a String here, while the history contracts use an int.
         */
        void loadTarget(String stationId);
        void getCollect();
        /**
         * The same c_userid, c_entityid and time_type triple is passed to delCollect.
         */
        void addCollect(int c_userid, String c_entityid, int time_type);
        void delCollect(int c_userid, String c_entityid, int time_type);
    }

    interface Model {
        void loadTarget(String stationId,Callback<OnlineTargetInfo> callback);
        void getCollect(Callback<List<TargetCollectInfo>> callback);
        void addCollect(int c_userid, String c_entityid, int time_type,Callback<String> callback);
        void delCollect(int c_userid, String c_entityid, int time_type,Callback<String> callback);
    }
}
