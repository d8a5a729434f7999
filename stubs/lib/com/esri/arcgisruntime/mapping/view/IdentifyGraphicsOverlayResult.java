// Stand-in for ArcGIS Runtime's IdentifyGraphicsOverlayResult (library served by no registry).
package com.esri.arcgisruntime.mapping.view;

import java.util.Collections;
import java.util.List;

/** The graphics of one overlay found under a tap, topmost first. */
public class IdentifyGraphicsOverlayResult {
    private final List<Graphic> graphics;

    IdentifyGraphicsOverlayResult(List<Graphic> graphics) {
        this.graphics = Collections.unmodifiableList(graphics);
    }

    public List<Graphic> getGraphics() {
        return graphics;
    }
}
