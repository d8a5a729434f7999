// Stand-in for ArcGIS Runtime's Point (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** A location x, y (longitude, latitude in WGS84) in a spatial reference. */
public class Point extends Geometry {
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public Envelope getExtent() {
        return new Envelope(x, y, x, y, getSpatialReference());
    }

    @Override
    public String toString() {
        return "Point: [" + x + ", " + y + "] " + getSpatialReference();
    }
}
