/*
 * Binds AlarmMsgFragment's list, its two time fields and its refresh layout to views found by id
 * in the given source, and clears all four on unbind. findRequiredViewAsType gets each field name
 * for its error message, which is used when a view is missing or has another type.
 */
package cn.galdano.water.fz.runControl.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AlarmMsgFragment_ViewBinding implements Unbinder {
  private AlarmMsgFragment target;

  public AlarmMsgFragment_ViewBinding(AlarmMsgFragment target, View source) {
    this.target = target;

    target.alarm_rv = Utils.findRequiredViewAsType(source, R.id.alarm_rv, "field 'alarm_rv'", RecyclerView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlarmMsgFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarm_rv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.refresh = null;
  }
}
