// Stand-in for ArcGIS Runtime's PictureMarkerSymbol (library served by no registry).
package com.esri.arcgisruntime.symbology;

import android.graphics.drawable.BitmapDrawable;

/** A point drawn as a picture, at a size in dp. */
public class PictureMarkerSymbol extends MarkerSymbol {
    private final BitmapDrawable image;
    private float width;
    private float height;

    public PictureMarkerSymbol(BitmapDrawable image) {
        this.image = image;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
