/*
 * Fills title, cancel_user_dialog and confirm_user_dialog of SureDeleteDialog from views found by
 * id. On unbind it clears them and drops the target, so a second unbind throws.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SureDeleteDialog_ViewBinding implements Unbinder {
  private SureDeleteDialog target;

  public SureDeleteDialog_ViewBinding(SureDeleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains the three ids. ButterKnife's lookup throws if an
   * id is missing or its view is not a TextView.
   */
  public SureDeleteDialog_ViewBinding(SureDeleteDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    SureDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
