/*
 * Binds and releases the six views of PlanPatrolActivity for ButterKnife. The constructor looks
 * each view up by id and stores it in the activity's field, and unbind nulls those fields again.
 */
package cn.galdano.water.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PlanPatrolActivity_ViewBinding implements Unbinder {
  private PlanPatrolActivity target;

  @UiThread
  public PlanPatrolActivity_ViewBinding(PlanPatrolActivity target) {
    // Without an explicit root, views are searched for from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanPatrolActivity_ViewBinding(PlanPatrolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", ImageView.class);
    target.plan_patrol_rv = Utils.findRequiredViewAsType(source, R.id.plan_patrol_rv, "field 'plan_patrol_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind fail with
    // IllegalStateException instead of running twice.
    PlanPatrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchEt = null;
    target.search = null;
    target.add_tv = null;
    target.plan_patrol_rv = null;
    target.refreshLayout = null;
  }
}
