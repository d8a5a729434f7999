/*
 * Connects HistoryTargetActivity's header icons, point label, chart list and blank-data image to
 * its package-private fields, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. Each id must exist with the stated type, or findRequiredViewAsType fails.
 * unbind may run only once.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HistoryTargetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind.
   */
  private HistoryTargetActivity target;

  public HistoryTargetActivity_ViewBinding(HistoryTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryTargetActivity_ViewBinding(HistoryTargetActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // select_tv is bound as an ImageView, matching the activity's field type despite the name.
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", ImageView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
    target.target_rv = Utils.findRequiredViewAsType(source, R.id.target_rv, "field 'target_rv'", RecyclerView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryTargetActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.select_tv = null;
    target.point_tv = null;
    target.target_rv = null;
    target.blank_data = null;
  }
}
