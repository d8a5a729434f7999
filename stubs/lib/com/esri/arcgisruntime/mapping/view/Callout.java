// Stand-in for ArcGIS Runtime's Callout (library served by no registry).
package com.esri.arcgisruntime.mapping.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.geometry.Point;

/**
 * The one info window of a map view: a content view shown at a map location. Shown, the content
 * is a child of the map view with its top-left corner at the location's screen point.
 */
public class Callout {
    private final MapView mapView;
    private View content;
    private Point location;
    private boolean showing;

    Callout(MapView mapView) {
        this.mapView = mapView;
    }

    public void setContent(View content) {
        detach();
        this.content = content;
        place();
    }

    public void setLocation(Point location) {
        this.location = location;
        if (showing) {
            place();
        }
    }

    public void show() {
        showing = true;
        place();
    }

    public void show(View content, Point location) {
        setContent(content);
        this.location = location;
        show();
    }

    public void dismiss() {
        showing = false;
        detach();
    }

    /** Puts the content at the location's screen point; called again when the view moves. */
    void place() {
        if (!showing || content == null || location == null) {
            return;
        }
        android.graphics.Point screen = mapView.locationToScreen(location);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = screen.x;
        params.topMargin = screen.y;
        if (content.getParent() == mapView) {
            content.setLayoutParams(params);
        } else {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mapView.addView(content, params);
        }
    }

    private void detach() {
        if (content != null && content.getParent() == mapView) {
            mapView.removeView(content);
        }
    }
}
