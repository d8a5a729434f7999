// Stand-in for ArcGIS Runtime's Polygon (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** A closed ring through the given points (the last joins the first). */
public class Polygon extends Multipart {
    public Polygon(PointCollection points) {
        super(points);
    }
}
