/*
 * Links AlarmFragment's three view fields to views found by id under the given root view, and
 * clears them on unbind. A missing id or a view of the wrong type makes the lookup fail, so the
 * layout must contain all three.
 */
package cn.galdano.water.sz.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AlarmFragment_ViewBinding implements Unbinder {
  private AlarmFragment target;

  @UiThread
  public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
    this.target = target;

    target.monitor_tv = Utils.findRequiredViewAsType(source, R.id.monitor_tv, "field 'monitor_tv'", TextView.class);
    target.patrol_tv = Utils.findRequiredViewAsType(source, R.id.patrol_tv, "field 'patrol_tv'", TextView.class);
    target.alarm_rv = Utils.findRequiredViewAsType(source, R.id.alarm_rv, "field 'alarm_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmFragment target = this.target;
    // Unbinding works once. target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitor_tv = null;
    target.patrol_tv = null;
    target.alarm_rv = null;
  }
}
