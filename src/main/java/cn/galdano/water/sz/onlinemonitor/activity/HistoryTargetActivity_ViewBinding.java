/*
 * Binds five views from the activity's layout into its package-visible fields by resource id, and
 * clears them again on unbind.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HistoryTargetActivity_ViewBinding implements Unbinder {
  private HistoryTargetActivity target;

  @UiThread
  public HistoryTargetActivity_ViewBinding(HistoryTargetActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryTargetActivity_ViewBinding(HistoryTargetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", ImageView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
    target.target_rv = Utils.findRequiredViewAsType(source, R.id.target_rv, "field 'target_rv'", RecyclerView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTargetActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so later calls hit the check above.
    this.target = null;

    target.back = null;
    target.select_tv = null;
    target.point_tv = null;
    target.target_rv = null;
    target.blank_data = null;
  }
}
