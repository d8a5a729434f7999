/*
 * Binds MainActivity's four tab TextViews and its ViewPager from a view tree by resource id, and
 * unbind clears them again.
 */
package cn.galdano.water;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another type fails at
    // bind time, with the quoted field name in the message.
    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", TextView.class);
    target.tab_monitor = Utils.findRequiredViewAsType(source, R.id.tab_monitor, "field 'tab_monitor'", TextView.class);
    target.tab_ops = Utils.findRequiredViewAsType(source, R.id.tab_ops, "field 'tab_ops'", TextView.class);
    target.tab_user = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'tab_user'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_home = null;
    target.tab_monitor = null;
    target.tab_ops = null;
    target.tab_user = null;
    target.viewPager = null;
  }
}
