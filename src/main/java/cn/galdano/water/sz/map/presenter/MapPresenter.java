/*
 * Connects the map screen's view to MapModel and keeps the map layer state that the screen reads
 * back later. Each query method first checks that a view is attached and shows loading. It then
 * calls the matching model method with a callback: the result goes to one view method, a failure
 * message is shown as a toast, and loading is hidden when the call completes. loadAllLayer fills
 * three shared collections: the layer list, a FeatureLayer for each layer id, and the ids in load
 * order. It then asks the view to show them, and the view reads them back through the getters.
 */
package cn.galdano.water.sz.map.presenter;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.map.constract.MapContract;
import cn.galdano.water.sz.map.entity.Feature;
import cn.galdano.water.sz.map.entity.InspectionWellFeature;
import cn.galdano.water.sz.map.entity.Layer;
import cn.galdano.water.sz.map.entity.OutfallFeature;
import cn.galdano.water.sz.map.entity.PipeFeature;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.sz.map.entity.SewerageUserFeature;
import cn.galdano.water.sz.map.entity.SluiceGateFeature;
import cn.galdano.water.sz.map.model.MapModel;
import cn.galdano.water.util.PositionUtils;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter {

    private static final String TAG = "MapPresenter";
    /**
     * Typed by the contract interface and set once in the constructor to a MapModel; every request
     * goes through it.
     */
    private MapContract.Model model;

    /**
     * Holds the layers from the latest successful load, and getLayerList returns this same list
     * object rather than a copy.
     */
    private List<Layer> layers = new ArrayList<>();
    /**
     * Layer ids are appended in the order of the loaded layers, so a second load adds them again
     * after the first set.
     */
    private List<Integer> IdList = new ArrayList<>();
    /**
     * Keyed by layer id. A reload with the same id replaces the earlier FeatureLayer instead of
     * adding a second one.
     */
    private Map<Integer, FeatureLayer> layerMap = new HashMap<>();

    //私有变量：底图类型
    private int baseMapType = 1;

    public MapPresenter() {
        model = new MapModel();
    }

    public int getBaseMapType() {
        return baseMapType;
    }

    public void setBaseMapType(int baseMapType) {
        this.baseMapType = baseMapType;
    }

    /**
     * poi检索
     *
     * @param center
     * @param keyword
     */
    @Override
    public void poiSearch(PositionUtils.Point center, String keyword) {
        // Without a view there is nothing to show a loading indicator or results on, so the
        // request is not even sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        model.poiSearch(center, keyword, new Callback<List<PoiResultInfo>>() {
            // The model passes the search results here, and the view receives the list unchanged.
            @Override
            public void onSuccess(List<PoiResultInfo> response) {
                getView().success(response);
            }

            @Override
            public void onFailure(String message) {
                //当加载数据出现错误时,相应错误提醒
                ToastUtils.showToast(message);
            }

            // Hiding sits in onComplete, so the success and failure branches do not each have to
            // repeat it.
            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }


    /**
     * 用于加载所有表层，在地图初始化时完成
     * 初始化layerMap
     * 并且加载所有layer
     */
    @Override
    public void loadAllLayer() {
        model.loadAllLayer(new Callback<List<Layer>>() {

            @Override
            public void onSuccess(List<Layer> response) {
                //将获取到的layer保存在layers中
                layers.clear();
                layers.addAll(response);

                //根据layers中的地图保存成对象，以便显示
                for (Layer layer : layers) {
                    int id = layer.getId();
                    layerMap.put(id, createFeatureLayer(id));
                    IdList.add(id);
                }
                // This runs only after layerMap is filled, so the view can look up any loaded id
                // through getFeatureLayer.
                getView().showAllLayer();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /**
     * When Constant.publish is true, the base URL is read from the "arcgis_server_out" config key,
     * otherwise from "arcgis_server_in". The layer number is then appended after a slash, so a
     * stored value S and layer 5 give S + "/5". The ServiceFeatureTable is built from that URL and
     * wrapped in a FeatureLayer.
     */
    @Override
    public FeatureLayer createFeatureLayer(int i) {
        //创建featureLayer
        String layerSub = Constant.publish ?
                ConfigManager.getInstance().getSzSpUtils().getStringFromSP("arcgis_server_out")
                : ConfigManager.getInstance().getSzSpUtils().getStringFromSP("arcgis_server_in");
        String url = layerSub + "/" + i;
        ServiceFeatureTable serviceFeatureTable = new ServiceFeatureTable(url);
        FeatureLayer featureLayer = new FeatureLayer(serviceFeatureTable);
        return featureLayer;
    }

    @Override
    public List<Layer> getLayerList() {
        return layers;
    }

    @Override
    public FeatureLayer getFeatureLayer(int layerId) {
        // Returns null for an id that no successful loadAllLayer has put in the map.
        return layerMap.get(layerId);
    }

    @Override
    public Map<Integer, FeatureLayer> getLayerMap() {
        // Returns the live map, so changes made by a caller are seen by getFeatureLayer.
        return layerMap;
    }

    @Override
    public List<Integer> getIdList() {
        // Returns the live id list, which grows on every successful loadAllLayer.
        return IdList;
    }

    /**
     * 节点查询：获取所有的站点信息
     */
    @Override
    public void getAllStation() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        // Stations arrive as plain Feature objects, unlike the typed feature classes that the
        // other node queries use.
        model.getAllStation(new Callback<List<Feature>>() {
            @Override
            public void onSuccess(List<Feature> response) {
                getView().successGetAllStation(response);
            }

            @Override
            public void onFailure(String message) {
                //错误提醒
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /**
     * 节点查询：获取所有的排水户数据
     */
    @Override
    public void getAllSewerageUser() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        // Same request pattern as the other node queries; only the model call and the success
        // method on the view differ.
        model.getAllSewerageUser(new Callback<List<SewerageUserFeature>>() {
            @Override
            public void onSuccess(List<SewerageUserFeature> response) {
                getView().successGetAllSewerageUser(response);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }

    /**
     * 节点查询：获取所有的排放口数据
     */
    @Override
    public void getAllOutfall() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        // Outfall results are passed to the view unchanged.
        model.getAllOutfall(new Callback<List<OutfallFeature>>() {
            @Override
            public void onSuccess(List<OutfallFeature> response) {
                getView().successGetAllOutfall(response);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }


    /**
     * 节点查询：获取所有的检查井数据
     */
    @Override
    public void getAllInspectionWell() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        // Inspection well results are passed to the view unchanged.
        model.getAllInspectionWell(new Callback<List<InspectionWellFeature>>() {
            @Override
            public void onSuccess(List<InspectionWellFeature> response) {
                getView().successGetAllInspectionWell(response);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }


    /**
     * 节点查询：获取所有的闸门数据
     */
    @Override
    public void getAllSluiceGate() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        // Sluice gate results are passed to the view unchanged.
        model.getAllSluiceGate(new Callback<List<SluiceGateFeature>>() {
            @Override
            public void onSuccess(List<SluiceGateFeature> response) {
                getView().successGetAllSluiceGate(response);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }


    /**
     * 节点查询：获取所有的管渠数据
     */
    @Override
    public void getAllPipe() {
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();

        // Pipe results are passed to the view unchanged, and loading is cleared in onComplete as
        // in the other queries.
        model.getAllPipe(new Callback<List<PipeFeature>>() {
            @Override
            public void onSuccess(List<PipeFeature> response) {
                getView().successGetAllPipe(response);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onComplete() {
                getView().hideShowing();
            }
        });
    }
}
