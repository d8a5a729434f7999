/*
 * ButterKnife-style binder that finds the two MapView ids in a view tree and assigns them to the
 * activity's fields, then nulls them again on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package cn.galdano.water.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class MapApiActivity_ViewBinding implements Unbinder {
  private MapApiActivity target;

  public MapApiActivity_ViewBinding(MapApiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapApiActivity_ViewBinding(MapApiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a MapView, and names the field
    // in the message.
    target.mapview1 = Utils.findRequiredViewAsType(source, R.id.mapview1, "field 'mapview1'", MapView.class);
    target.mapview2 = Utils.findRequiredViewAsType(source, R.id.mapview2, "field 'mapview2'", MapView.class);
  }

  @Override
  public void unbind() {
    MapApiActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview1 = null;
    target.mapview2 = null;
  }
}
