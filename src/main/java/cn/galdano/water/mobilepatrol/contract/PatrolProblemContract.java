/*
 * Declares roles for loading patrol problems. The Model returns a List through a Callback, but
 * View.showData takes no argument, so the view must read the list from elsewhere.
 */
package cn.galdano.water.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;

import java.util.List;

public interface PatrolProblemContract {

    interface Model {
        void getPatrolProblem(Callback<List<PatrolProblemInfo>> callback);
    }

    interface Presenter {
        void loadPatrolData();

    }

    interface View extends BaseView{
        void showData();

    }
}
