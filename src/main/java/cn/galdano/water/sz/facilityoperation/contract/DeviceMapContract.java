/*
 * Groups the view, presenter and model roles of a facility map screen into one contract. The model
 * hands results back through a Callback typed with MapFacilityInfo or OnlineTargetInfo instead of
 * a return value, and the view receives an OnlineTargetInfo directly only through showTarget.
 */
package cn.galdano.water.sz.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.facilityoperation.entity.MapFacilityInfo;
import cn.galdano.water.sz.onlinemonitor.entity.OnlineTargetInfo;

public interface DeviceMapContract {
    interface View extends BaseView {
        void showAllFacility();

        void showTarget(OnlineTargetInfo t);

        void searchSuccess();

    }

    interface Presenter {

        void loadAllFacility();

        void loadTarget(String facility_id);

        void searchFacility(String key);

    }

    interface Model {

        void getFacilityList(String key, Callback<MapFacilityInfo> callback);

        void loadTarget(String facilityId, Callback<OnlineTargetInfo> callback);

    }


}
