/*
 * Binds the form widgets of a MaintainDialog layout to that dialog's fields, and clears them
 * again, through ButterKnife's Unbinder contract. The constructor chain looks up every view once,
 * and unbind sets each of the eleven fields back to null. A binding can be unbound only once.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MaintainDialog_ViewBinding implements Unbinder {
  private MaintainDialog target;

  /**
   * Searches the dialog window's decor view, so the dialog's content must already be set before
   * this binding is built.
   */
  public MaintainDialog_ViewBinding(MaintainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintainDialog_ViewBinding(MaintainDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class;
    // the quoted field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.deviceID_et = Utils.findRequiredViewAsType(source, R.id.deviceID_et, "field 'deviceID_et'", EditText.class);
    target.deviceName_et = Utils.findRequiredViewAsType(source, R.id.deviceName_et, "field 'deviceName_et'", EditText.class);
    target.fixMan_et = Utils.findRequiredViewAsType(source, R.id.fixMan_et, "field 'fixMan_et'", EditText.class);
    target.fixTel_et = Utils.findRequiredViewAsType(source, R.id.fixTel_et, "field 'fixTel_et'", EditText.class);
    target.charge_et = Utils.findRequiredViewAsType(source, R.id.charge_et, "field 'charge_et'", EditText.class);
    target.chargeTel_et = Utils.findRequiredViewAsType(source, R.id.chargeTel_et, "field 'chargeTel_et'", EditText.class);
    target.groupid_et = Utils.findRequiredViewAsType(source, R.id.groupid_et, "field 'groupid_et'", EditText.class);
    target.userid_et = Utils.findRequiredViewAsType(source, R.id.userid_et, "field 'userid_et'", EditText.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintainDialog target = this.target;
    // Because target is set to null right after this check, a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, reading any of these fields from the dialog gives a NullPointerException.
    target.back = null;
    target.title_user_dialog = null;
    target.deviceID_et = null;
    target.deviceName_et = null;
    target.fixMan_et = null;
    target.fixTel_et = null;
    target.charge_et = null;
    target.chargeTel_et = null;
    target.groupid_et = null;
    target.userid_et = null;
    target.confirm_user_dialog = null;
  }
}
