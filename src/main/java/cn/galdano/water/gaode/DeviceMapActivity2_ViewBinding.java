/*
 * Binds DeviceMapActivity2's view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root view.
 */
package cn.galdano.water.gaode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.amap.api.maps.MapView;

public class DeviceMapActivity2_ViewBinding implements Unbinder {
  private DeviceMapActivity2 target;

  public DeviceMapActivity2_ViewBinding(DeviceMapActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMapActivity2_ViewBinding(DeviceMapActivity2 target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // appears in the error raised when the view is missing or has the wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
    target.key_iv = Utils.findRequiredViewAsType(source, R.id.key_iv, "field 'key_iv'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    // The field name and layout id differ here: search_et is bound to search_map_et.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_map_et, "field 'search_et'", EditText.class);
  }

  @Override
  public void unbind() {
    DeviceMapActivity2 target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail fast instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.reduce = null;
    target.enlarge = null;
    target.location = null;
    target.layer = null;
    target.key_iv = null;
    target.tip = null;
    target.search = null;
    target.key = null;
    target.search_et = null;
  }
}
