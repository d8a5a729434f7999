/*
 * Declares three roles for the map screen: a Model that loads data through callbacks, a View that
 * displays it, and a Presenter between them. Each Model load hands its list to a Callback, and the
 * Presenter has a matching no-argument method for each load. The View has a success method for
 * each list type, so results can flow from Model through Presenter to View. The Presenter also
 * exposes the layer list and a map from integer keys to ArcGIS FeatureLayer objects.
 */
package cn.galdano.water.sz.map.constract;

import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.map.entity.Feature;
import cn.galdano.water.sz.map.entity.InspectionWellFeature;
import cn.galdano.water.sz.map.entity.Layer;
import cn.galdano.water.sz.map.entity.OutfallFeature;
import cn.galdano.water.sz.map.entity.PipeFeature;
import cn.galdano.water.map.entity.PoiResultInfo;
import cn.galdano.water.sz.map.entity.SewerageUserFeature;
import cn.galdano.water.sz.map.entity.SluiceGateFeature;
import cn.galdano.water.util.PositionUtils;

import com.esri.arcgisruntime.layers.FeatureLayer;

import java.util.List;
import java.util.Map;

public interface MapContract {

    interface Model {

        /**
         * Results arrive through the callback instead of a return value, so a caller must not
         * expect the data to be ready when the call returns.
         */
        void getAllPipe(Callback<List<PipeFeature>> callback);

        void getAllStation(Callback<List<Feature>> callback);

        void getAllOutfall(Callback<List<OutfallFeature>> callback);

        /**
         * Unlike the other loads, this one takes a search position and a name, and its result type
         * matches View.success.
         */
        void poiSearch(PositionUtils.Point point, String poiName, Callback<List<PoiResultInfo>> callback);

        void loadAllLayer(Callback<List<Layer>> callback);

        void getAllSewerageUser(Callback<List<SewerageUserFeature>> callback);

        void getAllSluiceGate(Callback<List<SluiceGateFeature>> callback);

        void getAllInspectionWell(Callback<List<InspectionWellFeature>> callback);

    }

    interface View extends BaseView {

        void showAllLayer();

        void successGetAllPipe(List<PipeFeature> features);

        void successGetAllStation(List<Feature> features);

        void successGetAllOutfall(List<OutfallFeature> features);

        void successGetAllSewerageUser(List<SewerageUserFeature> features);

        void successGetAllSluiceGate(List<SluiceGateFeature> features);

        void successGetAllInspectionWell(List<InspectionWellFeature> features);

        void success(List<PoiResultInfo> results);

        void showLayerDialog();

        void showLayer(FeatureLayer layer);

        void hideLayer(FeatureLayer layer);


    }

    interface Presenter {
        void getAllPipe();

        void getAllStation();

        void getAllOutfall();

        void poiSearch(PositionUtils.Point point, String poiName);

        void loadAllLayer();

        void getAllSewerageUser();

        void getAllSluiceGate();

        void getAllInspectionWell();

        List<Integer> getIdList();

        List<Layer> getLayerList();

        FeatureLayer createFeatureLayer(int layerIndex);

        FeatureLayer getFeatureLayer(int layerIndex);

        Map<Integer, FeatureLayer> getLayerMap();

    }
}
