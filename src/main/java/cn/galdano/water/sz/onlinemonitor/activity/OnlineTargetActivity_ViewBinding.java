/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one fills the
 * six fields from the given root by id, failing if a view is absent or of the wrong type. unbind
 * nulls the fields once and rejects a second call.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class OnlineTargetActivity_ViewBinding implements Unbinder {
  private OnlineTargetActivity target;

  @UiThread
  public OnlineTargetActivity_ViewBinding(OnlineTargetActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTargetActivity_ViewBinding(OnlineTargetActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", ImageView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
    target.target_rv = Utils.findRequiredViewAsType(source, R.id.target_rv, "field 'target_rv'", RecyclerView.class);
    target.blank = Utils.findRequiredViewAsType(source, R.id.blank, "field 'blank'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTargetActivity target = this.target;
    // Clearing target first makes every later unbind call throw instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object itself may
    // still be referenced.
    target.back = null;
    target.select_tv = null;
    target.point_tv = null;
    target.target_rv = null;
    target.blank = null;
    target.frameLayout = null;
  }
}
