/*
 * Looks up the six views of an EditMyMessageDialog by id under a root view and assigns them to the
 * dialog's package-private fields, then clears them all in unbind. The fields stay null until a
 * constructor runs. unbind may run only once, since it drops its target reference and throws on
 * the next call.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditMyMessageDialog_ViewBinding implements Unbinder {
  private EditMyMessageDialog target;

  public EditMyMessageDialog_ViewBinding(EditMyMessageDialog target) {
    // The decor view is the dialog window's root, so binding this way needs the window's content
    // already in place.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyMessageDialog_ViewBinding(EditMyMessageDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the call throw rather
    // than leave the field null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.type_edit = Utils.findRequiredViewAsType(source, R.id.type_edit, "field 'type_edit'", TextView.class);
    target.username_drp = Utils.findRequiredViewAsType(source, R.id.username_drp, "field 'username_drp'", EditText.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMyMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_user_dialog = null;
    target.type_edit = null;
    target.username_drp = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
