/*
 * Assigns the back icon, title, both radio buttons and the cancel and confirm views of an
 * EditSexMessageDialog from a root view, and nulls them again in unbind. Every lookup is required,
 * so a layout lacking one of these ids or holding a view of another type makes construction throw.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditSexMessageDialog_ViewBinding implements Unbinder {
  private EditSexMessageDialog target;

  public EditSexMessageDialog_ViewBinding(EditSexMessageDialog target) {
    // Searches the dialog window's decor view, which holds the dialog's content only once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public EditSexMessageDialog_ViewBinding(EditSexMessageDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.man_rb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'man_rb'", RadioButton.class);
    target.women_rb = Utils.findRequiredViewAsType(source, R.id.women_rb, "field 'women_rb'", RadioButton.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSexMessageDialog target = this.target;
    // Guards against a second unbind: target is cleared below, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_user_dialog = null;
    target.man_rb = null;
    target.women_rb = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
