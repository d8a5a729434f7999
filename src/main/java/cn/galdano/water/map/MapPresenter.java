/*
 * Fetches the layer list of a map service, creates one FeatureLayer per listed id, and keeps them
 * in a SparseArray keyed by id, which the view reads through getFeatureLayer. loadLayers shows a
 * loading state and sends one GET. On success it fills layers and featureLayerArray, then calls
 * showLayers. The loading state is hidden after success, after a parse failure and after a request
 * failure.
 */
package cn.galdano.water.map;

import android.util.SparseArray;

import cn.galdano.water.base.mvp.BasePresenter;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.map.entity.Layer;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图界面业务逻辑类
 */

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter {


    /**
     * Replaced as a whole by each successful loadLayers. setLayers swaps the list without touching
     * featureLayerArray, so the two can hold different layers.
     */
    private List<Layer> layers = new ArrayList<>();

    /**
     * Only stored and returned here; starts at 1.
     */
    private int baseMapType = 1;

    /**
     * Keyed by service layer id. Entries persist across loadLayers calls, and a repeated id
     * overwrites the earlier layer.
     */
    private SparseArray<FeatureLayer> featureLayerArray = new SparseArray<>(); //图层

    public int getBaseMapType() {
        return baseMapType;
    }

    public void setBaseMapType(int baseMapType) {
        this.baseMapType = baseMapType;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public void setLayers(List<Layer> layers) {
        this.layers = layers;
    }

    public SparseArray<FeatureLayer> getFeatureLayerArray() {
        return featureLayerArray;
    }

    public void setFeatureLayerArray(SparseArray<FeatureLayer> featureLayerArray) {
        this.featureLayerArray = featureLayerArray;
    }

    @Override
    public void loadLayers(final String arcgisServer) {

        // With no view attached, nothing is requested, so the callbacks below rely on a view
        // having existed when the call was made.
        if (getView() == null)
            return;

        getView().showLoading();

        // For a base address S, the request is S + "/layers?f=pjson", and layer id 3 later becomes
        // S + "/3".
        final String url = arcgisServer + "/layers?f=pjson";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    // Gson maps each element of the "layers" array to a Layer. A missing "layers"
                    // key throws JSONException, which skips both the loop and showLayers.
                    layers = gson.fromJson(jsonObject.getString("layers"), new TypeToken<List<Layer>>() {
                    }.getType());
                    for (Layer layer : layers) {
                        int id = layer.getId();
                        String layerUrl = arcgisServer + "/" + id;
                        // SparseArray.append is fastest for ascending ids; for any other order it
                        // falls back to put, which replaces an existing entry.
                        featureLayerArray.append((id), createFeatureLayer(layerUrl));
                    }
                    // 显示图层
                    getView().showLayers();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("图层数据解析失败");
                }
                // Runs after both the normal path and the caught parse error.
                getView().hideShowing();
            }

            @Override
            public void failure(String errorMessage) {
                getView().hideShowing();
                ToastUtils.showToast(errorMessage);
            }
        }, url);
    }

    /**
     * 创建图层
     */
    private FeatureLayer createFeatureLayer(String url) {
        ServiceFeatureTable serviceFeatureTable = new ServiceFeatureTable(url);
        // Only wraps the service table in a layer; no data is fetched in this method.
        return new FeatureLayer(serviceFeatureTable);
    }

    /**
     * 获取图层
     *
     * @param id 图层对应id
     * @return featureLayer
     */
    public FeatureLayer getFeatureLayer(int id){
        // Returns null for an id that was not loaded.
        return featureLayerArray.get(id);
    }

}
