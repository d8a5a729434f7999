/*
 * Finds the fragment's refresh layout and list by view id and assigns them to its fields, throwing
 * if either view is missing or has the wrong type. unbind clears both fields and the target
 * reference, so a second call throws.
 */
package cn.galdano.water.fz.daily.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReadDailyFragment_ViewBinding implements Unbinder {
  private ReadDailyFragment target;

  public ReadDailyFragment_ViewBinding(ReadDailyFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.daily_rv = Utils.findRequiredViewAsType(source, R.id.daily_rv, "field 'daily_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadDailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.daily_rv = null;
  }
}
