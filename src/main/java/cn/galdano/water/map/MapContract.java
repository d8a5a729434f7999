/*
 * Pairs the map screen's presenter, which loads layers from a server address, with the view
 * callbacks it drives to show loading and to show or hide feature layers.
 */
package cn.galdano.water.map;

import cn.galdano.water.base.mvp.BaseView;

import com.esri.arcgisruntime.layers.FeatureLayer;

/**
 * 地图界面接口类
 */

public interface MapContract {

    interface Presenter {
        /**
         * arcgisServer is a base address; MapPresenter appends "/layers?f=pjson" to it and "/<id>"
         * for each layer.
         */
        void loadLayers(String arcgisServer);
    }
    interface View extends BaseView {

        void showLayers();
        void showLayer(FeatureLayer layer);
        void hideLayer(FeatureLayer layer);
        void showLayerDialog();

    }

}
