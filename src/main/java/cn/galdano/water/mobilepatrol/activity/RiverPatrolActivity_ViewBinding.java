/*
 * Finds each required view in a source view by id and stores it, cast to its class, in the
 * matching field of RiverPatrolActivity, and unbind clears those fields again. The one-argument
 * constructor searches the activity's window decor view, so it has to run after the content layout
 * is set.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverPatrolActivity_ViewBinding implements Unbinder {
  private RiverPatrolActivity target;

  @UiThread
  public RiverPatrolActivity_ViewBinding(RiverPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverPatrolActivity_ViewBinding(RiverPatrolActivity target, View source) {
    this.target = target;

    // Each lookup carries the field's name, so a view that is missing or of the wrong class fails
    // with that field named in the error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tab_nostart = Utils.findRequiredViewAsType(source, R.id.tab_nostart, "field 'tab_nostart'", TextView.class);
    target.tab_ongoing = Utils.findRequiredViewAsType(source, R.id.tab_ongoing, "field 'tab_ongoing'", TextView.class);
    target.tab_finish = Utils.findRequiredViewAsType(source, R.id.tab_finish, "field 'tab_finish'", TextView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RiverPatrolActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tab_nostart = null;
    target.tab_ongoing = null;
    target.tab_finish = null;
    target.list_rv = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.blank_data = null;
    target.refreshLayout = null;
  }
}
