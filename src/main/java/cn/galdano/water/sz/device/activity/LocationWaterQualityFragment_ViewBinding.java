/*
 * Binds the map fragment's MapView, zoom-in and zoom-out images and location layout from a given
 * root view. unbind nulls them and may run only once. A missing id or a view of another class
 * makes the constructor throw. The MapView must really be the ArcGIS MapView class, because the
 * fragment calls pause, resume and dispose on it.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class LocationWaterQualityFragment_ViewBinding implements Unbinder {
  private LocationWaterQualityFragment target;

  public LocationWaterQualityFragment_ViewBinding(LocationWaterQualityFragment target,
      View source) {
    this.target = target;

    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.pump_location_ly = Utils.findRequiredViewAsType(source, R.id.pump_location_ly, "field 'pump_location_ly'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocationWaterQualityFragment target = this.target;
    // Clearing target up front makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.enlarge = null;
    target.reduce = null;
    target.pump_location_ly = null;
  }
}
