// Stand-in for ArcGIS Runtime's GeodeticCurveType (library served by no registry).
package com.esri.arcgisruntime.geometry;

/** The curve between two points on the earth that the code names: the shortest one. */
public enum GeodeticCurveType {
    GEODESIC
}
