/*
 * ButterKnife-style binder for FunctionFragment. The constructor finds each of the eighteen
 * TextViews in the given root view by id and writes it into the fragment's package-private field
 * of the same name. unbind clears those fields and the binder's own reference, and can run only
 * once.
 */
package cn.galdano.water.sz;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private FunctionFragment target;

  /**
   * Utils.findRequiredViewAsType throws when a view with the id is missing or is not a TextView.
   * The quoted text names the field in that error. Binding therefore stops at the first view the
   * layout lacks.
   */
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.todo_list = Utils.findRequiredViewAsType(source, R.id.todo_list, "field 'todo_list'", TextView.class);
    target.work_order = Utils.findRequiredViewAsType(source, R.id.work_order, "field 'work_order'", TextView.class);
    target.facility_map = Utils.findRequiredViewAsType(source, R.id.facility_map, "field 'facility_map'", TextView.class);
    target.issue_report = Utils.findRequiredViewAsType(source, R.id.issue_report, "field 'issue_report'", TextView.class);
    target.equipment_inquiry = Utils.findRequiredViewAsType(source, R.id.equipment_inquiry, "field 'equipment_inquiry'", TextView.class);
    target.unhandled_exception = Utils.findRequiredViewAsType(source, R.id.unhandled_exception, "field 'unhandled_exception'", TextView.class);
    target.abnormal_data = Utils.findRequiredViewAsType(source, R.id.abnormal_data, "field 'abnormal_data'", TextView.class);
    target.handled_exception = Utils.findRequiredViewAsType(source, R.id.handled_exception, "field 'handled_exception'", TextView.class);
    target.online_target = Utils.findRequiredViewAsType(source, R.id.online_target, "field 'online_target'", TextView.class);
    target.patrol_river = Utils.findRequiredViewAsType(source, R.id.patrol_river, "field 'patrol_river'", TextView.class);
    target.history_target = Utils.findRequiredViewAsType(source, R.id.history_target, "field 'history_target'", TextView.class);
    target.stay_patrol = Utils.findRequiredViewAsType(source, R.id.stay_patrol, "field 'stay_patrol'", TextView.class);
    target.inspected = Utils.findRequiredViewAsType(source, R.id.inspected, "field 'inspected'", TextView.class);
    target.inspection_problem = Utils.findRequiredViewAsType(source, R.id.inspection_problem, "field 'inspection_problem'", TextView.class);
    target.equipment_count = Utils.findRequiredViewAsType(source, R.id.equipment_count, "field 'equipment_count'", TextView.class);
    target.inspection_count = Utils.findRequiredViewAsType(source, R.id.inspection_count, "field 'inspection_count'", TextView.class);
    target.performance_count = Utils.findRequiredViewAsType(source, R.id.performance_count, "field 'performance_count'", TextView.class);
    target.complaint_report = Utils.findRequiredViewAsType(source, R.id.complaint_report, "field 'complaint_report'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable and checked before anything is changed, so a second
    // unbind throws IllegalStateException instead of writing to a cleared target.
    FunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is dropped before the fields are nulled, so the binder no longer
    // keeps the fragment reachable.
    this.target = null;

    // Each field is set back to null so the fragment no longer holds views from the destroyed
    // layout.
    target.todo_list = null;
    target.work_order = null;
    target.facility_map = null;
    target.issue_report = null;
    target.equipment_inquiry = null;
    target.unhandled_exception = null;
    target.abnormal_data = null;
    target.handled_exception = null;
    target.online_target = null;
    target.patrol_river = null;
    target.history_target = null;
    target.stay_patrol = null;
    target.inspected = null;
    target.inspection_problem = null;
    target.equipment_count = null;
    target.inspection_count = null;
    target.performance_count = null;
    target.complaint_report = null;
  }
}
