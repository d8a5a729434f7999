/*
 * Binds the eight views of TargetDetailActivity2's layout to its view fields through Butterknife's
 * lookup helpers, and clears them again on unbind. The lookups search the window's decor view, so
 * the activity's content view must already be set. unbind may be called only once.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.sz.onlinemonitor.activity.HistoryTargetLineChart2;
import cn.galdano.water.sz.onlinemonitor.activity.ProgressView;

public class TargetDetailActivity2_ViewBinding implements Unbinder {
  private TargetDetailActivity2 target;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public TargetDetailActivity2_ViewBinding(TargetDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public TargetDetailActivity2_ViewBinding(TargetDetailActivity2 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.target_pv = Utils.findRequiredViewAsType(source, R.id.target_pv, "field 'target_pv'", ProgressView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.target_ht = Utils.findRequiredViewAsType(source, R.id.target_ht, "field 'target_ht'", HistoryTargetLineChart2.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetDetailActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing. The fields are nulled so the
    // activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
