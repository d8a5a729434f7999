/*
 * Binds the single back ImageView of UserAddActivity through Butterknife and clears it on unbind.
 * It looks the view up in the window's decor view unless another root is given, and a second
 * unbind throws.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserAddActivity_ViewBinding implements Unbinder {
  private UserAddActivity target;

  public UserAddActivity_ViewBinding(UserAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAddActivity_ViewBinding(UserAddActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
