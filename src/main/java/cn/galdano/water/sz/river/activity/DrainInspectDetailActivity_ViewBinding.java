/*
 * Connects the twelve view fields of DrainInspectDetailActivity to the views with the matching ids
 * in a given view tree, and clears them all again on unbind. Building it needs the activity's
 * layout already set, because every lookup requires its view to be present with the declared type.
 * unbind may be called only once per binding.
 */
package cn.galdano.water.sz.river.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DrainInspectDetailActivity_ViewBinding implements Unbinder {
  private DrainInspectDetailActivity target;

  @UiThread
  public DrainInspectDetailActivity_ViewBinding(DrainInspectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrainInspectDetailActivity_ViewBinding(DrainInspectDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout change shows up here at startup rather than later as a null field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.watername_ll_0 = Utils.findRequiredViewAsType(source, R.id.watername_ll_0, "field 'watername_ll_0'", LinearLayout.class);
    target.watername_ll_1 = Utils.findRequiredViewAsType(source, R.id.watername_ll_1, "field 'watername_ll_1'", LinearLayout.class);
    target.watername_tv = Utils.findRequiredViewAsType(source, R.id.watername_tv, "field 'watername_tv'", TextView.class);
    target.watername = Utils.findRequiredViewAsType(source, R.id.watername, "field 'watername'", RadioGroup.class);
    target.checktime = Utils.findRequiredViewAsType(source, R.id.checktime, "field 'checktime'", TextView.class);
    target.checkrealname = Utils.findRequiredViewAsType(source, R.id.checkrealname, "field 'checkrealname'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrainInspectDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and then every field lets the activity and its views be released after
    // unbind.
    this.target = null;

    target.listview = null;
    target.back = null;
    target.time = null;
    target.title = null;
    target.submit = null;
    target.watername_ll_0 = null;
    target.watername_ll_1 = null;
    target.watername_tv = null;
    target.watername = null;
    target.checktime = null;
    target.checkrealname = null;
    target.weather = null;
  }
}
