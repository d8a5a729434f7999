/*
 * Copies the views of a PurchaseDialog's layout into the dialog's fields, then clears them again
 * later. Construction looks up each id under a root view and stores the result in the matching
 * field. unbind releases every reference once and rejects any later call. A lookup fails with an
 * exception that carries the field description if the id is absent or the view has a different
 * type.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PurchaseDialog_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null means the bindings were already cleared.
   */
  private PurchaseDialog target;

  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, which lets the views be resolved from a hierarchy other than the
   * window.
   */
  public PurchaseDialog_ViewBinding(PurchaseDialog target, View source) {
    this.target = target;

    // The quoted string is used only in the failure message, so it names the field that could not
    // be bound.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.purchaseId_et = Utils.findRequiredViewAsType(source, R.id.purchaseId_et, "field 'purchaseId_et'", EditText.class);
    target.deviceID_et = Utils.findRequiredViewAsType(source, R.id.deviceID_et, "field 'deviceID_et'", EditText.class);
    target.deviceName_et = Utils.findRequiredViewAsType(source, R.id.deviceName_et, "field 'deviceName_et'", EditText.class);
    target.supplyCorp_et = Utils.findRequiredViewAsType(source, R.id.supplyCorp_et, "field 'supplyCorp_et'", EditText.class);
    target.supplyMan_et = Utils.findRequiredViewAsType(source, R.id.supplyMan_et, "field 'supplyMan_et'", EditText.class);
    target.supplyTel_et = Utils.findRequiredViewAsType(source, R.id.supplyTel_et, "field 'supplyTel_et'", EditText.class);
    target.purchaseDepart_et = Utils.findRequiredViewAsType(source, R.id.purchaseDepart_et, "field 'purchaseDepart_et'", EditText.class);
    target.purchaseMan_et = Utils.findRequiredViewAsType(source, R.id.purchaseMan_et, "field 'purchaseMan_et'", EditText.class);
    target.purchaseTel_et = Utils.findRequiredViewAsType(source, R.id.purchaseTel_et, "field 'purchaseTel_et'", EditText.class);
    target.purchaseTime_et = Utils.findRequiredViewAsType(source, R.id.purchaseTime_et, "field 'purchaseTime_et'", EditText.class);
    target.groupid_et = Utils.findRequiredViewAsType(source, R.id.groupid_et, "field 'groupid_et'", EditText.class);
    target.userid_et = Utils.findRequiredViewAsType(source, R.id.userid_et, "field 'userid_et'", EditText.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the holder before nulling the fields, so a second unbind hits the check above rather
    // than clearing the fields twice.
    this.target = null;

    target.back = null;
    target.title_user_dialog = null;
    target.purchaseId_et = null;
    target.deviceID_et = null;
    target.deviceName_et = null;
    target.supplyCorp_et = null;
    target.supplyMan_et = null;
    target.supplyTel_et = null;
    target.purchaseDepart_et = null;
    target.purchaseMan_et = null;
    target.purchaseTel_et = null;
    target.purchaseTime_et = null;
    target.groupid_et = null;
    target.userid_et = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
