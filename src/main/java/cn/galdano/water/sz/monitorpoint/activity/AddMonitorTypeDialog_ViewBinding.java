/*
 * Connects AddMonitorTypeDialog to its layout by finding each required view by id under a root
 * view, checking its type and assigning it into the dialog's package-private fields. The ten
 * checkbox fields cb1 to cb10 are bound to the ids of the same names, and unbind clears every
 * field again so that no view stays referenced once the dialog is finished with.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddMonitorTypeDialog_ViewBinding implements Unbinder {
  private AddMonitorTypeDialog target;

  public AddMonitorTypeDialog_ViewBinding(AddMonitorTypeDialog target) {
    // Uses the dialog window's decor view as the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public AddMonitorTypeDialog_ViewBinding(AddMonitorTypeDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has a
    // different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.type_et = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'type_et'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // Each checkbox field is paired with the view id of the same name, so the order of indicator
    // codes built in the dialog follows these ids.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", CheckBox.class);
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb7, "field 'cb7'", CheckBox.class);
    target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb8, "field 'cb8'", CheckBox.class);
    target.cb9 = Utils.findRequiredViewAsType(source, R.id.cb9, "field 'cb9'", CheckBox.class);
    target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb10, "field 'cb10'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddMonitorTypeDialog target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.report = null;
    target.type_et = null;
    target.code_et = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.cb7 = null;
    target.cb8 = null;
    target.cb9 = null;
    target.cb10 = null;
  }
}
