// Stand-in for ArcGIS Runtime's LinearUnitId (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** The linear units the code names, with their length in metres. */
public enum LinearUnitId {
    METERS(1.0);

    final double metres;

    LinearUnitId(double metres) {
        this.metres = metres;
    }
}
