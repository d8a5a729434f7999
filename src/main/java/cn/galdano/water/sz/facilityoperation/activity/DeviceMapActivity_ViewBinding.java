/*
 * Binds DeviceMapActivity's view fields to views in its layout by id and releases them again.
 * Constructing it assigns all seven fields at once; unbind nulls the same fields and its own
 * target, so a second unbind throws.
 */
package cn.galdano.water.sz.facilityoperation.activity;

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

  public DeviceMapActivity_ViewBinding(DeviceMapActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMapActivity_ViewBinding(DeviceMapActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if an id is missing or its view has another type.
    target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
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
    // The target is cleared on the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer = null;
    target.location = null;
    target.tip = null;
    target.search = null;
    target.search_et = null;
    target.mMapView = null;
    target.delete = null;
  }
}
