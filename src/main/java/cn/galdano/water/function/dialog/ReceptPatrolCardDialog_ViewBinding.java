/*
 * Binds the title and the two buttons of a ReceptPatrolCardDialog to its fields and clears them
 * again. unbind works only once per binding.
 */
package cn.galdano.water.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReceptPatrolCardDialog_ViewBinding implements Unbinder {
  private ReceptPatrolCardDialog target;

  @UiThread
  public ReceptPatrolCardDialog_ViewBinding(ReceptPatrolCardDialog target) {
    // Looks up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceptPatrolCardDialog_ViewBinding(ReceptPatrolCardDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptPatrolCardDialog target = this.target;
    // The target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
