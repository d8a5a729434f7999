/*
 * Binds MonitorFragment's six entry TextViews from the fragment's root view by id, and unbind
 * nulls them again.
 */
package cn.galdano.water;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MonitorFragment_ViewBinding implements Unbinder {
  private MonitorFragment target;

  @UiThread
  public MonitorFragment_ViewBinding(MonitorFragment target, View source) {
    this.target = target;

    // These are required, type-checked lookups: a missing id or a view that is not a TextView
    // fails at bind time with the field name in the error, not later in initView.
    target.pump_station = Utils.findRequiredViewAsType(source, R.id.pump_station, "field 'pump_station'", TextView.class);
    target.pump_brake = Utils.findRequiredViewAsType(source, R.id.pump_brake, "field 'pump_brake'", TextView.class);
    target.catch_basin = Utils.findRequiredViewAsType(source, R.id.catch_basin, "field 'catch_basin'", TextView.class);
    target.online_indicator = Utils.findRequiredViewAsType(source, R.id.online_indicator, "field 'online_indicator'", TextView.class);
    target.history_indicator = Utils.findRequiredViewAsType(source, R.id.history_indicator, "field 'history_indicator'", TextView.class);
    target.abnormal_data = Utils.findRequiredViewAsType(source, R.id.abnormal_data, "field 'abnormal_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorFragment target = this.target;
    // Clearing target first makes unbind one-shot, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pump_station = null;
    target.pump_brake = null;
    target.catch_basin = null;
    target.online_indicator = null;
    target.history_indicator = null;
    target.abnormal_data = null;
  }
}
