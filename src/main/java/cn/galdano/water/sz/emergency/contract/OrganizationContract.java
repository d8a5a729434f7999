/*
 * Declares the roles for listing an event's organization members; the model answers with a list of
 * User through a Callback, and showData takes no arguments.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.User;

import java.util.List;

public interface OrganizationContract {
    interface View extends BaseView {
        void showData();
    }

    interface Presenter{
        void loadData(String eventId);
    }

    interface Model {
        void getOrganizationList(String eventId, Callback<List<User>> callback);
    }
}
