/*
 * Butter Knife view binding for ScrollByActivity: the constructor finds the required LinearLayout
 * with id ll inside the source view and stores it on the activity, and unbind clears that field
 * again.
 */
package cn.galdano.water.fz.test;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ScrollByActivity_ViewBinding implements Unbinder {
  private ScrollByActivity target;

  public ScrollByActivity_ViewBinding(ScrollByActivity target) {
    // With no source given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScrollByActivity_ViewBinding(ScrollByActivity target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScrollByActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
