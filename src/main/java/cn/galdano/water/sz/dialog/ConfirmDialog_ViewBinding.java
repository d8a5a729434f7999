/*
 * Binds ConfirmDialog's title, cancel and ok TextViews by id with ButterKnife and clears them on
 * unbind, which is allowed only once.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel = null;
    target.ok = null;
  }
}
