// Stand-in for ArcGIS Runtime's Polyline (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** An open path through the given points. */
public class Polyline extends Multipart {
    public Polyline(PointCollection points) {
        super(points);
    }
}
