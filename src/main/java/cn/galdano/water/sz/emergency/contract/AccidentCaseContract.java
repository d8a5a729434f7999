/*
 * Declares the view, presenter and model roles for an event's accident case list: the model
 * delivers a list through a Callback, while the view's showData takes no data.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;

import java.util.List;

public interface AccidentCaseContract {
    interface View extends BaseView {
        void showData();
    }

    interface Presenter{
        void loadData(String eventId);
    }

    interface Model {
        void getAccidentCaseList(String eventId, Callback<List<AccidentCaseInfo>> callback);
    }
}
