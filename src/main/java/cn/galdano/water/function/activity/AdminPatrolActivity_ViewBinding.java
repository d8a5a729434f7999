/*
 * Binds the patrol screen's views to the activity's fields with the Butterknife helpers and clears
 * them again on unbind. Each lookup requires the id to exist with the given view type, and the
 * one-argument constructor searches the window's decor view.
 */
package cn.galdano.water.function.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AdminPatrolActivity_ViewBinding implements Unbinder {
  private AdminPatrolActivity target;

  public AdminPatrolActivity_ViewBinding(AdminPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminPatrolActivity_ViewBinding(AdminPatrolActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error Butterknife raises when a required view is
    // missing.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.plan_patrol_rv = Utils.findRequiredViewAsType(source, R.id.plan_patrol_rv, "field 'plan_patrol_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdminPatrolActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.searchEt = null;
    target.search = null;
    target.plan_patrol_rv = null;
    target.refreshLayout = null;
  }
}
