/*
 * Connects AddMonitorTargetDialog to its layout by finding each required view by id under a root
 * view, checking its type and storing it in the dialog's package-private fields; unbind clears
 * those fields again when the views are no longer needed.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddMonitorTargetDialog_ViewBinding implements Unbinder {
  private AddMonitorTargetDialog target;

  public AddMonitorTargetDialog_ViewBinding(AddMonitorTargetDialog target) {
    // Searches the dialog window's decor view when no root view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  public AddMonitorTargetDialog_ViewBinding(AddMonitorTargetDialog target, View source) {
    this.target = target;

    // Any missing id or wrong view type makes the lookup fail with an error naming the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.monitorArmName_et = Utils.findRequiredViewAsType(source, R.id.monitorArmName_et, "field 'monitorArmName_et'", EditText.class);
    target.monitorArmCode_et = Utils.findRequiredViewAsType(source, R.id.monitorArmCode_et, "field 'monitorArmCode_et'", EditText.class);
    target.monitorArmUnit_et = Utils.findRequiredViewAsType(source, R.id.monitorArmUnit_et, "field 'monitorArmUnit_et'", EditText.class);
    target.toplimit_et = Utils.findRequiredViewAsType(source, R.id.toplimit_et, "field 'toplimit_et'", EditText.class);
    target.downlimit_et = Utils.findRequiredViewAsType(source, R.id.downlimit_et, "field 'downlimit_et'", EditText.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMonitorTargetDialog target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.monitorArmName_et = null;
    target.monitorArmCode_et = null;
    target.monitorArmUnit_et = null;
    target.toplimit_et = null;
    target.downlimit_et = null;
    target.ok = null;
  }
}
