// Stand-in for ArcGIS Runtime's AreaUnitId (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** The area units the code names, with their area in square metres. */
public enum AreaUnitId {
    SQUARE_METERS(1.0);

    final double squareMetres;

    AreaUnitId(double squareMetres) {
        this.squareMetres = squareMetres;
    }
}
