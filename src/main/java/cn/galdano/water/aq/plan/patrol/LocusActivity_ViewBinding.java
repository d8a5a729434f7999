/*
 * Connects LocusActivity's mapView field to the view with id MapView. unbind clears that field and
 * refuses to run a second time.
 */
package cn.galdano.water.aq.plan.patrol;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class LocusActivity_ViewBinding implements Unbinder {
  private LocusActivity target;

  @UiThread
  public LocusActivity_ViewBinding(LocusActivity target) {
    // Searches the whole window's decor view for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocusActivity_ViewBinding(LocusActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.MapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    LocusActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
