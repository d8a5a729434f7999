/*
 * Declares the roles for the user center. The Model returns one User through its callback, and the
 * View's showUser takes no data.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.User;

public interface UserCenterContract {

    interface View extends BaseView{

        void showUser();

    }

    interface Model{

        void getUser(Callback<User> callBack);

    }

    interface Presenter{

        void loadUser();

    }

}
