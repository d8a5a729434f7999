/*
 * Runs the map screen's searches: a POI search around a point, lookups of intercept, gate, pump
 * and storage devices by filter, and a device search by name. Each method follows one pattern:
 * return if no view is attached, show the loading indicator, call the matching MapModel method
 * with a Callback, hand the result to a result-specific view method, toast failures and errors,
 * and hide the indicator in onComplete. The callbacks test getView() for null instead of assuming
 * the view is still there when the answer arrives. Apart from these requests, the only state read
 * or written here is the base map type, through its getter and setter.
 */
package cn.galdano.water.fz.mvp.presenter;

import cn.galdano.water.fz.mvp.base.BasePresenter;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.fz.mvp.contract.MapContract;
import cn.galdano.water.fz.mvp.entity.DeviceInfo;
import cn.galdano.water.fz.mvp.entity.GateInfo;
import cn.galdano.water.fz.mvp.entity.PoiResult;
import cn.galdano.water.fz.mvp.entity.PumpDeviceInfo;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;
import cn.galdano.water.fz.mvp.entity.StorageInfo;
import cn.galdano.water.fz.mvp.model.MapModel;
import cn.galdano.water.sz.map.entity.Layer;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.layers.FeatureLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description 地图界面P
 */

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter {
    private static final String TAG="MapPresenter";
    private List<Layer> layers;
    private List<Integer> IdList;//当前选中的图层列表
    private Map<Integer, FeatureLayer> layerMap;
    private int baseMapType = 1;//1为 街道地图，2为 影像地图。默认为街道地图
    private MapContract.Model model;

    /**
     * All collections are created here, so they start empty rather than null.
     */
    public MapPresenter() {
        super();
        layers=new ArrayList<>();
        IdList=new ArrayList<>();
        layerMap=new HashMap<>();
        model=new MapModel();
    }

    public int getBaseMapType() {
        return baseMapType;
    }

    /**
     * Any int is stored without a range check.
     */
    public void setBaseMapType(int baseMapType) {
        this.baseMapType = baseMapType;
    }

    @Override
    public void poiSearch(PositionUtils.Point currentLocal, String conditionStr) {
        if (!isViewAttached()){return;}
        getView().showLoading();
        // The current location and the search text both go to the model unchanged.
        model.poiSearch(currentLocal, conditionStr,new Callback<List<PoiResult>>() {
            @Override
            public void onSuccess(List<PoiResult> data) {
                // getView() can be null if the view detached while the search ran, and then the
                // result is dropped.
                if (getView()!=null){
                    getView().success(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure shows the message from the model, while onError below shows a fixed
                // text instead.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                // The indicator is hidden only here, so it stays up until the model calls
                // onComplete.
                if (getView()!=null){
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * The filters are passed to the model as strings, unchanged. Unlike the gate and pump
     * queries, this one also sends a system id.
     */
    @Override
    public void getAllIntercept(String systemId, String id, String name, String address) {
        if (!isViewAttached()){return;}
        getView().showLoading();
        // The four filters go in the order systemId, id, name, address, and swapping them would
        // send the wrong filter to the model.
        model.getAllInterceptInfo(systemId, id, name, address,new Callback<List<DeviceInfo>>() {
            @Override
            public void onSuccess(List<DeviceInfo> data) {
                if (getView()!=null){
                    // Each query has its own success method on the view, so intercept, gate, pump
                    // and storage results arrive through separate calls.
                    getView().successGetAllIntercept(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                if (getView()!=null){
                    getView().hideShowing();
                }
            }
        });
    }

    /**
     * Gates are queried by id, name and address only. No system id is sent.
     */
    @Override
    public void getAllGate(String id, String name, String address) {
        if (!isViewAttached()){return;}
        // This null test only repeats the attachment check just above.
        if (getView()!=null){getView().showLoading();}
        model.getAllGatenfo(id, name, address,new Callback<List<GateInfo>>() {
            @Override
            public void onSuccess(List<GateInfo> data) {
                if (getView()!=null){
                    // The gate list goes to successGetAllGate, apart from the intercept result
                    // method.
                    getView().successGetAllGate(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                if (getView()!=null){
                    getView().hideShowing();
                }
            }
        });

    }

    /**
     * Pumps are queried like gates, by id, name and address without a system id.
     */
    @Override
    public void getAllPump(String id, String name, String address) {
        if (!isViewAttached()){return;}
        if (getView()!=null){getView().showLoading();}
        // The filter order is id, name, address, the same as in getAllGate.
        model.getAllPumpInfo(id, name, address,new Callback<List<PumpDeviceInfo>>() {
            @Override
            public void onSuccess(List<PumpDeviceInfo> data) {
                if (getView()!=null){
                    getView().successGetAllPump(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The toast is shown without any view check, so it still appears after the view
                // has gone.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                if (getView()!=null){
                    getView().hideShowing();
                }
            }
        });

    }

    /**
     * The storage search takes a system id like the intercept query. The result goes to
     * successGetAllStorage.
     */
    @Override
    public void getAllStorage(String systemId, String id, String name, String address) {
        if (!isViewAttached()){return;}
        getView().showLoading();
        // Storage takes the same four filters, in the same order, as the intercept query.
        model.getAllStorageInfo(systemId,id,name,address,new Callback<List<StorageInfo>>() {
            @Override
            public void onSuccess(List<StorageInfo> data) {
                if (getView()!=null){
                    getView().successGetAllStorage(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                if (getView()!=null){
                    getView().hideShowing();
                }
            }
        });

    }

    /**
     * Looks up devices by name. The view receives one SearchDeviceMapInfo, not
     * a list.
     */
    @Override
    public void getDeviceInfo(String name) {
        if (!isViewAttached()){return;}
        if (getView()!=null){getView().showLoading();}
        model.getDeviceInfo(name,new Callback<SearchDeviceMapInfo>() {
            @Override
            public void onSuccess(SearchDeviceMapInfo data) {
                if (getView()!=null){
                    getView().successGetDevice(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showToast("error");
            }

            @Override
            public void onComplete() {
                // As in every method here, the indicator is hidden in onComplete, not in onSuccess
                // or onFailure.
                if (getView()!=null){
                    getView().hideShowing();
                }
            }
        });

    }

}
