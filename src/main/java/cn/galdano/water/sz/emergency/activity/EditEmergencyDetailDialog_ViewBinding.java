/*
 * Binds the emergency detail dialog's widgets. Each widget is found by id under a root view and
 * assigned to the dialog's package-private fields, and unbind sets them back to null. Lookups
 * search the dialog's window, so the content view must exist first.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditEmergencyDetailDialog_ViewBinding implements Unbinder {
  private EditEmergencyDetailDialog target;

  public EditEmergencyDetailDialog_ViewBinding(EditEmergencyDetailDialog target) {
    // The decor view of the dialog's window is the search root, so the edit_emergency_detail
    // content must already be set on that window.
    this(target, target.getWindow().getDecorView());
  }

  public EditEmergencyDetailDialog_ViewBinding(EditEmergencyDetailDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class. It throws an
    // IllegalStateException naming the field when the id is absent under source.
    target.firsteventcontent_et = Utils.findRequiredViewAsType(source, R.id.firsteventcontent_et, "field 'firsteventcontent_et'", EditText.class);
    target.firsteventsource_et = Utils.findRequiredViewAsType(source, R.id.firsteventsource_et, "field 'firsteventsource_et'", EditText.class);
    target.firsteventspot_et = Utils.findRequiredViewAsType(source, R.id.firsteventspot_et, "field 'firsteventspot_et'", EditText.class);
    target.firsteventtime_et = Utils.findRequiredViewAsType(source, R.id.firsteventtime_et, "field 'firsteventtime_et'", EditText.class);
    target.firsteventtype_et = Utils.findRequiredViewAsType(source, R.id.firsteventtype_et, "field 'firsteventtype_et'", EditText.class);
    target.pollutant_et = Utils.findRequiredViewAsType(source, R.id.pollutant_et, "field 'pollutant_et'", EditText.class);
    target.firsteventdesc_et = Utils.findRequiredViewAsType(source, R.id.firsteventdesc_et, "field 'firsteventdesc_et'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    EditEmergencyDetailDialog target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's widget fields are null and must not be used.
    target.firsteventcontent_et = null;
    target.firsteventsource_et = null;
    target.firsteventspot_et = null;
    target.firsteventtime_et = null;
    target.firsteventtype_et = null;
    target.pollutant_et = null;
    target.firsteventdesc_et = null;
    target.cancel = null;
    target.ok = null;
  }
}
