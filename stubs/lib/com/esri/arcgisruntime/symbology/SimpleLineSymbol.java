// Stand-in for ArcGIS Runtime's SimpleLineSymbol (library served by no registry).
package com.esri.arcgisruntime.symbology;

/** A line of a style, colour and width (dp). */
public class SimpleLineSymbol extends Symbol {
    public enum Style {SOLID, DASH}

    private final Style style;
    private final int color;
    private final float width;

    public SimpleLineSymbol(Style style, int color, float width) {
        this.style = style;
        this.color = color;
        this.width = width;
    }
}
