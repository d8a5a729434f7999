// Stand-in for ArcGIS Runtime's RequestConfiguration (library served by no registry).
package com.esri.arcgisruntime.io;

import java.util.HashMap;
import java.util.Map;

/** Extra HTTP headers a layer sends with its requests. */
public class RequestConfiguration {
    private Map<String, String> headers = new HashMap<>();

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
