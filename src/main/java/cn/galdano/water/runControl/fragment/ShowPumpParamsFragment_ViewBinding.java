/*
 * Butter Knife binding for ShowPumpParamsFragment: the constructor assigns all eleven TextView
 * fields from the inflated view, and unbind drops the target and nulls those same fields.
 */
package cn.galdano.water.runControl.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowPumpParamsFragment_ViewBinding implements Unbinder {
  private ShowPumpParamsFragment target;

  @UiThread
  public ShowPumpParamsFragment_ViewBinding(ShowPumpParamsFragment target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the layout or the view is not a TextView. The
    // quoted string names the field in that message, so a layout without one of these ids fails
    // while binding rather than later.
    target.start_1 = Utils.findRequiredViewAsType(source, R.id.start_1, "field 'start_1'", TextView.class);
    target.stop_1 = Utils.findRequiredViewAsType(source, R.id.stop_1, "field 'stop_1'", TextView.class);
    target.start_2 = Utils.findRequiredViewAsType(source, R.id.start_2, "field 'start_2'", TextView.class);
    target.stop_2 = Utils.findRequiredViewAsType(source, R.id.stop_2, "field 'stop_2'", TextView.class);
    target.start_3 = Utils.findRequiredViewAsType(source, R.id.start_3, "field 'start_3'", TextView.class);
    target.stop_3 = Utils.findRequiredViewAsType(source, R.id.stop_3, "field 'stop_3'", TextView.class);
    target.scram_stop = Utils.findRequiredViewAsType(source, R.id.scram_stop, "field 'scram_stop'", TextView.class);
    target.frequency_of_given_1 = Utils.findRequiredViewAsType(source, R.id.frequency_of_given_1, "field 'frequency_of_given_1'", TextView.class);
    target.frequency_of_given_2 = Utils.findRequiredViewAsType(source, R.id.frequency_of_given_2, "field 'frequency_of_given_2'", TextView.class);
    target.frequency_of_given_3 = Utils.findRequiredViewAsType(source, R.id.frequency_of_given_3, "field 'frequency_of_given_3'", TextView.class);
    target.grid_reverses_current = Utils.findRequiredViewAsType(source, R.id.grid_reverses_current, "field 'grid_reverses_current'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowPumpParamsFragment target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the two lists must be kept in step
    // when a field is added.
    target.start_1 = null;
    target.stop_1 = null;
    target.start_2 = null;
    target.stop_2 = null;
    target.start_3 = null;
    target.stop_3 = null;
    target.scram_stop = null;
    target.frequency_of_given_1 = null;
    target.frequency_of_given_2 = null;
    target.frequency_of_given_3 = null;
    target.grid_reverses_current = null;
  }
}
