/*
 * Finds the three RelativeLayout rows of UserFragment under a given root and stores them in the
 * fragment; unbind clears them again.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Each id must exist in source as a RelativeLayout, or the lookup throws naming the field.
   */
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    target.phone_list = Utils.findRequiredViewAsType(source, R.id.phone_list, "field 'phone_list'", RelativeLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind call throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_rl = null;
    target.phone_list = null;
    target.about = null;
  }
}
