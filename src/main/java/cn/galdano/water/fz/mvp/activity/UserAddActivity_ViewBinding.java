/*
 * Binds UserAddActivity's back image view by id, from the window's decor view or from a given
 * root, and clears it again in unbind.
 */
package cn.galdano.water.fz.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserAddActivity_ViewBinding implements Unbinder {
  private UserAddActivity target;

  @UiThread
  public UserAddActivity_ViewBinding(UserAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddActivity_ViewBinding(UserAddActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
