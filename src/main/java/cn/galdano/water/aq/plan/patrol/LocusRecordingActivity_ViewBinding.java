/*
 * Connects LocusRecordingActivity's map view, record button and the two zoom images to the views
 * with matching ids. unbind clears all four fields and refuses to run a second time.
 */
package cn.galdano.water.aq.plan.patrol;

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
    // Searches the whole window's decor view for the views to bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocusRecordingActivity_ViewBinding(LocusRecordingActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name identifies
    // which binding failed.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.MapView, "field 'mapView'", MapView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", Button.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocusRecordingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mapView = null;
    target.record = null;
    target.enlarge = null;
    target.reduce = null;
  }
}
