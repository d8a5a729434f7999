/*
 * Declares the view, presenter and model roles of a device list screen; the model returns device
 * lists through a Callback, and the view gets appended pages through onLoadMoreCompleted.
 */
package cn.galdano.water.sz.facilityoperation.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;

import java.util.List;

public interface DeviceQueryContract {

    interface View extends BaseView {
        void onLoadMoreCompleted(List<DeviceInfo> deviceInfo);

        void showData();

    }

    interface Presenter {

        /**
         * Takes no page number, so the next page to request must be tracked by the implementation.
         */
        void loadMore(String key);

        void loadDevice(String facility_id,String key);

        void loadAllDevice(String key);

    }

    interface Model {

        int getCount();

        void getAllDevice(int page, int count,String key, Callback<List<DeviceInfo>> callback);

        void getDevicesByFacility(String facility_id,String key, Callback<List<DeviceInfo>> callback);


    }


}
