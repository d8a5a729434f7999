/*
 * Declares the roles for one expert's detail screen: loading a User and deleting by id, with the
 * model answering each through a Callback.
 */
package cn.galdano.water.sz.emergency.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.User;

public interface EmergencyExpertDetailContract {
    interface View extends BaseView {
        void showData(User data);
        void deleteSuccess();
    }

    interface Presenter{
        /**
         * Unlike the other detail contracts, loading takes no id, so which expert comes back is
         * left to the implementation.
         */
        void loadData();
        void delete(String id);
    }

    interface Model {
        void getEmergencyExpert(Callback<User> callback);
        void deleteEmergencyExpert(String id, Callback<String> callback);
    }
}
