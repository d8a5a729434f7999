/*
 * Declares the roles for listing roles. Its View adds nothing beyond BaseView, and only the Model
 * returns data, as a List of Role.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.Role;

import java.util.List;

public interface RoleManageContract {

    interface View extends BaseView{
    }

    interface Model{

        void getAllRole(Callback<List<Role>> callback);

    }

    interface Presenter{

        void getAllRole();

        void updateRole();

    }

}
