/*
 * Declares the roles for listing groups. Only the Model's callback carries data, as a List of
 * Group; showAllGroup and both Presenter methods take no arguments.
 */
package cn.galdano.water.mine.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mine.entity.Group;

import java.util.List;

public interface GroupManageContract {

    interface View extends BaseView{

        void showAllGroup();

    }

    interface Model{

        void getAllGroup(Callback<List<Group>> callback);

    }

    interface Presenter{

        void getAllGroup();

        void updateGroup();

    }

}
