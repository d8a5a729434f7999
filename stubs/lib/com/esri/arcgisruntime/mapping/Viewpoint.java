// Stand-in for ArcGIS Runtime's Viewpoint (library served by no registry).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Point;

/** Where a map view looks: a centre and a scale (1 : scale). */
public class Viewpoint {
    private final Point center;
    private final double scale;

    public Viewpoint(Point center, double scale) {
        this.center = center;
        this.scale = scale;
    }

    public Point getTargetGeometry() {
        return center;
    }

    public double getTargetScale() {
        return scale;
    }
}
