/*
 * MVP contract for two work-card operations: listing cards by status and user ID, delivered to the
 * view as WorkCardNewInfo through success, and accepting a card by id, delivered as a String
 * through acceptWorkCardSuccess. The model methods take a Callback for each result.
 */
package cn.galdano.water.deviceMaintain.contract;

import cn.galdano.water.deviceMaintain.entity.WorkCardNewInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface WorkCardContract {
    interface View extends BaseView {
        void success(WorkCardNewInfo info);

        void acceptWorkCardSuccess(String result);
    }

    interface Presenter {
        void getWorkCard(String status,String userId);

        void acceptWorkCard(String id);
    }

    interface Model {
        void getWorkCards(String status,String userId,Callback<WorkCardNewInfo> callback);

        void acceptWorkCard(String id, Callback<String> callback);
    }
}
