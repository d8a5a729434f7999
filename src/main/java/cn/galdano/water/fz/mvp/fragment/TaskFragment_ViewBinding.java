/*
 * Fills TaskFragment's fourteen view fields by id from a given root view and clears them on
 * unbind. The constructor expects the inflated fragment layout as its source, and unbind may run
 * only once per binding.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * No constructor takes the fragment alone, so the caller must pass the fragment's inflated view,
   * and lookups search only that tree.
   */
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another type throws here with an
    // exception naming the field, so the layout and the fields must match one for one.
    target.workcard_tv = Utils.findRequiredViewAsType(source, R.id.workcard_tv, "field 'workcard_tv'", TextView.class);
    target.patrolcard_tv = Utils.findRequiredViewAsType(source, R.id.patrolcard_tv, "field 'patrolcard_tv'", TextView.class);
    target.pump_tv = Utils.findRequiredViewAsType(source, R.id.pump_tv, "field 'pump_tv'", TextView.class);
    target.gate_tv = Utils.findRequiredViewAsType(source, R.id.gate_tv, "field 'gate_tv'", TextView.class);
    target.intercept_tv = Utils.findRequiredViewAsType(source, R.id.intercept_tv, "field 'intercept_tv'", TextView.class);
    target.river_tv = Utils.findRequiredViewAsType(source, R.id.river_tv, "field 'river_tv'", TextView.class);
    target.pic_tv = Utils.findRequiredViewAsType(source, R.id.pic_tv, "field 'pic_tv'", TextView.class);
    target.video_tv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'video_tv'", TextView.class);
    target.word_tv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'word_tv'", TextView.class);
    target.map_gaode_tv = Utils.findRequiredViewAsType(source, R.id.map_gaode_tv, "field 'map_gaode_tv'", TextView.class);
    target.plan_patrolcard_tv = Utils.findRequiredViewAsType(source, R.id.plan_patrolcard_tv, "field 'plan_patrolcard_tv'", TextView.class);
    target.patrol_admin_tv = Utils.findRequiredViewAsType(source, R.id.patrol_admin_tv, "field 'patrol_admin_tv'", TextView.class);
    target.create_maintian_tv = Utils.findRequiredViewAsType(source, R.id.create_maintian_tv, "field 'create_maintian_tv'", TextView.class);
    target.daily_tv = Utils.findRequiredViewAsType(source, R.id.daily_tv, "field 'daily_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled so the fragment keeps no views after unbind; code that reads
    // them after this point, such as initView's listener setup, gets null.
    target.workcard_tv = null;
    target.patrolcard_tv = null;
    target.pump_tv = null;
    target.gate_tv = null;
    target.intercept_tv = null;
    target.river_tv = null;
    target.pic_tv = null;
    target.video_tv = null;
    target.word_tv = null;
    target.map_gaode_tv = null;
    target.plan_patrolcard_tv = null;
    target.patrol_admin_tv = null;
    target.create_maintian_tv = null;
    target.daily_tv = null;
  }
}
