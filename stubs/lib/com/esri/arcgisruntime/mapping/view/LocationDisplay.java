// Stand-in for ArcGIS Runtime's LocationDisplay (library served by no registry).
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's location on a map view, fed by Android's LocationManager (GPS and network
 * providers) once started. Draws no symbol. Before the first fix the map location is null.
 */
public class LocationDisplay {
    public enum AutoPanMode {OFF, RECENTER}

    /** A fix: where the device is, in WGS84. */
    public static class Location {
        private final Point position;

        Location(Point position) {
            this.position = position;
        }

        public Point getPosition() {
            return position;
        }
    }

    public static class LocationChangedEvent {
        private final Location location;

        LocationChangedEvent(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    public interface LocationChangedListener {
        void onLocationChanged(LocationChangedEvent event);
    }

    private final MapView mapView;
    private final List<LocationChangedListener> listeners = new ArrayList<>();
    private AutoPanMode autoPanMode = AutoPanMode.OFF;
    private Location location;
    private boolean started;

    private final LocationListener providerListener = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location fix) {
            update(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    LocationDisplay(MapView mapView) {
        this.mapView = mapView;
    }

    public void setAutoPanMode(AutoPanMode autoPanMode) {
        this.autoPanMode = autoPanMode;
        if (autoPanMode == AutoPanMode.RECENTER && getMapLocation() != null) {
            mapView.setViewpointCenterAsync(getMapLocation());
        }
    }

    /** Asks the providers for updates; the last known fix, if any, counts as the first. */
    public void startAsync() {
        if (started) {
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (manager.getAllProviders().contains(provider)) {
                    android.location.Location last = manager.getLastKnownLocation(provider);
                    if (last != null && location == null) {
                        update(last);
                    }
                    manager.requestLocationUpdates(provider, 1000, 0, providerListener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // Location permission not granted: no fixes from this provider.
            }
        }
    }

    /** Asks the providers for no more updates. */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(providerListener);
        }
    }

    /** The last fix in the map's spatial reference, or null before the first fix. */
    public Point getMapLocation() {
        if (location == null) {
            return null;
        }
        return (Point) GeometryEngine.project(location.getPosition(), mapView.getSpatialReference());
    }

    public void addLocationChangedListener(LocationChangedListener listener) {
        listeners.add(listener);
    }

    public void removeLocationChangedListener(LocationChangedListener listener) {
        listeners.remove(listener);
    }

    private void update(android.location.Location fix) {
        location = new Location(new Point(fix.getLongitude(), fix.getLatitude(), SpatialReferences.getWgs84()));
        if (autoPanMode == AutoPanMode.RECENTER) {
            mapView.setViewpointCenterAsync(getMapLocation());
        }
        LocationChangedEvent event = new LocationChangedEvent(location);
        for (LocationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(event);
        }
    }
}
