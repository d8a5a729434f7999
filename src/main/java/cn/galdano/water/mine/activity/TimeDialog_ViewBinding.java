/*
 * Binds the dialog's start, end, ok and cancel text views by resource id, searching either the
 * dialog window's decor view or a root passed in. unbind sets them back to null and can be called
 * only once.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  @UiThread
  public TimeDialog_ViewBinding(TimeDialog target) {
    // The dialog's window root is searched here, so the dialog's content must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeDialog_ViewBinding(TimeDialog target, View source) {
    this.target = target;

    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws, because the target is cleared here.
    this.target = null;

    target.start = null;
    target.end = null;
    target.ok = null;
    target.cancel = null;
  }
}
