/*
 * Defines group management: the presenter loads all groups or updates one, the model returns the
 * group list through a callback, and the view is told to show it.
 */
package cn.galdano.water.sz.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.Group;

import java.util.List;

public interface GroupManageContract {

    interface Presenter{
        void getAllGroup();
        /**
         * Has no model counterpart in this contract.
         */
        void updateGroup();
    }

    interface Model{
        void getAllGroup(Callback<List<Group>> callback);
    }

    interface View extends BaseView{
        void showAllGroup();
    }

}
