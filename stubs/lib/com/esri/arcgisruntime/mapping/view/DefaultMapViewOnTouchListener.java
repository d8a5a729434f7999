// Stand-in for ArcGIS Runtime's DefaultMapViewOnTouchListener (library served by no registry).
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The map view's touch handling: gestures pan the map, and a confirmed single tap calls
 * {@link #onSingleTapConfirmed}, which subclasses override.
 */
public class DefaultMapViewOnTouchListener implements View.OnTouchListener {
    protected final MapView mMapView;
    private final GestureDetector gestureDetector;

    public DefaultMapViewOnTouchListener(Context context, MapView mapView) {
        mMapView = mapView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return DefaultMapViewOnTouchListener.this.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return DefaultMapViewOnTouchListener.this.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /** A tap that is not the start of a double tap; the default does nothing. */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    /** Drags the map with the finger. */
    public boolean onScroll(MotionEvent from, MotionEvent to, float distanceX, float distanceY) {
        android.graphics.Point middle = new android.graphics.Point(
                Math.round(mMapView.getWidth() / 2f + distanceX), Math.round(mMapView.getHeight() / 2f + distanceY));
        mMapView.setViewpointCenterAsync(mMapView.screenToLocation(middle));
        return true;
    }
}
