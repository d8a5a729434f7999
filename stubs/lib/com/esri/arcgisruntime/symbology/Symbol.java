// Stand-in for ArcGIS Runtime's Symbol (library served by no registry).
package com.esri.arcgisruntime.symbology;

/** Base of the symbols a graphic is drawn with. */
public abstract class Symbol {
}
