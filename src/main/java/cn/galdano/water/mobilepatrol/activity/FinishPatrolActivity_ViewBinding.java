/*
 * Connects FinishPatrolActivity's view fields to the views with matching ids, using ButterKnife's
 * Utils. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any given root. Each lookup is required and cast to the field's type, so a missing
 * id or wrong view class makes construction throw. unbind nulls every field and the stored target.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FinishPatrolActivity_ViewBinding implements Unbinder {
  private FinishPatrolActivity target;

  public FinishPatrolActivity_ViewBinding(FinishPatrolActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found there.
    this(target, target.getWindow().getDecorView());
  }

  public FinishPatrolActivity_ViewBinding(FinishPatrolActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinishPatrolActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // activity.
    this.target = null;

    target.back = null;
    target.list_rv = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.blank_data = null;
    target.refreshLayout = null;
  }
}
