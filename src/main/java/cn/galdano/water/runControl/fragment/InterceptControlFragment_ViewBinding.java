/*
 * Connects InterceptControlFragment's eight text view fields to views in its layout and clears
 * them again. The constructor looks up each id in source and assigns the field. unbind nulls the
 * fields and the target, so the views are no longer held.
 */
package cn.galdano.water.runControl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class InterceptControlFragment_ViewBinding implements Unbinder {
  private InterceptControlFragment target;

  @UiThread
  public InterceptControlFragment_ViewBinding(InterceptControlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not a TextView, so the
    // layout must hold all eight ids.
    target.rotating_brake = Utils.findRequiredViewAsType(source, R.id.rotating_brake, "field 'rotating_brake'", TextView.class);
    target.electric_brake = Utils.findRequiredViewAsType(source, R.id.electric_brake, "field 'electric_brake'", TextView.class);
    target.Former_level = Utils.findRequiredViewAsType(source, R.id.Former_level, "field 'Former_level'", TextView.class);
    target.After_level = Utils.findRequiredViewAsType(source, R.id.After_level, "field 'After_level'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.system_state = Utils.findRequiredViewAsType(source, R.id.system_state, "field 'system_state'", TextView.class);
    target.control_state = Utils.findRequiredViewAsType(source, R.id.control_state, "field 'control_state'", TextView.class);
    target.type_warn = Utils.findRequiredViewAsType(source, R.id.type_warn, "field 'type_warn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterceptControlFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotating_brake = null;
    target.electric_brake = null;
    target.Former_level = null;
    target.After_level = null;
    target.weather = null;
    target.system_state = null;
    target.control_state = null;
    target.type_warn = null;
  }
}
