// Stand-in for ArcGIS Runtime's GeometryEngine (library served by no registry).
package com.esri.arcgisruntime.geometry;

import java.util.List;

/**
 * Geometry math: planar length and area in the units of the geometry's spatial reference, and
 * projection between WGS84 and Web Mercator (spherical, radius 6378137 m).
 */
public final class GeometryEngine {
    private static final double RADIUS = 6378137.0;
    /** Web Mercator reaches the poles only at infinity; it is cut at this latitude. */
    private static final double MAX_LATITUDE = 85.0511287798066;

    private GeometryEngine() {
    }

    /** Planar length of a polyline, or perimeter of a polygon; 0 for a point or envelope. */
    public static double length(Geometry geometry) {
        if (!(geometry instanceof Multipart)) {
            return 0;
        }
        List<Point> points = ((Multipart) geometry).getPoints();
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += Math.hypot(points.get(i).getX() - points.get(i - 1).getX(),
                    points.get(i).getY() - points.get(i - 1).getY());
        }
        if (geometry instanceof Polygon && points.size() > 2) {
            Point first = points.get(0);
            Point last = points.get(points.size() - 1);
            total += Math.hypot(first.getX() - last.getX(), first.getY() - last.getY());
        }
        return total;
    }

    /**
     * Length of a polyline on the earth (a sphere of radius 6378137 m), its points taken in WGS84,
     * in the given unit; 0 for other geometries.
     */
    public static double lengthGeodetic(Geometry geometry, LinearUnit unit, GeodeticCurveType curveType) {
        if (!(geometry instanceof Polyline)) {
            return 0;
        }
        Geometry wgs84 = project(geometry, SpatialReferences.getWgs84());
        List<Point> points = ((Multipart) wgs84).getPoints();
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            double lat1 = Math.toRadians(points.get(i - 1).getY());
            double lat2 = Math.toRadians(points.get(i).getY());
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(points.get(i).getX() - points.get(i - 1).getX());
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            total += 2 * RADIUS * Math.asin(Math.sqrt(h));
        }
        return unit.fromMeters(total);
    }

    /** Planar area of a polygon or envelope (shoelace formula); 0 for other geometries. */
    public static double area(Geometry geometry) {
        if (geometry instanceof Envelope) {
            Envelope e = (Envelope) geometry;
            return (e.getXMax() - e.getXMin()) * (e.getYMax() - e.getYMin());
        }
        if (!(geometry instanceof Polygon)) {
            return 0;
        }
        List<Point> points = ((Polygon) geometry).getPoints();
        double twice = 0;
        for (int i = 0, n = points.size(); i < n; i++) {
            Point a = points.get(i);
            Point b = points.get((i + 1) % n);
            twice += a.getX() * b.getY() - b.getX() * a.getY();
        }
        return Math.abs(twice) / 2;
    }

    /**
     * Area of a polygon on the earth (a sphere of radius 6378137 m), its points taken in WGS84,
     * in the given unit; 0 for other geometries.
     */
    public static double areaGeodetic(Geometry geometry, AreaUnit unit, GeodeticCurveType curveType) {
        if (!(geometry instanceof Polygon)) {
            return 0;
        }
        Geometry wgs84 = project(geometry, SpatialReferences.getWgs84());
        List<Point> points = ((Multipart) wgs84).getPoints();
        double sum = 0;
        for (int i = 0, n = points.size(); i < n; i++) {
            Point a = points.get(i);
            Point b = points.get((i + 1) % n);
            sum += Math.toRadians(b.getX() - a.getX())
                    * (2 + Math.sin(Math.toRadians(a.getY())) + Math.sin(Math.toRadians(b.getY())));
        }
        return unit.fromSquareMeters(Math.abs(sum) * RADIUS * RADIUS / 2);
    }

    /**
     * The geometry in another spatial reference. A geometry without a spatial reference, or
     * already in the target one, comes back as it is.
     */
    public static Geometry project(Geometry geometry, SpatialReference target) {
        SpatialReference source = geometry == null ? null : geometry.getSpatialReference();
        if (source == null || target == null || source.sameAs(target)) {
            return geometry;
        }
        if (geometry instanceof Point) {
            Point p = (Point) geometry;
            double[] xy = project(p.getX(), p.getY(), source, target);
            return new Point(xy[0], xy[1], target);
        }
        if (geometry instanceof Envelope) {
            Envelope e = (Envelope) geometry;
            double[] min = project(e.getXMin(), e.getYMin(), source, target);
            double[] max = project(e.getXMax(), e.getYMax(), source, target);
            return new Envelope(min[0], min[1], max[0], max[1], target);
        }
        PointCollection points = new PointCollection(target);
        for (Point p : ((Multipart) geometry).getPoints()) {
            points.add((Point) project(p, target));
        }
        return geometry instanceof Polygon ? new Polygon(points) : new Polyline(points);
    }

    private static double[] project(double x, double y, SpatialReference from, SpatialReference to) {
        if (from.isGeographic() && to.isWebMercator()) {
            double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, y));
            return new double[]{RADIUS * Math.toRadians(x),
                    RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))};
        }
        if (from.isWebMercator() && to.isGeographic()) {
            return new double[]{Math.toDegrees(x / RADIUS),
                    Math.toDegrees(2 * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2)};
        }
        throw new IllegalArgumentException("cannot project from " + from + " to " + to);
    }
}
