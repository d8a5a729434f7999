/*
 * Declares the MVP contract for the device map screen. The Model fetches all facilities, or
 * monitoring targets, for a code and returns them through an asynchronous Callback. The
 * Presenter's two entry points lead to the View's showData and showTarget.
 */
package cn.galdano.water.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.MapFacilityInfo;
import cn.galdano.water.onlinemonitor.entity.OnlineTargetInfo;

public interface DeviceMapContract {
    interface Model {
        void getAllFacility(String code, Callback<MapFacilityInfo> mapFacilityInfoCallback);

        void loadTarget(String code, Callback<OnlineTargetInfo> callback);
    }

    interface Presenter {
        void loadAllFacility(String tab);

        void loadTarget(String code);
    }

    interface View extends BaseView {
        void showData();

        void showTarget(OnlineTargetInfo result);
    }
}
