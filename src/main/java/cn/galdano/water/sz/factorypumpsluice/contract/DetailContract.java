/*
 * Contract for a detail screen: the presenter loads one water or pump record by int id, the model
 * returns it through a Callback, and the view is told to redraw.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

public interface DetailContract {
    interface Model{
        void getWater(int id, Callback<WaterInfo> callback);
        void getPump(int id,Callback<PumpInfo> callback);
    }

    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadWater(int id);
        void loadPump(int id);
    }

}
