/*
 * Butter Knife binding for ShowDataFragment: the constructor fills the fragment's three
 * radio-button fields from the inflated view, and unbind sets them back to null.
 */
package cn.galdano.water.runControl.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowDataFragment_ViewBinding implements Unbinder {
  private ShowDataFragment target;

  @UiThread
  public ShowDataFragment_ViewBinding(ShowDataFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the view or the view is not a RadioButton; the quoted text
    // names the field in that error.
    target.show_data_rb = Utils.findRequiredViewAsType(source, R.id.show_data_rb, "field 'show_data_rb'", RadioButton.class);
    target.hostory_tred_rb = Utils.findRequiredViewAsType(source, R.id.hostory_tred_rb, "field 'hostory_tred_rb'", RadioButton.class);
    target.alarm_msg_rb = Utils.findRequiredViewAsType(source, R.id.alarm_msg_rb, "field 'alarm_msg_rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ShowDataFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show_data_rb = null;
    target.hostory_tred_rb = null;
    target.alarm_msg_rb = null;
  }
}
