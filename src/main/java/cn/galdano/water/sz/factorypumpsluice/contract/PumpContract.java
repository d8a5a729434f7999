/*
 * Contract for the pump station list: loadData takes no arguments, the model returns a PumpInfo
 * list through a Callback, and showData tells the view to refresh.
 */
package cn.galdano.water.sz.factorypumpsluice.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;

import java.util.List;

public interface PumpContract {
    interface Model{
        void getPumpList(Callback<List<PumpInfo>> callback);
    }

    interface View extends BaseView{
        void showData();
    }

    interface Presenter{
        void loadData();
    }

}
