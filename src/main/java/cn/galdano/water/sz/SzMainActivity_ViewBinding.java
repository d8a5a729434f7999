/*
 * Binds the three tab TextViews of SzMainActivity (tab_map, tab_task and tab_user) from a view
 * tree into the activity, and clears them on unbind. Each id must resolve to a TextView, or
 * construction fails.
 */
package cn.galdano.water.sz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * SzMainActivity的ViewBinding
 */
public class SzMainActivity_ViewBinding implements Unbinder {
  private SzMainActivity target;

  @UiThread
  public SzMainActivity_ViewBinding(SzMainActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SzMainActivity_ViewBinding(SzMainActivity target, View source) {
    this.target = target;

    target.tab_map = Utils.findRequiredViewAsType(source, R.id.tab_map, "field 'tab_map'", TextView.class);
    target.tab_task = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tab_task'", TextView.class);
    target.tab_user = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'tab_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SzMainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_map = null;
    target.tab_task = null;
    target.tab_user = null;
  }
}
