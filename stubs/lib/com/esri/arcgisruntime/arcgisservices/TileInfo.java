// Stand-in for ArcGIS Runtime's TileInfo (library served by no registry).
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.List;

/** A tiling scheme: dpi, image format, zoom levels, origin, spatial reference, tile size. */
public class TileInfo {
    public enum ImageFormat {PNG24}

    private final int dpi;
    private final ImageFormat format;
    private final List<LevelOfDetail> levelsOfDetail;
    private final Point origin;
    private final SpatialReference spatialReference;
    private final int tileWidth;
    private final int tileHeight;

    public TileInfo(int dpi, ImageFormat format, List<LevelOfDetail> levelsOfDetail, Point origin,
                    SpatialReference spatialReference, int tileWidth, int tileHeight) {
        this.dpi = dpi;
        this.format = format;
        this.levelsOfDetail = levelsOfDetail;
        this.origin = origin;
        this.spatialReference = spatialReference;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }
}
