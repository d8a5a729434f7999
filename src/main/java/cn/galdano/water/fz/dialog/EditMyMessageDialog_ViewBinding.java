/*
 * Looks up the six views of an EditMyMessageDialog and stores them straight into the dialog's
 * package-private fields, then nulls them again in unbind. The views are the back image, the title
 * and type labels, the name EditText and the cancel and confirm labels. The one-argument
 * constructor binds from the window's decor view, so the dialog's content must already be in place
 * when it runs.
 */
package cn.galdano.water.fz.dialog;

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
    this(target, target.getWindow().getDecorView());
  }

  public EditMyMessageDialog_ViewBinding(EditMyMessageDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error.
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
