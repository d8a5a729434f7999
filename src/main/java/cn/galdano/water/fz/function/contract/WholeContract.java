/*
 * Declares view, model and presenter interfaces for loading a ListNewInfo list by type and range,
 * and for accepting a work item by id.
 */
package cn.galdano.water.fz.function.contract;

import cn.galdano.water.function.entity.ListNewInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface WholeContract {

    interface View extends BaseView {
        void showData(ListNewInfo info);

        void acceptPatrolSuccess(String message);

    }

    interface Model {
        void getList(String begin,String end,String type,Callback<ListNewInfo> callback);
        void acceptPatrol(String work_id, Callback<String> callback);

    }

    interface Presenter {
        /**
         * Takes type first, while Model.getList takes begin and end before type, so the arguments
         * must be reordered when forwarding.
         */
        void loadData(String type,String begin,String end);
        void acceptPatrol(String work_id);
    }
}
