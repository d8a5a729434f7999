// Stand-in for ArcGIS Runtime's ArcGISMap (library served by no registry).
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.WebTiledLayer;

import java.util.ArrayList;
import java.util.List;

/** A basemap, operational layers on top of it, and the viewpoint a map view opens at. */
public class ArcGISMap {
    private final List<Layer> operationalLayers = new ArrayList<>();
    private Basemap basemap;
    private Viewpoint initialViewpoint;

    public void setBasemap(Basemap basemap) {
        this.basemap = basemap;
    }

    public List<Layer> getOperationalLayers() {
        return operationalLayers;
    }

    public void setInitialViewpoint(Viewpoint initialViewpoint) {
        this.initialViewpoint = initialViewpoint;
    }

    public Viewpoint getInitialViewpoint() {
        return initialViewpoint;
    }

    /** That of the basemap's first tiled layer; Web Mercator when that names none. */
    public SpatialReference getSpatialReference() {
        if (basemap != null && !basemap.getBaseLayers().isEmpty()
                && basemap.getBaseLayers().get(0) instanceof WebTiledLayer) {
            WebTiledLayer first = (WebTiledLayer) basemap.getBaseLayers().get(0);
            if (first.getTileInfo() != null && first.getTileInfo().getSpatialReference() != null) {
                return first.getTileInfo().getSpatialReference();
            }
        }
        return SpatialReferences.getWebMercator();
    }
}
