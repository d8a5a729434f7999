/*
 * Binds the three TextViews of a MoreDialog by resource id and releases them again. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * already be set by then. unbind clears the target first, so a second call throws instead of
 * silently doing nothing.
 */
package cn.galdano.water.fz.daily.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MoreDialog_ViewBinding implements Unbinder {
  private MoreDialog target;

  public MoreDialog_ViewBinding(MoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreDialog_ViewBinding(MoreDialog target, View source) {
    this.target = target;

    target.more_message = Utils.findRequiredViewAsType(source, R.id.more_message, "field 'more_message'", TextView.class);
    target.more_label_message = Utils.findRequiredViewAsType(source, R.id.more_label_message, "field 'more_label_message'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_message = null;
    target.more_label_message = null;
    target.cancel = null;
  }
}
