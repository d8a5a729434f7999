/*
 * Looks up CheckDialog's back arrow, title, eight EditText fields and confirm button by id with
 * ButterKnife and assigns them to the dialog's package-private fields. unbind sets all eleven back
 * to null and may run only once.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class CheckDialog_ViewBinding implements Unbinder {
  private CheckDialog target;

  public CheckDialog_ViewBinding(CheckDialog target) {
    // Searches from the window's decor view, so the dialog's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CheckDialog_ViewBinding(CheckDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the dialog layout
    // must contain all eleven ids with matching widget types.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.deviceID_et = Utils.findRequiredViewAsType(source, R.id.deviceID_et, "field 'deviceID_et'", EditText.class);
    target.deviceName_et = Utils.findRequiredViewAsType(source, R.id.deviceName_et, "field 'deviceName_et'", EditText.class);
    target.accepter_et = Utils.findRequiredViewAsType(source, R.id.accepter_et, "field 'accepter_et'", EditText.class);
    target.accepterTel_et = Utils.findRequiredViewAsType(source, R.id.accepterTel_et, "field 'accepterTel_et'", EditText.class);
    target.installMan_et = Utils.findRequiredViewAsType(source, R.id.installMan_et, "field 'installMan_et'", EditText.class);
    target.installTel_et = Utils.findRequiredViewAsType(source, R.id.installTel_et, "field 'installTel_et'", EditText.class);
    target.groupid_et = Utils.findRequiredViewAsType(source, R.id.groupid_et, "field 'groupid_et'", EditText.class);
    target.userid_et = Utils.findRequiredViewAsType(source, R.id.userid_et, "field 'userid_et'", EditText.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckDialog target = this.target;
    // Only one unbind is allowed, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views after unbinding.
    target.back = null;
    target.title_user_dialog = null;
    target.deviceID_et = null;
    target.deviceName_et = null;
    target.accepter_et = null;
    target.accepterTel_et = null;
    target.installMan_et = null;
    target.installTel_et = null;
    target.groupid_et = null;
    target.userid_et = null;
    target.confirm_user_dialog = null;
  }
}
