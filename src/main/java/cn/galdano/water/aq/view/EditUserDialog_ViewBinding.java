package cn.galdano.water.aq.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditUserDialog_ViewBinding implements Unbinder {
  private EditUserDialog target;

  public EditUserDialog_ViewBinding(EditUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserDialog_ViewBinding(EditUserDialog target, View source) {
    this.target = target;

    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.id_et = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'id_et'", EditText.class);
    target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.comform_pwd_et = Utils.findRequiredViewAsType(source, R.id.comform_pwd_et, "field 'comform_pwd_et'", EditText.class);
    target.surname_et = Utils.findRequiredViewAsType(source, R.id.surname_et, "field 'surname_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    EditUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_user_dialog = null;
    target.id_et = null;
    target.username_et = null;
    target.pwd_et = null;
    target.comform_pwd_et = null;
    target.surname_et = null;
    target.email_et = null;
    target.phone_et = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
