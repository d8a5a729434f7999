package cn.galdano.water.sz.map.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.map.constract.MapContract;
import cn.galdano.water.sz.map.entity.Feature;
import cn.galdano.water.sz.map.entity.InspectionWellFeature;
import cn.galdano.water.sz.map.entity.Layer;
import cn.galdano.water.sz.map.entity.OutfallFeature;
import cn.galdano.water.sz.map.entity.PipeFeature;
import cn.galdano.water.sz.map.entity.SewerageUserFeature;
import cn.galdano.water.sz.map.entity.SluiceGateFeature;
import cn.galdano.water.util.PositionUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地图数据：节点查询走 ArcGIS 服务的要素查询（每类节点一个子图层），POI 检索走天地图查询接口。
 */
public class MapModel implements MapContract.Model {

    //子图层编号：监测站、排水户、排水口、检查井、闸门、管渠
    private static final int LAYER_STATION = 0;
    private static final int LAYER_SEWERAGE_USER = 1;
    private static final int LAYER_OUTFALL = 2;
    private static final int LAYER_INSPECTION_WELL = 3;
    private static final int LAYER_SLUICE_GATE = 4;
    private static final int LAYER_PIPE = 5;

    private String arcgisServer() {
        return Constant.publish ?
                ConfigManager.getInstance().getSzSpUtils().getStringFromSP("arcgis_server_out")
                : ConfigManager.getInstance().getSzSpUtils().getStringFromSP("arcgis_server_in");
    }

    /**
     * 查询子图层的全部要素，把 "features" 数组按 type 解析后交给 callback。
     */
    private <T> void queryFeatures(int layerId, final Type type, final Callback<List<T>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("where", "1=1");
        params.put("outFields", "*");
        params.put("f", "pjson");
        getList(arcgisServer() + "/" + layerId + "/query", params, "features", type, callback);
    }

    private <T> void getList(String url, Map<String, String> params, final String key, final Type type, final Callback<List<T>> callback) {
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    List<T> list = new Gson().fromJson(jsonObject.getString(key), type);
                    callback.onSuccess(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("parse json error:" + e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                callback.onComplete();
                callback.onFailure(message);
            }
        }, url, params);
    }

    @Override
    public void getAllPipe(Callback<List<PipeFeature>> callback) {
        queryFeatures(LAYER_PIPE, new TypeToken<List<PipeFeature>>() {}.getType(), callback);
    }

    @Override
    public void getAllStation(Callback<List<Feature>> callback) {
        queryFeatures(LAYER_STATION, new TypeToken<List<Feature>>() {}.getType(), callback);
    }

    @Override
    public void getAllOutfall(Callback<List<OutfallFeature>> callback) {
        queryFeatures(LAYER_OUTFALL, new TypeToken<List<OutfallFeature>>() {}.getType(), callback);
    }

    @Override
    public void getAllSewerageUser(Callback<List<SewerageUserFeature>> callback) {
        queryFeatures(LAYER_SEWERAGE_USER, new TypeToken<List<SewerageUserFeature>>() {}.getType(), callback);
    }

    @Override
    public void getAllSluiceGate(Callback<List<SluiceGateFeature>> callback) {
        queryFeatures(LAYER_SLUICE_GATE, new TypeToken<List<SluiceGateFeature>>() {}.getType(), callback);
    }

    @Override
    public void getAllInspectionWell(Callback<List<InspectionWellFeature>> callback) {
        queryFeatures(LAYER_INSPECTION_WELL, new TypeToken<List<InspectionWellFeature>>() {}.getType(), callback);
    }

    /**
     * 图层列表，如 "<server>/layers?f=pjson" 返回 {"layers":[{"id":0,"name":"监测站"},...]}。
     */
    @Override
    public void loadAllLayer(Callback<List<Layer>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("f", "pjson");
        getList(arcgisServer() + "/layers", params, "layers", new TypeToken<List<Layer>>() {}.getType(), callback);
    }

    /**
     * 以 point（经纬度）为中心检索 poiName，结果在 "pois" 中，每项 lonlat 为 "经度 纬度"。
     */
    @Override
    public void poiSearch(PositionUtils.Point point, String poiName, Callback<List<PoiResultInfo>> callback) {
        String postStr = "{\"keyWord\":\"" + poiName + "\",\"level\":\"15\",\"queryType\":\"3\",\"pointLonlat\":\""
                + point.lng + "," + point.lat + "\",\"queryRadius\":\"1000\",\"count\":\"20\",\"start\":\"0\"}";
        Map<String, String> params = new HashMap<>();
        params.put("postStr", postStr);
        params.put("type", "query");
        getList(ConfigManager.getInstance().getSzServer() + "/query.shtml", params, "pois",
                new TypeToken<List<PoiResultInfo>>() {}.getType(), callback);
    }
}
