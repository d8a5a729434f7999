/*
 * Connects the nine view fields of an AddUserDialog to views found by id and releases them on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the window must
 * exist. The two-argument form accepts any root view that contains all the ids. unbind may run
 * only once.
 */
package cn.galdano.water.aq.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddUserDialog_ViewBinding implements Unbinder {
  private AddUserDialog target;

  public AddUserDialog_ViewBinding(AddUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserDialog_ViewBinding(AddUserDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class, so the source must contain all nine ids.
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.username_ett = Utils.findRequiredViewAsType(source, R.id.username_ett, "field 'username_ett'", EditText.class);
    target.pwd_ett = Utils.findRequiredViewAsType(source, R.id.pwd_ett, "field 'pwd_ett'", EditText.class);
    target.comform_pwd_ett = Utils.findRequiredViewAsType(source, R.id.comform_pwd_ett, "field 'comform_pwd_ett'", EditText.class);
    target.surname_ett = Utils.findRequiredViewAsType(source, R.id.surname_ett, "field 'surname_ett'", EditText.class);
    target.email_ett = Utils.findRequiredViewAsType(source, R.id.email_ett, "field 'email_ett'", EditText.class);
    target.phone_ett = Utils.findRequiredViewAsType(source, R.id.phone_ett, "field 'phone_ett'", EditText.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    AddUserDialog target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog's view fields are null, and any further use of them fails.
    target.title_user_dialog = null;
    target.username_ett = null;
    target.pwd_ett = null;
    target.comform_pwd_ett = null;
    target.surname_ett = null;
    target.email_ett = null;
    target.phone_ett = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
