/*
 * Binds content, cancel_user_dialog and confirm_user_dialog of SureEngineerDialog from its view
 * tree and clears them on unbind. Unbind nulls the stored target first, so calling it twice throws
 * IllegalStateException.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SureEngineerDialog_ViewBinding implements Unbinder {
  private SureEngineerDialog target;

  public SureEngineerDialog_ViewBinding(SureEngineerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All three views must be TextViews with these ids in the source tree, or ButterKnife's lookup
   * throws an exception naming the field.
   */
  public SureEngineerDialog_ViewBinding(SureEngineerDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    SureEngineerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
