// Stand-in for ArcGIS Runtime's SimpleMarkerSymbol (library served by no registry).
package com.esri.arcgisruntime.symbology;

/** A point drawn as a plain shape of a colour and size (dp). */
public class SimpleMarkerSymbol extends MarkerSymbol {
    public enum Style {CIRCLE}

    private final Style style;
    private final int color;
    private final float size;

    public SimpleMarkerSymbol(Style style, int color, float size) {
        this.style = style;
        this.color = color;
        this.size = size;
    }
}
