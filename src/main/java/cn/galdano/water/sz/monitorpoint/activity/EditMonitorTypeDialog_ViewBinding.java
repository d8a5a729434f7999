/*
 * Uses ButterKnife's Utils to connect EditMonitorTypeDialog's two EditTexts, ten CheckBoxes and
 * two Buttons to views found by ID, and clears them on unbind. Binding must finish before
 * initView, which sets listeners on every one of these fields and reads the EditTexts.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditMonitorTypeDialog_ViewBinding implements Unbinder {
  private EditMonitorTypeDialog target;

  public EditMonitorTypeDialog_ViewBinding(EditMonitorTypeDialog target) {
    // Searches the dialog window's decor view, so the content layout has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditMonitorTypeDialog_ViewBinding(EditMonitorTypeDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when its ID is absent or
    // the view is not the expected type. Renaming a layout ID therefore breaks binding here.
    target.type_et = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'type_et'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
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
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    EditMonitorTypeDialog target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, and any later click handling or initView call
    // that reads them throws NullPointerException.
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
    target.cancel = null;
    target.ok = null;
  }
}
