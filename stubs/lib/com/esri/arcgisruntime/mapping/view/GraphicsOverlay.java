// Stand-in for ArcGIS Runtime's GraphicsOverlay (library served by no registry).
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

/** The graphics a map view shows above its layers, bottom first. */
public class GraphicsOverlay {
    private final List<Graphic> graphics = new ArrayList<>();

    public List<Graphic> getGraphics() {
        return graphics;
    }
}
