/*
 * Declares the roles for listing an event's knowledge entries; the model answers with a
 * KnowledgeInfo list through a Callback, and the view's showData takes no data.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.KnowledgeInfo;

import java.util.List;

public interface EmergencyKnowledgeContract {
    interface View extends BaseView {
        void showData();
    }

    interface Presenter{
        void loadData(String eventId);
    }

    interface Model {
        void getEmergencyKnowledgeList(String eventId, Callback<List<KnowledgeInfo>> callback);
    }
}
