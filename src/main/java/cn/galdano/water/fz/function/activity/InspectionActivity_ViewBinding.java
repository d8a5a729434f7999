/*
 * Wires an InspectionActivity's view fields to views in its layout and later releases them. The
 * constructor looks up each required view by resource id inside a source view, casts it to the
 * field's type and assigns it to the activity. unbind clears every one of those fields again and
 * can succeed only once per binding object.
 */
package cn.galdano.water.fz.function.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class InspectionActivity_ViewBinding implements Unbinder {
  private InspectionActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs or the lookups fail.
   */
  public InspectionActivity_ViewBinding(InspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when the id is absent or the
    // view has another type, so a missing layout view shows up here rather than as a later null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tab_no_accept = Utils.findRequiredViewAsType(source, R.id.tab_no_accept, "field 'tab_no_accept'", TextView.class);
    target.tab_no_finish = Utils.findRequiredViewAsType(source, R.id.tab_no_finish, "field 'tab_no_finish'", TextView.class);
    target.tab_no_check = Utils.findRequiredViewAsType(source, R.id.tab_no_check, "field 'tab_no_check'", TextView.class);
    target.tab_no_over = Utils.findRequiredViewAsType(source, R.id.tab_no_over, "field 'tab_no_over'", TextView.class);
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    InspectionActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.list_rv = null;
    target.refreshLayout = null;
    target.tab_no_accept = null;
    target.tab_no_finish = null;
    target.tab_no_check = null;
    target.tab_no_over = null;
    target.view_stub = null;
  }
}
