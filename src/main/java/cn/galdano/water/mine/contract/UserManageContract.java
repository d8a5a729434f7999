/*
 * Declares the roles for managing users: listing all users as a List of User and deleting one.
 * delete takes the user id as a String on both Model and Presenter; the View gets deleteSuccess
 * afterwards.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.User;

import java.util.List;

public interface UserManageContract {

    interface View extends BaseView{

        void showAllUser();

        void deleteSuccess();

    }

    interface Model{

        void getAllUser(Callback<List<User>> callback);

        void delete(String userId, Callback<String> callback);

    }

    interface Presenter{

        void getAllUser();

        void updateUser();

        void delete(String userId);
        
    }

}
