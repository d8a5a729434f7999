/*
 * Copies the four tab TextViews and the ViewPager of SzMainActivity2 out of a view tree into the
 * activity's fields, and sets those fields back to null in unbind. Each lookup must find a view of
 * the expected type under its id, or construction fails.
 */
package cn.galdano.water.sz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * SzMainActivity2的ViewBinding
 */
public class SzMainActivity2_ViewBinding implements Unbinder {
  private SzMainActivity2 target;

  @UiThread
  public SzMainActivity2_ViewBinding(SzMainActivity2 target) {
    // Searches the whole window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SzMainActivity2_ViewBinding(SzMainActivity2 target, View source) {
    this.target = target;

      target.tab_main = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tab_main'", TextView.class);
      target.tab_alarm = Utils.findRequiredViewAsType(source, R.id.tab_alarm, "field 'tab_alarm'", TextView.class);
      target.tab_task = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tab_task'", TextView.class);
      target.tab_user = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'tab_user'", TextView.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SzMainActivity2 target = this.target;
    // A binding may be cleared only once; the first call drops target, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.tab_main = null;
      target.tab_alarm = null;
      target.tab_task = null;
      target.tab_user = null;
      target.viewPager = null;
  }
}
