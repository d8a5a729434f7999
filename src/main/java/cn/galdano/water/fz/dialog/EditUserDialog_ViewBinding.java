/*
 * Fills the ten view fields of an EditUserDialog from a view tree and nulls them all in unbind.
 * The fields are a close image, cancel and ok buttons, and seven EditTexts for username, two
 * passwords, last and first name, email and telephone. The dialog must declare these fields with
 * non-private access and exactly these types, because the binder assigns them directly.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditUserDialog_ViewBinding implements Unbinder {
  private EditUserDialog target;

  public EditUserDialog_ViewBinding(EditUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Passing an explicit source lets a caller bind against any view that contains these ids, while
   * the one-argument constructor uses the window's decor view. A missing id or a wrong view class
   * throws and names the field.
   */
  public EditUserDialog_ViewBinding(EditUserDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    target.last_name = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'last_name'", EditText.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'first_name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    EditUserDialog target = this.target;
    // target doubles as the bound flag: once it is nulled, another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.cancel = null;
    target.username = null;
    target.password = null;
    target.password2 = null;
    target.last_name = null;
    target.first_name = null;
    target.email = null;
    target.telephone = null;
    target.ok = null;
  }
}
