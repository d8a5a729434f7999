/*
 * Binds the seven view fields of ResetPassswordDialog to views found by id in its layout, and
 * clears them again on unbind. The one-argument constructor searches the dialog window's decor
 * view, so the dialog's content must already be set when it runs. Unbind drops the stored target
 * first, so each binding can be unbound only once.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ResetPassswordDialog_ViewBinding implements Unbinder {
  private ResetPassswordDialog target;

  /**
   * Delegates with the window's decor view as the search root, so every bound id must be inside
   * the dialog's content view.
   */
  public ResetPassswordDialog_ViewBinding(ResetPassswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassswordDialog_ViewBinding(ResetPassswordDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not the requested
    // class, so the layout and the field types must stay in step.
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
