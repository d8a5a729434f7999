/*
 * Binds PumpActivity's tab bar and radio group fields to their views and clears them on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package cn.galdano.water.aq.pump;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PumpActivity_ViewBinding implements Unbinder {
  private PumpActivity target;

  public PumpActivity_ViewBinding(PumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PumpActivity_ViewBinding(PumpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    PumpActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabbar = null;
    target.radioGroup = null;
  }
}
