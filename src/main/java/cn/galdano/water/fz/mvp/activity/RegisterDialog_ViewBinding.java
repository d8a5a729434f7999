/*
 * Binds the registration dialog's ten fields, two text buttons, six input boxes and the captcha
 * image view, to views found under a source view, and clears them in unbind. The one-argument
 * constructor uses the dialog window's decor view, so the dialog's content must already be set
 * when it is called.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RegisterDialog_ViewBinding implements Unbinder {
  private RegisterDialog target;

  public RegisterDialog_ViewBinding(RegisterDialog target) {
    // Works only once the dialog has a window whose decor view holds the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterDialog_ViewBinding(RegisterDialog target, View source) {
    this.target = target;

    // Each required lookup fails right away if the id is absent or the view has another type; the
    // quoted field name appears in that error.
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_pwd = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'user_pwd'", EditText.class);
    target.user_pwd_conform = Utils.findRequiredViewAsType(source, R.id.user_pwd_conform, "field 'user_pwd_conform'", EditText.class);
    target.user_name_cure = Utils.findRequiredViewAsType(source, R.id.user_name_cure, "field 'user_name_cure'", EditText.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    target.check_code = Utils.findRequiredViewAsType(source, R.id.check_code, "field 'check_code'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterDialog target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws and the dialog
    // is no longer reachable from this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views; any use of them afterwards
    // hits null.
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
    target.user_name = null;
    target.user_pwd = null;
    target.user_pwd_conform = null;
    target.user_name_cure = null;
    target.user_phone = null;
    target.user_email = null;
    target.check_code = null;
    target.image = null;
  }
}
