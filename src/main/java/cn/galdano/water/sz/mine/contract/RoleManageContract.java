/*
 * Defines role management: the presenter loads all roles or updates one, and the model returns the
 * role list through a callback.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.Role;

import java.util.List;

public interface RoleManageContract {

    interface Presenter{
        void getAllRole();
        void updateRole();
    }

    interface Model{
        void getAllRole(Callback<List<Role>> callback);
    }

    /**
     * Declares nothing beyond BaseView, so no role-specific display hooks exist.
     */
    interface View extends BaseView {

    }
}
