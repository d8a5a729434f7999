/*
 * Butter Knife view binding for UserFragment: it finds the required top_rl, phone_list and about
 * containers in the given view, and unbind nulls them.
 */
package cn.galdano.water.fz.userCenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * This is the only constructor, so the caller must pass the root view to search in.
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
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_rl = null;
    target.phone_list = null;
    target.about = null;
  }
}
