/*
 * Contract for a video screen whose model supplies a WaterInfo station list through a Callback;
 * the view only hears, through loadDataCompleted, that loading finished.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;

import java.util.List;

public interface VideoContract {
    interface Model{
        void getWaterList(Callback<List<WaterInfo>> callback);
    }

    interface View extends BaseView{
        void loadDataCompleted();
    }

    interface Presenter{
        void loadData();
    }

}
