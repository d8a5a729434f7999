/*
 * Assigns PipeMapActivity.mapView from the view with id mapview and nulls it on unbind. The
 * one-argument constructor searches the activity's decor view.
 */
package cn.galdano.water.pipeoperation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.amap.api.maps.MapView;

public class PipeMapActivity_ViewBinding implements Unbinder {
    private PipeMapActivity target;

    public PipeMapActivity_ViewBinding(PipeMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PipeMapActivity_ViewBinding(PipeMapActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        PipeMapActivity target = this.target;
        // Target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}
