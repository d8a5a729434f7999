/*
 * Connects the six view fields of RunControlMainPageActivity to their layout views and clears them
 * again. ButterKnife.bind(this) in that activity finds this class by its name. The one-argument
 * constructor searches from the window's decor view. Each lookup throws if the id is missing or
 * the view is not of the expected type. unbind clears the target reference before nulling the
 * fields, so calling it a second time throws IllegalStateException instead of running again.
 */
package cn.galdano.water.runControl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RunControlMainPageActivity_ViewBinding implements Unbinder {
  private RunControlMainPageActivity target;

  @UiThread
  public RunControlMainPageActivity_ViewBinding(RunControlMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunControlMainPageActivity_ViewBinding(RunControlMainPageActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Pump_rb = Utils.findRequiredViewAsType(source, R.id.Pump_rb, "field 'Pump_rb'", RadioButton.class);
    target.Gate_rb = Utils.findRequiredViewAsType(source, R.id.Gate_rb, "field 'Gate_rb'", RadioButton.class);
    target.InterceptWell_rb = Utils.findRequiredViewAsType(source, R.id.InterceptWell_rb, "field 'InterceptWell_rb'", RadioButton.class);
    // select is found as a TextView, which is enough because the activity only sets its click
    // listener and visibility.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunControlMainPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.Pump_rb = null;
    target.Gate_rb = null;
    target.InterceptWell_rb = null;
    target.select = null;
  }
}
