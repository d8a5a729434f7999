/*
 * Binds each annotated view field of DeviceMapActivity to its view by id and releases those
 * references on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root. findRequiredViewAsType throws when an id is absent or
 * the view has the wrong type, so layout and fields must match.
 */
package cn.galdano.water.facilityoperation.entity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class DeviceMapActivity_ViewBinding implements Unbinder {
    private DeviceMapActivity target;

    public DeviceMapActivity_ViewBinding(DeviceMapActivity target) {
        // Searching from the decor view covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceMapActivity_ViewBinding(DeviceMapActivity target, View source) {
        this.target = target;

        target.measure = Utils.findRequiredViewAsType(source, R.id.measure, "field 'measure'", ImageView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
        target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceMapActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read as null.
        target.measure = null;
        target.clear = null;
        target.layer = null;
        target.reduce = null;
        target.enlarge = null;
        target.location = null;
        target.tip = null;
        target.search = null;
        target.search_et = null;
        target.mMapView = null;
        target.delete = null;
    }
}
