/*
 * Binds MapMonitorActivity's views to its fields. The constructor looks up each id under the given
 * root view and assigns it; the one-argument form uses the window's decor view as that root.
 * unbind sets the fields back to null. findRequiredViewAsType fails when an id is missing or the
 * view has a different type.
 */
package cn.galdano.water.monitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.monitor.view.MSlidingDrawer;

import com.esri.arcgisruntime.mapping.view.MapView;

public class MapMonitorActivity_ViewBinding implements Unbinder {
    private MapMonitorActivity target;

    public MapMonitorActivity_ViewBinding(MapMonitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapMonitorActivity_ViewBinding(MapMonitorActivity target, View source) {
        this.target = target;

        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", ImageView.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.MapView, "field 'mapview'", MapView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.slidingDrawer = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'slidingDrawer'", MSlidingDrawer.class);
    }

    @Override
    public void unbind() {
        MapMonitorActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected, since the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes the check above catch a repeat call.
        this.target = null;

        target.mark = null;
        target.mapview = null;
        target.listView = null;
        target.handle = null;
        target.slidingDrawer = null;
    }
}
