/*
 * Contract for the water station list, shaped like the pump list: loadData, a model returning a
 * WaterInfo list through a Callback, and showData.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

import java.util.List;

public interface WaterContract {
    interface Model{
        void getWaterList(Callback<List<WaterInfo>> callback);
    }

    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadData();
    }

}
