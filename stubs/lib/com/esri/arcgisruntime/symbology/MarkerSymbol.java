// Stand-in for ArcGIS Runtime's MarkerSymbol (library served by no registry).
package com.esri.arcgisruntime.symbology;

/** Base of the symbols for points. */
public abstract class MarkerSymbol extends Symbol {
}
