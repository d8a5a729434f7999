/*
 * Puts the map view, record button and two zoom images of LocusRecordingActivity in place from a
 * view tree. Each lookup fails with the field's name when the id is absent or the view has another
 * type. The one-argument constructor searches the decor view. unbind nulls all four fields and can
 * run only once per binding.
 */
package cn.galdano.water.patrolMaintain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class LocusRecordingActivity_ViewBinding implements Unbinder {
  private LocusRecordingActivity target;

  @UiThread
  public LocusRecordingActivity_ViewBinding(LocusRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocusRecordingActivity_ViewBinding(LocusRecordingActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.MapView, "field 'mapView'", MapView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", Button.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusRecordingActivity target = this.target;
    // The first unbind clears target, so any later call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.record = null;
    target.enlarge = null;
    target.reduce = null;
  }
}
