/*
 * Connects PendingExceptionActivity's nine @BindView fields to views under a root view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup goes through Utils.findRequiredViewAsType, which throws when an id is missing or its
 * view has another type, so the layout must contain all nine. unbind works once; a second call
 * throws IllegalStateException.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PendingExceptionActivity_ViewBinding implements Unbinder {
  private PendingExceptionActivity target;

  @UiThread
  public PendingExceptionActivity_ViewBinding(PendingExceptionActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingExceptionActivity_ViewBinding(PendingExceptionActivity target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when a lookup fails.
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
  @CallSuper
  public void unbind() {
    PendingExceptionActivity target = this.target;
    // The target becomes null after the first unbind, which marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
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
