/*
 * Defines the interfaces for listing patrol problems: the Presenter asks the Model, which returns
 * a List of PatrolProblemInfo through a Callback, and the View then refreshes with showData.
 */
package cn.galdano.water.sz.mobilepatrol.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.mobilepatrol.entity.PatrolProblemInfo;

import java.util.List;

public interface PatrolProblemContract {
    interface View extends BaseView{
        void showData();
    }

    interface Model{
        void getPatrolProblem(Callback<List<PatrolProblemInfo>> callback);
    }
    interface Presenter{
        void loadPatrolData();
    }
}
