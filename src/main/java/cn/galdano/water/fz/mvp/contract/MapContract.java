package cn.galdano.water.fz.mvp.contract;

import cn.galdano.water.fz.mvp.base.BaseView;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.util.PositionUtils;

import java.util.List;

/**
 * Map layers: each presenter query has a model counterpart and a matching success method on View.
 */
public interface MapContract {
    interface Presenter {

        void getAllIntercept(String systemType, String riverName, String substanceType, String substanceName);

        /**
         * Keep the parameter order in mind. The model's getAllStorageInfo names its parameters
         * category, systemID, riverName and dataSourceID, so the presenter decides how these four
         * are passed on.
         */
        void getAllStorage(String systemType, String riverName, String substanceType, String substanceName);

        /**
         * Pump and gate queries take no substanceName, unlike intercept and storage.
         */
        void getAllPump(String systemType, String riverName, String substanceType);

        void getAllGate(String systemType, String riverName, String substanceType);

        void poiSearch(PositionUtils.Point startPosition, String name);

        /**
         * The result arrives as SearchDeviceMapInfo through successGetDevice.
         */
        void getDeviceInfo(String id);
    }

    interface View extends BaseView {
        void successGetAllIntercept(List<DeviceInfo> list);

        void successGetDevice(SearchDeviceMapInfo info);


        void successGetAllStorage(List<StorageInfo> list);

        void successGetAllPump(List<PumpDeviceInfo> list);

        void successGetAllGate(List<GateInfo> list);

        /**
         * Receives the poiSearch results.
         */
        void success(List<PoiResult> result);
    }

    interface Model {
        void getAllInterceptInfo(String systemType,
                                 String riverName,
                                 String substanceType,
                                 String substanceName,
                                 Callback<List<DeviceInfo>> callback);

        void getDeviceInfo(String deviceId, Callback<SearchDeviceMapInfo> callback);

        void getAllStorageInfo(String category,
                               String systemID,
                               String riverName,
                               String dataSourceID,
                               Callback<List<StorageInfo>> callback);

        void getAllPumpInfo(String systemType, String riverName, String substanceType, Callback<List<PumpDeviceInfo>> callback);

        void getAllGatenfo(String systemType, String riverName, String substanceType, Callback<List<GateInfo>> callback);

        void poiSearch(PositionUtils.Point startPosition, String name, Callback<List<PoiResult>> callback);
    }
}
