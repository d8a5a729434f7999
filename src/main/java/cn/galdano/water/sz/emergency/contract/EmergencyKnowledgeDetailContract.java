/*
 * Declares the roles for deleting one knowledge entry by id; the model answers through a String
 * Callback, and the view has only deleteSuccess.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;

public interface EmergencyKnowledgeDetailContract {
    interface View extends BaseView {
        void deleteSuccess();
    }

    interface Presenter{
        void deleteKnowledgeData(String id);
    }

    interface Model {
        void deleteKnowledgeData(String id, Callback<String> callback);
    }
}
