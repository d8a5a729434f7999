/*
 * Defines the roles for a list of outfall topics loaded in steps. The model fetches by type,
 * serial, keyword and date range and also exposes a count. The presenter offers an initial load, a
 * refresh and a load-more, each answered by its own view callback.
 */
package cn.galdano.water.sz.river.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.river.entity.OutfallTopic;

import java.util.List;

public interface DrainInspectContract {
    interface Model{
        int getCount();
        void getData(int type, int serial, String keyword,String from,String to,Callback<List<OutfallTopic>> callback);
    }
    interface Presenter{
        void initData();
        void refresh();
        void loadMore();
    }
    interface View extends BaseView{
        void initDataCompleted();
        /**
         * Receives only the newly loaded topics, unlike initDataCompleted and onDataRefresh, which
         * carry no data.
         */
        void onLoadMoreCompleted(List<OutfallTopic> topics);
        void onDataRefresh();
        @Override
        void showLoading();
        @Override
        void hideShowing();
    }
}
