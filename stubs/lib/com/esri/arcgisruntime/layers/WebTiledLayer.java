// Stand-in for ArcGIS Runtime's WebTiledLayer (library served by no registry).
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.util.List;

/**
 * Tiles from a URL template ({subDomain}, {level}, {row}, {col}) on a tiling scheme. The stand-in
 * keeps the settings and fetches no tiles.
 */
public class WebTiledLayer extends Layer {
    private final String templateUri;
    private final List<String> subDomains;
    private final TileInfo tileInfo;
    private final Envelope fullExtent;
    private RequestConfiguration requestConfiguration;

    public WebTiledLayer(String templateUri, List<String> subDomains, TileInfo tileInfo, Envelope fullExtent) {
        this.templateUri = templateUri;
        this.subDomains = subDomains;
        this.tileInfo = tileInfo;
        this.fullExtent = fullExtent;
    }

    public TileInfo getTileInfo() {
        return tileInfo;
    }

    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }
}
