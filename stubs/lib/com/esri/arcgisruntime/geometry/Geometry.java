// Stand-in for ArcGIS Runtime's Geometry (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** Base of the immutable geometries: a shape in one spatial reference. */
public abstract class Geometry {
    private final SpatialReference spatialReference;

    Geometry(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    /** The smallest envelope holding the geometry; null for an empty one. */
    public abstract Envelope getExtent();
}
