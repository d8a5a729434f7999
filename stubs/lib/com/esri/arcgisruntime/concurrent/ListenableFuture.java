// Stand-in for ArcGIS Runtime's ListenableFuture (library served by no registry).
package com.esri.arcgisruntime.concurrent;

import java.util.concurrent.Future;

/** A future that also runs listeners once it is done. */
public interface ListenableFuture<V> extends Future<V> {
    /** Runs the listener when the result is ready (at once if it already is). */
    void addDoneListener(Runnable listener);
}
