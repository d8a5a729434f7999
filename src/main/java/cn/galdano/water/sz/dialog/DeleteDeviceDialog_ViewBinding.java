/*
 * Binds DeleteDeviceDialog's title, cancel and confirm TextViews by id with ButterKnife and nulls
 * them on unbind. The layout must contain all three ids.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeleteDeviceDialog_ViewBinding implements Unbinder {
  private DeleteDeviceDialog target;

  public DeleteDeviceDialog_ViewBinding(DeleteDeviceDialog target) {
    // The decor view is the lookup root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDeviceDialog_ViewBinding(DeleteDeviceDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing id or a view that is not a TextView makes this throw, naming the field from the
    // quoted text.
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteDeviceDialog target = this.target;
    // unbind works once; a second call throws here because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
