// Stand-in for ArcGIS Runtime's SimpleFillSymbol (library served by no registry).
package com.esri.arcgisruntime.symbology;

/** An area filled in a style and colour, with an outline. */
public class SimpleFillSymbol extends Symbol {
    public enum Style {SOLID}

    private final Style style;
    private final int color;
    private final SimpleLineSymbol outline;

    public SimpleFillSymbol(Style style, int color, SimpleLineSymbol outline) {
        this.style = style;
        this.color = color;
        this.outline = outline;
    }
}
