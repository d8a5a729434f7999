/*
 * Binds the MapView with id mapview onto MapActivity.mapView and clears it in unbind(), which may
 * run only once.
 */
package cn.galdano.water.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view is the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind() throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
