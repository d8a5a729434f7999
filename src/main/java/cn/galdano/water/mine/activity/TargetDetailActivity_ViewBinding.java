/*
 * Fills TargetDetailActivity's view fields from the inflated layout by resource id, and sets them
 * back to null in unbind. The lookups happen in the constructor, and unbind works only once: it
 * throws after the target has been cleared.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TargetDetailActivity_ViewBinding implements Unbinder {
  private TargetDetailActivity target;

  @UiThread
  public TargetDetailActivity_ViewBinding(TargetDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetDetailActivity_ViewBinding(TargetDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The gauge and the chart are cast to the custom ProgressView and HistoryTargetLineChart2
    // types, so the layout must declare those classes for these ids or the lookup fails.
    target.target_pv = Utils.findRequiredViewAsType(source, R.id.target_pv, "field 'target_pv'", ProgressView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.target_ht = Utils.findRequiredViewAsType(source, R.id.target_ht, "field 'target_ht'", HistoryTargetLineChart2.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind into the exception above.
    this.target = null;

    target.back = null;
    target.target_pv = null;
    target.name_tv = null;
    target.time_tv = null;
    target.target_ht = null;
    target.select = null;
    target.blank_data = null;
    target.point_tv = null;
  }
}
