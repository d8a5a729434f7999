package cn.galdano.water.sz.querystatistics.contract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;

import java.util.List;

/**
 * MVP contract listing the devices of one type in one area.
 */
public interface ShowDeviceContract {

    interface View extends BaseView {

        void showData();
    }

    interface Presenter {

        void loadData(int areaId, int deviceType);
    }

    interface Model {

        void getData(int areaId, int deviceType, Callback<List<DeviceInfo>> callback);
    }
}
