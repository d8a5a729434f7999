/*
 * Map screen contract that links each presenter query to a model method taking the same arguments
 * plus a Callback, and to a view method that receives the result. Queries cover intercept devices,
 * storage, pumps, gates, a single device looked up by name, and a place search from a starting
 * point.
 */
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

public interface MapContract {
    interface Presenter {

        /**
         * Parameters go to the model's getAllInterceptInfo, and its list of DeviceInfo reaches the
         * view through successGetAllIntercept.
         */
        void getAllIntercept(String systemId, String id, String name, String address);

        /**
         * The four are passed on to the model's getAllStorageInfo in the same order.
         */
        void getAllStorage(String systemId, String id, String name, String address);

        /**
         * Pump and gate queries take no systemId, unlike intercept and storage.
         */
        void getAllPump(String id, String name, String address);

        /**
         * Matches the model's getAllGatenfo; results arrive as GateInfo in successGetAllGate.
         */
        void getAllGate(String id, String name, String address);

        /**
         * Place search from startPosition by name; PoiResult entries come back through the view's
         * success method.
         */
        void poiSearch(PositionUtils.Point startPosition, String name);

        /**
         * Looks up one device by name; the model's SearchDeviceMapInfo reaches the view through
         * successGetDevice.
         */
        void getDeviceInfo(String name);
    }

    interface View extends BaseView {
        void successGetAllIntercept(List<DeviceInfo> list);

        void successGetDevice(SearchDeviceMapInfo info);


        void successGetAllStorage(List<StorageInfo> list);

        void successGetAllPump(List<PumpDeviceInfo> list);

        void successGetAllGate(List<GateInfo> list);

        /**
         * Receives place-search results, unlike the other callbacks, whose names say which query
         * they answer.
         */
        void success(List<PoiResult> result);
    }

    interface Model {
        void getAllInterceptInfo(String systemId,
                                 String id,
                                 String name,
                                 String address,
                                 Callback<List<DeviceInfo>> callback);

        void getDeviceInfo(String name, Callback<SearchDeviceMapInfo> callback);

        void getAllStorageInfo(String systemId,
                               String id,
                               String name,
                               String address,
                               Callback<List<StorageInfo>> callback);

        void getAllPumpInfo(String id, String name, String address, Callback<List<PumpDeviceInfo>> callback);

        void getAllGatenfo(String id, String name, String address, Callback<List<GateInfo>> callback);

        void poiSearch(PositionUtils.Point startPosition, String name, Callback<List<PoiResult>> callback);
    }
}
