/*
 * Fills and clears MainActivity's four view fields from a view tree.
 */
package cn.galdano.water.fz.mvp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Given only the activity, lookups search its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tab_task = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tab_task'", TextView.class);
    target.tab_user = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'tab_user'", TextView.class);
    target.tab_main = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tab_main'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_task = null;
    target.tab_user = null;
    target.tab_main = null;
    target.viewPager = null;
  }
}
