// Stand-in for ArcGIS Runtime's Graphic (library served by no registry).
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.HashMap;
import java.util.Map;

/** A geometry with a symbol and attributes, held by a graphics overlay. */
public class Graphic {
    private final Geometry geometry;
    private final Map<String, Object> attributes = new HashMap<>();
    private Symbol symbol;

    public Graphic(Geometry geometry, Symbol symbol) {
        this.geometry = geometry;
        this.symbol = symbol;
    }

    public Graphic(Geometry geometry, Map<String, Object> attributes, Symbol symbol) {
        this(geometry, symbol);
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }
}
