/*
 * Declares the MVP contract for device lookup. The Model lists devices either for one facility or
 * page by page across all devices, and getCount exposes a count it keeps. The Presenter loads the
 * list or the next page, and the View gets showData or onLoadMoreCompleted.
 */
package cn.galdano.water.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;

import java.util.List;

public interface DeviceQueryContract {
    interface Model {
        void getDevicesByFacility(String facilityId, String filter, Callback<List<DeviceInfo>> devicesCallback);


        void getAllDevice(int pageSize, int count, String filter, Callback<List<DeviceInfo>> devicesCallback);

        int getCount();
    }

    interface Presenter {
        void loadDevice(String facilityId, String filter);
        void loadAllDevice(String filter);
        void loadMore(String filter);

    }

    interface View extends BaseView {
        void showData();
        void onLoadMoreCompleted(List<DeviceInfo> result);
    }
}
