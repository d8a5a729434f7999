/*
 * Binds DevicePatrolMapActivity's map view field by its ID from a source view, defaulting to the
 * activity window's decor view, and sets it back to null in unbind.
 */
package cn.galdano.water.sz.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class DevicePatrolMapActivity_ViewBinding implements Unbinder {
  private DevicePatrolMapActivity target;

  @UiThread
  public DevicePatrolMapActivity_ViewBinding(DevicePatrolMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePatrolMapActivity_ViewBinding(DevicePatrolMapActivity target, View source) {
    this.target = target;

    // Throws if no view with this ID exists or if it is not a MapView.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePatrolMapActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
  }
}
