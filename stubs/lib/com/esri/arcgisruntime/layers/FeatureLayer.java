// Stand-in for ArcGIS Runtime's FeatureLayer (library served by no registry).
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ServiceFeatureTable;

/** The features of a feature service table, shown as a layer (the stand-in draws none). */
public class FeatureLayer extends Layer {
    private final ServiceFeatureTable featureTable;

    public FeatureLayer(ServiceFeatureTable featureTable) {
        this.featureTable = featureTable;
    }
}
