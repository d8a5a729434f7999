/*
 * Declares the view, presenter and model interfaces for editing a facility. The patrol card is
 * loaded as a DetailPatrolWorkInfo, the same type DetailPatrolContract uses. An UploadFaclityInfo
 * body is sent and answered with a message string.
 */
package cn.galdano.water.function.contract;

import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.entity.UploadFaclityInfo;
import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;

public interface UpdateFaclityContract {
    interface View extends BaseView {

        void successGetPatrolCard(DetailPatrolWorkInfo data);

        void success(String msg);

    }

    interface Presenter {

        void getPatrolCard(String itemId);

        void updateFaclity(UploadFaclityInfo body);

    }

    interface Model {

        void getPatrolCard(String itemId, Callback<DetailPatrolWorkInfo> callBack);

        void updateFaclity(UploadFaclityInfo body, Callback<String> callBack);

    }
}
