/*
 * Looks up content and confirm_user_dialog in SureChangeDialog's view tree and nulls them on
 * unbind. A second unbind throws IllegalStateException instead of silently succeeding.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SureChangeDialog_ViewBinding implements Unbinder {
  private SureChangeDialog target;

  public SureChangeDialog_ViewBinding(SureChangeDialog target) {
    // Uses the dialog window's decor view as the search root, so the layout must be inflated
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SureChangeDialog_ViewBinding(SureChangeDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    SureChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.confirm_user_dialog = null;
  }
}
