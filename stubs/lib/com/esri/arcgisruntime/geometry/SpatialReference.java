// Stand-in for ArcGIS Runtime's SpatialReference (library served by no registry).
package com.esri.arcgisruntime.geometry;

/**
 * A coordinate system named by its well-known id. The stand-in knows WGS84 (4326) and Web Mercator
 * (3857, also known as 102100); {@link GeometryEngine#project} converts between the two.
 */
public class SpatialReference {
    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }

    public int getWkid() {
        return wkid;
    }

    /** Degrees rather than metres. */
    boolean isGeographic() {
        return wkid == 4326;
    }

    boolean isWebMercator() {
        return wkid == 3857 || wkid == 102100;
    }

    /** Both name the same coordinate system (3857 and 102100 are one). */
    boolean sameAs(SpatialReference other) {
        return other != null && (wkid == other.wkid || isWebMercator() && other.isWebMercator());
    }

    public String toJson() {
        return wkid == 3857 ? "{\"wkid\":102100,\"latestWkid\":3857}" : "{\"wkid\":" + wkid + "}";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpatialReference && ((SpatialReference) o).wkid == wkid;
    }

    @Override
    public int hashCode() {
        return wkid;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
