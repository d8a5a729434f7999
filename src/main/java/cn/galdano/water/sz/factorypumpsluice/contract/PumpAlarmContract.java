/*
 * Contract for the pump alarm list: loadData takes no filter, the model returns a PumpAlarmInfo
 * list through a Callback, and showData signals the view.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpAlarmInfo;

import java.util.List;

public interface PumpAlarmContract {
    interface Model{
        void getPumpAlarmList(Callback<List<PumpAlarmInfo>> callback);
    }

    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadData();
    }

}
