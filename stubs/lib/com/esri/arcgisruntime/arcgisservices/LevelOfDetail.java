// Stand-in for ArcGIS Runtime's LevelOfDetail (library served by no registry).
package com.esri.arcgisruntime.arcgisservices;

/** One zoom level of a tiling scheme: its number, map units per pixel and scale. */
public class LevelOfDetail {
    private final int level;
    private final double resolution;
    private final double scale;

    public LevelOfDetail(int level, double resolution, double scale) {
        this.level = level;
        this.resolution = resolution;
        this.scale = scale;
    }
}
