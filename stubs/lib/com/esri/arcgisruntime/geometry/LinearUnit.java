// Stand-in for ArcGIS Runtime's LinearUnit (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** A unit of length. */
public class LinearUnit {
    private final LinearUnitId id;

    public LinearUnit(LinearUnitId id) {
        this.id = id;
    }

    /** A length in metres converted to this unit. */
    double fromMeters(double metres) {
        return metres / id.metres;
    }
}
