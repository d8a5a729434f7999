// Stand-in for ArcGIS Runtime's PointCollection (library served by no registry).
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A growable list of points in one spatial reference, from which Polyline and Polygon are made.
 * A point added in another spatial reference is projected into the collection's.
 */
public class PointCollection extends AbstractList<Point> {
    private final List<Point> points = new ArrayList<>();
    private SpatialReference spatialReference;

    public PointCollection(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public PointCollection(Iterable<Point> points) {
        for (Point point : points) {
            add(point);
        }
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    @Override
    public Point get(int index) {
        return points.get(index);
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public Point set(int index, Point point) {
        return points.set(index, inOwnReference(point));
    }

    @Override
    public void add(int index, Point point) {
        points.add(index, inOwnReference(point));
        modCount++;
    }

    @Override
    public Point remove(int index) {
        modCount++;
        return points.remove(index);
    }

    private Point inOwnReference(Point point) {
        if (spatialReference == null) {
            spatialReference = point.getSpatialReference();
            return point;
        }
        return (Point) GeometryEngine.project(point, spatialReference);
    }
}
