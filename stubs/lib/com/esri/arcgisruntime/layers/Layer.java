// Stand-in for ArcGIS Runtime's Layer (library served by no registry).
package com.esri.arcgisruntime.layers;

/** Base of the layers a map holds. The stand-in renders nothing, so a layer is its settings. */
public abstract class Layer {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    /** Nothing to fetch: the stand-in draws no tiles or features. */
    public void loadAsync() {
    }
}
