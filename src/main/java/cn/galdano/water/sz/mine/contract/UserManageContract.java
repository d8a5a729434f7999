/*
 * Defines user management: the presenter loads all users, updates them and deletes one by string
 * id. The model returns the user list or a string result through callbacks. The view is told to
 * show the list or that a delete succeeded.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.mine.entity.User;

import java.util.List;

public interface UserManageContract {
    interface Presenter{
        void getAllUser();
        /**
         * Has no model counterpart in this contract.
         */
        void updateUser();
        void delete(String id);
    }

    interface Model{
        void getAllUser(Callback<List<User>> callback);
        void delete(String id,Callback<String> callback);
    }

    interface View extends BaseView{
        /**
         * Takes no argument; UserManageActivity reads the list back from its presenter.
         */
        void showAllUser();
        void deleteSuccess();


    }
}
