// Stand-in for ArcGIS Runtime's AreaUnit (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** A unit of area. */
public class AreaUnit {
    private final AreaUnitId id;

    public AreaUnit(AreaUnitId id) {
        this.id = id;
    }

    /** An area in square metres converted to this unit. */
    double fromSquareMeters(double squareMetres) {
        return squareMetres / id.squareMetres;
    }
}
