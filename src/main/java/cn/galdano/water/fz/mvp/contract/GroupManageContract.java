/*
 * Group management contract. The model returns the group list through a Callback, while the view's
 * showAllGroup and the presenter's updateGroup take no arguments.
 */
package cn.galdano.water.fz.mvp.contract;

import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.base.ZBaseView;
import cn.galdano.water.fz.mvp.entity.Group;

import java.util.List;

public interface GroupManageContract {

    interface View extends ZBaseView {
        void showAllGroup();
    }

    interface Presenter {
        void getAllGroup();

        void updateGroup();

    }

    interface Model {
        void getAllGroup(Callback<List<Group>> callback);
    }


}
