/*
 * Links the alarm screen's presenter, view and model: the model returns monitor and patrol alarm
 * lists through a Callback, and showData tells the view to refresh.
 */
package cn.galdano.water.sz.alarm.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.alarm.entity.MonitorAlarmInfo;
import cn.galdano.water.sz.alarm.entity.PatrolAlarmInfo;

import java.util.List;

public interface MonitorAlarmContract {

    interface Presenter{

        void loadData();

        void loadPatrolData();
    }

    interface View extends BaseView {

        void showData();
    }

    interface Model{

        void getMonitorAlarm(Callback<List<MonitorAlarmInfo>> callback);

        void getPatrolAlarm(Callback<List<PatrolAlarmInfo>> callback);
    }
}
