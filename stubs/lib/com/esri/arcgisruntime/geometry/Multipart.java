// Stand-in for ArcGIS Runtime's Multipart (library served by no registry).
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Base of Polyline and Polygon: an immutable copy of a run of vertices. */
public abstract class Multipart extends Geometry {
    private final List<Point> points;

    Multipart(PointCollection points) {
        super(points.getSpatialReference());
        this.points = Collections.unmodifiableList(new ArrayList<>(points));
    }

    /** The vertices, in order (read only). */
    public List<Point> getPoints() {
        return points;
    }

    @Override
    public Envelope getExtent() {
        if (points.isEmpty()) {
            return null;
        }
        double xMin = Double.MAX_VALUE, yMin = Double.MAX_VALUE;
        double xMax = -Double.MAX_VALUE, yMax = -Double.MAX_VALUE;
        for (Point p : points) {
            xMin = Math.min(xMin, p.getX());
            yMin = Math.min(yMin, p.getY());
            xMax = Math.max(xMax, p.getX());
            yMax = Math.max(yMax, p.getY());
        }
        return new Envelope(xMin, yMin, xMax, yMax, getSpatialReference());
    }
}
