// Stand-in for ArcGIS Runtime's MapView (library served by no registry).
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A view of an ArcGISMap. The stand-in draws no tiles or graphics, only a plain background (and
 * the callout, a child view). It keeps a viewpoint, a centre and a scale, and maps screen pixels
 * to map coordinates linearly from it, at 96 dpi: one pixel spans scale * 0.0254 / 96 metres.
 */
public class MapView extends FrameLayout {
    /** Scale shown before any viewpoint: the whole world across 256 pixels. */
    private static final double WORLD_SCALE = 5.91657527591555E8;
    private static final double METRES_PER_PIXEL_PER_SCALE = 0.0254 / 96;
    private static final double METRES_PER_DEGREE = 2 * Math.PI * 6378137.0 / 360;

    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();
    private final Callout callout = new Callout(this);
    private final LocationDisplay locationDisplay = new LocationDisplay(this);
    private ArcGISMap map;
    private Point center;
    private double scale = WORLD_SCALE;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6));
    }

    /** Shows the map, at its initial viewpoint if it has one. */
    public void setMap(ArcGISMap map) {
        this.map = map;
        if (map != null && map.getInitialViewpoint() != null) {
            Viewpoint viewpoint = map.getInitialViewpoint();
            setViewpointCenterAsync(viewpoint.getTargetGeometry(), viewpoint.getTargetScale());
        }
    }

    public ArcGISMap getMap() {
        return map;
    }

    /** The map's spatial reference, or null while no map is set. */
    public SpatialReference getSpatialReference() {
        return map == null ? null : map.getSpatialReference();
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public Callout getCallout() {
        return callout;
    }

    public LocationDisplay getLocationDisplay() {
        return locationDisplay;
    }

    public double getMapScale() {
        return scale;
    }

    public void setViewpointCenterAsync(Point center) {
        setViewpointCenterAsync(center, scale);
    }

    public void setViewpointCenterAsync(Point center, double scale) {
        if (center != null) {
            this.center = center;
        }
        setViewpointScaleAsync(scale);
    }

    public void setViewpointScaleAsync(double scale) {
        if (scale > 0 && !Double.isInfinite(scale)) {
            this.scale = scale;
        }
        moved();
    }

    public void setViewpointGeometryAsync(Geometry geometry) {
        setViewpointGeometryAsync(geometry, 0);
    }

    /** Centres on the geometry's extent and, once laid out, zooms so that it fits inside the padding (px). */
    public void setViewpointGeometryAsync(Geometry geometry, double padding) {
        Envelope extent = geometry == null ? null : geometry.getExtent();
        if (extent == null) {
            return;
        }
        double width = getWidth() - 2 * padding;
        double height = getHeight() - 2 * padding;
        double span = Math.max(extent.getXMax() - extent.getXMin(), extent.getYMax() - extent.getYMin());
        if (width > 0 && height > 0 && span > 0) {
            double unitsPerPixel = Math.max((extent.getXMax() - extent.getXMin()) / width,
                    (extent.getYMax() - extent.getYMin()) / height);
            boolean degrees = extent.getSpatialReference() != null && extent.getSpatialReference().getWkid() == 4326;
            setViewpointCenterAsync(extent.getCenter(),
                    unitsPerPixel * (degrees ? METRES_PER_DEGREE : 1) / METRES_PER_PIXEL_PER_SCALE);
        } else {
            setViewpointCenterAsync(extent.getCenter());
        }
    }

    /** The map location under a screen pixel, in the map's spatial reference. */
    public Point screenToLocation(android.graphics.Point screenPoint) {
        Point c = mapCenter();
        double unitsPerPixel = unitsPerPixel();
        return new Point(c.getX() + (screenPoint.x - getWidth() / 2.0) * unitsPerPixel,
                c.getY() - (screenPoint.y - getHeight() / 2.0) * unitsPerPixel, getSpatialReference());
    }

    /** The screen pixel of a map location. */
    public android.graphics.Point locationToScreen(Point location) {
        Point c = mapCenter();
        Point p = (Point) GeometryEngine.project(location, getSpatialReference());
        double unitsPerPixel = unitsPerPixel();
        return new android.graphics.Point(
                (int) Math.round(getWidth() / 2.0 + (p.getX() - c.getX()) / unitsPerPixel),
                (int) Math.round(getHeight() / 2.0 - (p.getY() - c.getY()) / unitsPerPixel));
    }

    /**
     * The overlay's graphics within the tolerance (dp) of the screen point, topmost first. The
     * stand-in has no pop-ups, so asking for pop-ups only finds nothing. The future is done at once.
     */
    public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(
            GraphicsOverlay overlay, android.graphics.Point screenPoint, double tolerance, boolean returnPopupsOnly) {
        List<Graphic> hits = new ArrayList<>();
        double tolerancePx = tolerance * getResources().getDisplayMetrics().density;
        List<Graphic> graphics = overlay.getGraphics();
        for (int i = graphics.size() - 1; i >= 0 && !returnPopupsOnly; i--) {
            Graphic graphic = graphics.get(i);
            if (screenDistance(graphic.getGeometry(), screenPoint) <= tolerancePx) {
                hits.add(graphic);
            }
        }
        return new DoneFuture<>(new IdentifyGraphicsOverlayResult(hits));
    }

    /** Nothing to stop: the stand-in renders and fetches nothing. */
    public void pause() {
    }

    public void resume() {
    }

    /** Stops the location display; the stand-in holds no other resources. */
    public void dispose() {
        getLocationDisplay().stop();
    }

    private Point mapCenter() {
        SpatialReference reference = getSpatialReference();
        return center == null ? new Point(0, 0, reference) : (Point) GeometryEngine.project(center, reference);
    }

    private double unitsPerPixel() {
        double metres = scale * METRES_PER_PIXEL_PER_SCALE;
        SpatialReference reference = getSpatialReference();
        return reference != null && reference.getWkid() == 4326 ? metres / METRES_PER_DEGREE : metres;
    }

    private void moved() {
        callout.place();
        invalidate();
    }

    /** Pixel distance from a screen point to a point, or to the nearest segment of a line or ring. */
    private double screenDistance(Geometry geometry, android.graphics.Point at) {
        if (geometry instanceof Point) {
            android.graphics.Point p = locationToScreen((Point) geometry);
            return Math.hypot(p.x - at.x, p.y - at.y);
        }
        if (!(geometry instanceof Multipart)) {
            return Double.MAX_VALUE;
        }
        List<Point> points = ((Multipart) geometry).getPoints();
        double best = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            android.graphics.Point a = locationToScreen(points.get(i));
            android.graphics.Point b = locationToScreen(points.get(i + 1 < points.size() ? i + 1 : i));
            best = Math.min(best, segmentDistance(at, a, b));
        }
        return best;
    }

    private static double segmentDistance(android.graphics.Point p, android.graphics.Point a, android.graphics.Point b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared));
        return Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy));
    }

    /** A future whose result is known when it is made. */
    private static class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addDoneListener(Runnable listener) {
            listener.run();
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
