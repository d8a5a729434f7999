// Stand-in for ArcGIS Runtime's ServiceFeatureTable (library served by no registry).
package com.esri.arcgisruntime.data;

/** A feature service layer named by its URL; the stand-in queries nothing from it. */
public class ServiceFeatureTable {
    private final String uri;

    public ServiceFeatureTable(String uri) {
        this.uri = uri;
    }
}
