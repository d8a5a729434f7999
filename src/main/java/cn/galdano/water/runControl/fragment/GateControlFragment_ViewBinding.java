/*
 * Binds the thirty status TextViews of a gate control screen onto a GateControlFragment and later
 * releases them. The constructor looks up each view by its resource id inside the given root view
 * and writes it into the matching field of the target. unbind() clears those fields and the stored
 * target, so it can run only once per binding. Views ending in _1 to _3 form three matching groups
 * of eight, _4 a smaller group of five, and liquid_level_5 stands alone.
 */
package cn.galdano.water.runControl.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * Created with the fragment and its inflated root view; the fragment keeps it as an Unbinder so it
 * can drop every view reference when its view is destroyed.
 */
public class GateControlFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null value is how a repeated unbind()
   * is detected.
   */
  private GateControlFragment target;

  /**
   * Each Utils.findRequiredViewAsType call finds the id under source and casts it to TextView,
   * throwing with the quoted field name if the view is missing or has another type, so a layout
   * lacking any of these ids fails here rather than later in the fragment.
   */
  public GateControlFragment_ViewBinding(GateControlFragment target, View source) {
    this.target = target;

    // First group of eight: mode, run state, fault type, running and start counters, frequency and
    // current for unit 1; groups 2 and 3 below repeat the same eight ids.
    target.local_remote_1 = Utils.findRequiredViewAsType(source, R.id.local_remote_1, "field 'local_remote_1'", TextView.class);
    target.run_1 = Utils.findRequiredViewAsType(source, R.id.run_1, "field 'run_1'", TextView.class);
    target.Fault_type_1 = Utils.findRequiredViewAsType(source, R.id.Fault_type_1, "field 'Fault_type_1'", TextView.class);
    target.Cumulative_running_time_1 = Utils.findRequiredViewAsType(source, R.id.Cumulative_running_time_1, "field 'Cumulative_running_time_1'", TextView.class);
    target.Cumulative_number_of_starts_1 = Utils.findRequiredViewAsType(source, R.id.Cumulative_number_of_starts_1, "field 'Cumulative_number_of_starts_1'", TextView.class);
    target.Continuous_running_time_1 = Utils.findRequiredViewAsType(source, R.id.Continuous_running_time_1, "field 'Continuous_running_time_1'", TextView.class);
    target.Frequency_feedback_1 = Utils.findRequiredViewAsType(source, R.id.Frequency_feedback_1, "field 'Frequency_feedback_1'", TextView.class);
    target.electric_1 = Utils.findRequiredViewAsType(source, R.id.electric_1, "field 'electric_1'", TextView.class);
    target.local_remote_2 = Utils.findRequiredViewAsType(source, R.id.local_remote_2, "field 'local_remote_2'", TextView.class);
    target.run_2 = Utils.findRequiredViewAsType(source, R.id.run_2, "field 'run_2'", TextView.class);
    target.Fault_type_2 = Utils.findRequiredViewAsType(source, R.id.Fault_type_2, "field 'Fault_type_2'", TextView.class);
    target.Cumulative_running_time_2 = Utils.findRequiredViewAsType(source, R.id.Cumulative_running_time_2, "field 'Cumulative_running_time_2'", TextView.class);
    target.Cumulative_number_of_starts_2 = Utils.findRequiredViewAsType(source, R.id.Cumulative_number_of_starts_2, "field 'Cumulative_number_of_starts_2'", TextView.class);
    target.Continuous_running_time_2 = Utils.findRequiredViewAsType(source, R.id.Continuous_running_time_2, "field 'Continuous_running_time_2'", TextView.class);
    target.Frequency_feedback_2 = Utils.findRequiredViewAsType(source, R.id.Frequency_feedback_2, "field 'Frequency_feedback_2'", TextView.class);
    target.electric_2 = Utils.findRequiredViewAsType(source, R.id.electric_2, "field 'electric_2'", TextView.class);
    target.local_remote_3 = Utils.findRequiredViewAsType(source, R.id.local_remote_3, "field 'local_remote_3'", TextView.class);
    target.run_3 = Utils.findRequiredViewAsType(source, R.id.run_3, "field 'run_3'", TextView.class);
    target.Fault_type_3 = Utils.findRequiredViewAsType(source, R.id.Fault_type_3, "field 'Fault_type_3'", TextView.class);
    target.Cumulative_running_time_3 = Utils.findRequiredViewAsType(source, R.id.Cumulative_running_time_3, "field 'Cumulative_running_time_3'", TextView.class);
    target.Cumulative_number_of_starts_3 = Utils.findRequiredViewAsType(source, R.id.Cumulative_number_of_starts_3, "field 'Cumulative_number_of_starts_3'", TextView.class);
    target.Continuous_running_time_3 = Utils.findRequiredViewAsType(source, R.id.Continuous_running_time_3, "field 'Continuous_running_time_3'", TextView.class);
    target.Frequency_feedback_3 = Utils.findRequiredViewAsType(source, R.id.Frequency_feedback_3, "field 'Frequency_feedback_3'", TextView.class);
    target.electric_3 = Utils.findRequiredViewAsType(source, R.id.electric_3, "field 'electric_3'", TextView.class);
    // Unit 4 binds only five views, with electricity_4 and fault_4 in place of the electric and
    // Fault_type ids used by the other groups.
    target.local_remote_4 = Utils.findRequiredViewAsType(source, R.id.local_remote_4, "field 'local_remote_4'", TextView.class);
    target.run_4 = Utils.findRequiredViewAsType(source, R.id.run_4, "field 'run_4'", TextView.class);
    target.electricity_4 = Utils.findRequiredViewAsType(source, R.id.electricity_4, "field 'electricity_4'", TextView.class);
    target.Cumulative_running_time_4 = Utils.findRequiredViewAsType(source, R.id.Cumulative_running_time_4, "field 'Cumulative_running_time_4'", TextView.class);
    target.fault_4 = Utils.findRequiredViewAsType(source, R.id.fault_4, "field 'fault_4'", TextView.class);
    // A single level reading under suffix 5, with no group around it.
    target.liquid_level_5 = Utils.findRequiredViewAsType(source, R.id.liquid_level_5, "field 'liquid_level_5'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any field is cleared, so a
    // second call meets null and throws instead of touching the fragment again.
    GateControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views from a
    // layout that has been destroyed.
    target.local_remote_1 = null;
    target.run_1 = null;
    target.Fault_type_1 = null;
    target.Cumulative_running_time_1 = null;
    target.Cumulative_number_of_starts_1 = null;
    target.Continuous_running_time_1 = null;
    target.Frequency_feedback_1 = null;
    target.electric_1 = null;
    target.local_remote_2 = null;
    target.run_2 = null;
    target.Fault_type_2 = null;
    target.Cumulative_running_time_2 = null;
    target.Cumulative_number_of_starts_2 = null;
    target.Continuous_running_time_2 = null;
    target.Frequency_feedback_2 = null;
    target.electric_2 = null;
    target.local_remote_3 = null;
    target.run_3 = null;
    target.Fault_type_3 = null;
    target.Cumulative_running_time_3 = null;
    target.Cumulative_number_of_starts_3 = null;
    target.Continuous_running_time_3 = null;
    target.Frequency_feedback_3 = null;
    target.electric_3 = null;
    target.local_remote_4 = null;
    target.run_4 = null;
    target.electricity_4 = null;
    target.Cumulative_running_time_4 = null;
    target.fault_4 = null;
    target.liquid_level_5 = null;
  }
}
