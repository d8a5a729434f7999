/*
 * Run-control data contract: the model loads a list through a Callback, and the view receives it
 * via onSuccess.
 */
package cn.galdano.water.fz.mvp.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.entity.RunControlDataInfo;

import java.util.List;

public interface RunControlContract {

    interface View extends BaseView {
        void onSuccess(List<RunControlDataInfo> runControlDataInfoList);

        /**
         * These three re-declare BaseView methods with the same signatures and add no behavior.
         */
        @Override
        void showError();

        @Override
        void hideShowing();

        @Override
        void showLoading();
    }

    interface Presenter {

        void getRunControlData();

    }

    interface Model {
        void getRunControlData(Callback<List<RunControlDataInfo>> callback);
    }
}
