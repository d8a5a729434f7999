/*
 * Looks up the four views this fragment uses in the given root view by id and assigns them to its
 * fields, failing if any is missing or has another type. unbind sets all four fields to null and
 * drops the fragment reference, so a second call throws IllegalStateException. The fragment must
 * not use those views after unbind.
 */
package cn.galdano.water.runControl.fragment;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarm_rv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.refresh = null;
  }
}
