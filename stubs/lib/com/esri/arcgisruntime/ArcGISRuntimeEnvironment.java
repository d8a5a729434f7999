// Stand-in for ArcGIS Runtime's ArcGISRuntimeEnvironment (library served by no registry).
package com.esri.arcgisruntime;

/** Holds the licence string the app sets; the stand-in checks nothing against it. */
public final class ArcGISRuntimeEnvironment {
    private static String license;

    private ArcGISRuntimeEnvironment() {
    }

    public static void setLicense(String license) {
        ArcGISRuntimeEnvironment.license = license;
    }
}
