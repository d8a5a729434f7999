/*
 * Fills TaskFragment's fourteen view fields by looking up each id in the given view: twelve menu
 * TextViews, plus the title TextView and the back ImageView. unbind nulls them all. Field names
 * follow the fragment, not the ids, so several pairs differ.
 */
package cn.galdano.water.sz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * TaskFragment的ViewBinding
 */
public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Only the two-argument form exists here. source must be a view that contains all fourteen ids,
   * such as the fragment's root view.
   */
  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

      // An example of the name mismatch: R.id.monitor_point lands in water_quality. The quoted
      // text names the field in the failure message when the view is absent or of another type.
      target.water_quality = Utils.findRequiredViewAsType(source, R.id.monitor_point, "field 'water_quality'", TextView.class);
      target.pump_alarm = Utils.findRequiredViewAsType(source, R.id.factory_pump_alarm, "field 'pump_alarm'", TextView.class);
      target.emergency_event = Utils.findRequiredViewAsType(source, R.id.emergency_event, "field 'emergency_event'", TextView.class);
      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
      target.emergency_materials = Utils.findRequiredViewAsType(source, R.id.emergency_materials, "field 'emergency_materials'", TextView.class);
      target.accident_case = Utils.findRequiredViewAsType(source, R.id.accident_case, "field 'accident_case'", TextView.class);
      target.knowledge_base = Utils.findRequiredViewAsType(source, R.id.knowledge_base, "field 'knowledge_base'", TextView.class);
      // factory_pump fills water_factory_cp, and on the next line monitor_target fills
      // monitor_params.
      target.water_factory_cp = Utils.findRequiredViewAsType(source, R.id.factory_pump, "field 'water_factory_cp'", TextView.class);
      target.monitor_params = Utils.findRequiredViewAsType(source, R.id.monitor_target, "field 'monitor_params'", TextView.class);
      target.monitor_type = Utils.findRequiredViewAsType(source, R.id.monitor_type, "field 'monitor_type'", TextView.class);
      target.organization_management = Utils.findRequiredViewAsType(source, R.id.organization_management, "field 'organization_management'", TextView.class);
      target.emergency_expert = Utils.findRequiredViewAsType(source, R.id.emergency_expert, "field 'emergency_expert'", TextView.class);
      target.pkxcgl_tv = Utils.findRequiredViewAsType(source, R.id.pkxcgl_tv, "field 'pkxcgl_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // Clearing twice throws, because the first call drops target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      // Nulling releases the view references, so the fragment does not keep its old view tree
      // after unbind.
      target.water_quality = null;
      target.pump_alarm = null;
      target.emergency_event = null;
      target.title = null;
      target.back = null;
      target.emergency_materials = null;
      target.accident_case = null;
      target.knowledge_base = null;
      target.water_factory_cp = null;
      target.monitor_params = null;
      target.monitor_type = null;
      target.organization_management = null;
      target.emergency_expert = null;
      target.pkxcgl_tv = null;
  }
}
