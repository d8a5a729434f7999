/*
 * Butter Knife view binding for ScrollRelateLatout: the constructor fills its tv and rl fields
 * from required child views, and unbind nulls them.
 */
package cn.galdano.water.fz.test;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ScrollRelateLatout_ViewBinding implements Unbinder {
  private ScrollRelateLatout target;

  public ScrollRelateLatout_ViewBinding(ScrollRelateLatout target) {
    // The layout is its own source, so ids are searched among the children it inflated into
    // itself.
    this(target, target);
  }

  public ScrollRelateLatout_ViewBinding(ScrollRelateLatout target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScrollRelateLatout target = this.target;
    // Target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.rl = null;
  }
}
