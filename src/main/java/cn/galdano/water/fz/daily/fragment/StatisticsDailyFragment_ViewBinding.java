/*
 * Finds the statistics fragment's two time fields, its type field and its StatisticsBar by view
 * id, throwing if any of them is missing or has another type. unbind clears the same four fields
 * and the target reference, so a second call throws IllegalStateException.
 */
package cn.galdano.water.fz.daily.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.fz.daily.activity.StatisticsBar;

public class StatisticsDailyFragment_ViewBinding implements Unbinder {
  private StatisticsDailyFragment target;

  public StatisticsDailyFragment_ViewBinding(StatisticsDailyFragment target, View source) {
    this.target = target;

    target.time_start_tv = Utils.findRequiredViewAsType(source, R.id.time_start_tv, "field 'time_start_tv'", TextView.class);
    target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", TextView.class);
    // The field is named roundProgressBar, but the layout id it is looked up by is statics_bar.
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.statics_bar, "field 'roundProgressBar'", StatisticsBar.class);
    target.type_things_tv = Utils.findRequiredViewAsType(source, R.id.type_things_tv, "field 'type_things_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsDailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_start_tv = null;
    target.time_end = null;
    target.roundProgressBar = null;
    target.type_things_tv = null;
  }
}
