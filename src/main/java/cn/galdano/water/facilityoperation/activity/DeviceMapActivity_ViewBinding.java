/*
 * Connects DeviceMapActivity's view fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view, the two-argument one the given view;
 * unbind nulls the target and every field, and the activity's onDestroy relies on that clearing
 * mMapView.
 */
package cn.galdano.water.facilityoperation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.amap.api.maps.MapView;

public class DeviceMapActivity_ViewBinding implements Unbinder {
  private DeviceMapActivity target;

  @UiThread
  public DeviceMapActivity_ViewBinding(DeviceMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMapActivity_ViewBinding(DeviceMapActivity target, View source) {
    this.target = target;

    // Each lookup needs a view of the given type under that id; the quoted text names the field in
    // the error raised when it is absent.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
    target.key_iv = Utils.findRequiredViewAsType(source, R.id.key_iv, "field 'key_iv'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    // The field search_et is bound to the id search_map_et.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_map_et, "field 'search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMapActivity target = this.target;
    // A second unbind throws instead of clearing again, since target is nulled on the first.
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
