/*
 * Defines the user center: the presenter loads the current user, and the model returns one User
 * through a callback.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.entity.User;

public interface UserCenterContract {

    interface Presenter{
        void loadUser();
    }

    interface Model {
        void getUser(Callback<User> callback);
    }

    interface View extends BaseView {
        /**
         * Takes no argument, so the view reads the loaded user from elsewhere.
         */
        void showUser();
    }
}
