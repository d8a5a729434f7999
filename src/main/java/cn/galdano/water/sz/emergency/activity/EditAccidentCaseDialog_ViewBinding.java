/*
 * Binds the accident case dialog's widgets. Each widget is looked up by id in a root view and
 * stored in the dialog's package-private fields, and unbind clears them again. Because the lookups
 * search the dialog's window, binding has to happen after the dialog's content view exists.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditAccidentCaseDialog_ViewBinding implements Unbinder {
  private EditAccidentCaseDialog target;

  public EditAccidentCaseDialog_ViewBinding(EditAccidentCaseDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already hold the
    // edit_accident_case content or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditAccidentCaseDialog_ViewBinding(EditAccidentCaseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class. It throws an
    // IllegalStateException mentioning the field description when the id is not present under
    // source.
    target.caseName_et = Utils.findRequiredViewAsType(source, R.id.caseName_et, "field 'caseName_et'", EditText.class);
    target.accidentTime_et = Utils.findRequiredViewAsType(source, R.id.accidentTime_et, "field 'accidentTime_et'", EditText.class);
    target.accidentSource_et = Utils.findRequiredViewAsType(source, R.id.accidentSource_et, "field 'accidentSource_et'", EditText.class);
    target.area_et = Utils.findRequiredViewAsType(source, R.id.area_et, "field 'area_et'", EditText.class);
    target.major_et = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'major_et'", EditText.class);
    target.numbers_et = Utils.findRequiredViewAsType(source, R.id.numbers_et, "field 'numbers_et'", EditText.class);
    target.transfer_et = Utils.findRequiredViewAsType(source, R.id.transfer_et, "field 'transfer_et'", EditText.class);
    target.loss_et = Utils.findRequiredViewAsType(source, R.id.loss_et, "field 'loss_et'", EditText.class);
    target.spot_et = Utils.findRequiredViewAsType(source, R.id.spot_et, "field 'spot_et'", EditText.class);
    target.cause_et = Utils.findRequiredViewAsType(source, R.id.cause_et, "field 'cause_et'", EditText.class);
    target.description_et = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'description_et'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    EditAccidentCaseDialog target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the dialog must not touch its widgets.
    target.caseName_et = null;
    target.accidentTime_et = null;
    target.accidentSource_et = null;
    target.area_et = null;
    target.major_et = null;
    target.numbers_et = null;
    target.transfer_et = null;
    target.loss_et = null;
    target.spot_et = null;
    target.cause_et = null;
    target.description_et = null;
    target.cancel = null;
    target.ok = null;
  }
}
