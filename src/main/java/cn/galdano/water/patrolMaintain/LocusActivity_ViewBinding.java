/*
 * Connects LocusActivity's mapView field to the MapView with id MapView in a view hierarchy, and
 * clears it on unbind. The single-argument constructor uses the activity window's decor view as
 * the root of the lookup.
 */
package cn.galdano.water.patrolMaintain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class LocusActivity_ViewBinding implements Unbinder {
    private LocusActivity target;

    public LocusActivity_ViewBinding(LocusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocusActivity_ViewBinding(LocusActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a MapView; the quoted field name identifies the
        // field in that error message.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.MapView, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        LocusActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing the
        // field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}
