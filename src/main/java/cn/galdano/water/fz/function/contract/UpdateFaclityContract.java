/*
 * Declares view, model and presenter interfaces that load a DetailPatrolWorkInfo by patrol id and
 * submit an UploadFaclityInfo update, with model results returned through a Callback.
 */
package cn.galdano.water.fz.function.contract;

import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.entity.UploadFaclityInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface UpdateFaclityContract {
    interface View extends BaseView {
        void successGetPatrolCard(DetailPatrolWorkInfo detailPatrolWorkInfo);

        /**
         * Receives the String message delivered through the Callback passed to
         * Model.updateFaclity.
         */
        void success(String message);

    }

    interface Model {
        void getPatrolCard(String patrol_id, Callback<DetailPatrolWorkInfo> callback);

        void updateFaclity(UploadFaclityInfo uploadFaclityInfo, Callback<String> callback);


    }

    interface Presenter {
        void getPatrolCard(String patrol_id);

        void updateFaclity(UploadFaclityInfo uploadFaclityInfo);

    }
}
