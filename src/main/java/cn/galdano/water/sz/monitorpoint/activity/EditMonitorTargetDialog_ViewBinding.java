/*
 * Uses ButterKnife's Utils to connect EditMonitorTargetDialog's seven view fields to views found
 * by ID, and clears those fields again on unbind. The binding must run before the dialog's
 * initView, which reads the fields.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditMonitorTargetDialog_ViewBinding implements Unbinder {
  private EditMonitorTargetDialog target;

  public EditMonitorTargetDialog_ViewBinding(EditMonitorTargetDialog target) {
    // Searches the dialog window's decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public EditMonitorTargetDialog_ViewBinding(EditMonitorTargetDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an ID is missing or the view is of
    // another type. The quoted field name is used in that message.
    target.monitorArmName_et = Utils.findRequiredViewAsType(source, R.id.monitorArmName_et, "field 'monitorArmName_et'", EditText.class);
    target.monitorArmCode_et = Utils.findRequiredViewAsType(source, R.id.monitorArmCode_et, "field 'monitorArmCode_et'", EditText.class);
    target.monitorArmUnit_et = Utils.findRequiredViewAsType(source, R.id.monitorArmUnit_et, "field 'monitorArmUnit_et'", EditText.class);
    target.toplimit_et = Utils.findRequiredViewAsType(source, R.id.toplimit_et, "field 'toplimit_et'", EditText.class);
    target.downlimit_et = Utils.findRequiredViewAsType(source, R.id.downlimit_et, "field 'downlimit_et'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    EditMonitorTargetDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views. Any use of them after unbind
    // throws NullPointerException.
    target.monitorArmName_et = null;
    target.monitorArmCode_et = null;
    target.monitorArmUnit_et = null;
    target.toplimit_et = null;
    target.downlimit_et = null;
    target.cancel = null;
    target.ok = null;
  }
}
