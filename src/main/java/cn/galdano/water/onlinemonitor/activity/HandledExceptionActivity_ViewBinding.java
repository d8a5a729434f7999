/*
 * Connects the views of HandledExceptionActivity's layout to the activity's fields and later
 * clears them. The one-argument constructor uses the window's decor view as the root for the
 * search. The two-argument constructor looks up each id under that root with
 * findRequiredViewAsType, which fails when a view is absent or has another type. unbind may
 * succeed only once per binding.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HandledExceptionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which marks the bindings as cleared.
   */
  private HandledExceptionActivity target;

  public HandledExceptionActivity_ViewBinding(HandledExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandledExceptionActivity_ViewBinding(HandledExceptionActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name so that a missing or mistyped view can be reported by
    // field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.monitor_tv = Utils.findRequiredViewAsType(source, R.id.monitor_tv, "field 'monitor_tv'", TextView.class);
    target.patrol_tv = Utils.findRequiredViewAsType(source, R.id.patrol_tv, "field 'patrol_tv'", TextView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.alarm_rv = Utils.findRequiredViewAsType(source, R.id.alarm_rv, "field 'alarm_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HandledExceptionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.monitor_tv = null;
    target.patrol_tv = null;
    target.blank_data = null;
    target.refreshLayout = null;
    target.alarm_rv = null;
  }
}
