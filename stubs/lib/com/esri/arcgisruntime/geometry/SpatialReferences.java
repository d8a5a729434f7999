// Stand-in for ArcGIS Runtime's SpatialReferences (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** The two spatial references the code names. */
public final class SpatialReferences {
    private static final SpatialReference WGS84 = SpatialReference.create(4326);
    private static final SpatialReference WEB_MERCATOR = SpatialReference.create(3857);

    private SpatialReferences() {
    }

    public static SpatialReference getWgs84() {
        return WGS84;
    }

    public static SpatialReference getWebMercator() {
        return WEB_MERCATOR;
    }
}
