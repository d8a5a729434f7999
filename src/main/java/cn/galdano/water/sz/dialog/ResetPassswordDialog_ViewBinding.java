/*
 * Wires the seven views of ResetPassswordDialog into its fields and releases them on unbind. Every
 * lookup is required, so a missing id or wrong view type fails at construction. Clearing is
 * one-shot: the held target is dropped first, so repeat calls throw.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ResetPassswordDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ResetPassswordDialog target;

  public ResetPassswordDialog_ViewBinding(ResetPassswordDialog target) {
    // Resolves views from the dialog window's decor view, so the dialog's layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassswordDialog_ViewBinding(ResetPassswordDialog target, View source) {
    this.target = target;

    // Each assignment checks both presence and type. The quoted name only appears in the error
    // text.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.username_drp = Utils.findRequiredViewAsType(source, R.id.username_drp, "field 'username_drp'", EditText.class);
    target.new_pwd_drp = Utils.findRequiredViewAsType(source, R.id.new_pwd_drp, "field 'new_pwd_drp'", EditText.class);
    target.comform_pwd_ett = Utils.findRequiredViewAsType(source, R.id.comform_pwd_ett, "field 'comform_pwd_ett'", EditText.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPassswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target before nulling the fields, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.back = null;
    target.title_user_dialog = null;
    target.username_drp = null;
    target.new_pwd_drp = null;
    target.comform_pwd_ett = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
