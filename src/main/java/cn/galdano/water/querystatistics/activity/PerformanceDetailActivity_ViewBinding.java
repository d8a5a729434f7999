/*
 * Connects PerformanceDetailActivity's annotated view fields to the views in its layout and clears
 * them again on unbind. The constructor looks up every field by resource id, and unbind nulls each
 * of them so the views can be released.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PerformanceDetailActivity_ViewBinding implements Unbinder {
  private PerformanceDetailActivity target;

  @UiThread
  public PerformanceDetailActivity_ViewBinding(PerformanceDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceDetailActivity_ViewBinding(PerformanceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.plan_no = Utils.findRequiredViewAsType(source, R.id.plan_no_tv, "field 'plan_no'", TextView.class);
    target.plan_name = Utils.findRequiredViewAsType(source, R.id.plan_name_tv, "field 'plan_name'", TextView.class);
    target.group_leader = Utils.findRequiredViewAsType(source, R.id.group_leader_tv, "field 'group_leader'", TextView.class);
    target.member = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'member'", TextView.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'end_date'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDetailActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of silently nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.plan_no = null;
    target.plan_name = null;
    target.group_leader = null;
    target.member = null;
    target.start_date = null;
    target.end_date = null;
    target.state = null;
    target.description = null;
    target.recycleview = null;
  }
}
