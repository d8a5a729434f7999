/*
 * Gathers handled exceptions from two sources, monitor exceptions and patrol problems, with one
 * presenter method and one model query for each. Both queries deliver a list through a Callback,
 * and a single argument-free showData on the view serves both.
 */
package cn.galdano.water.sz.onlinemonitor.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.onlinemonitor.entity.MonitorExceptionInfo;
import cn.galdano.water.sz.onlinemonitor.entity.PatrolProblemInfo;

import java.util.List;

public interface HandledExceptionContract {
    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadData();
        void loadDataPatrolProblem();
    }

    interface Model{
        void getMonitorException(Callback<List<MonitorExceptionInfo>> callback);
        void getPatrolProblem( Callback<List<PatrolProblemInfo>> callback);
    }
}
