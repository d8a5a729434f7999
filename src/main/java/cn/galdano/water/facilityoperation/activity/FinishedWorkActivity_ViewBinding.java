/*
 * Butter Knife binding for the activity. The constructor finds each bound view by id under a root
 * view, the window's decor view by default, and assigns it to the matching field; a missing view
 * or a view of the wrong type makes the lookup fail. unbind nulls those fields and may run only
 * once.
 */
package cn.galdano.water.facilityoperation.activity;

import android.support.annotation.CallSuper;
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

public class FinishedWorkActivity_ViewBinding implements Unbinder {
  private FinishedWorkActivity target;

  @UiThread
  public FinishedWorkActivity_ViewBinding(FinishedWorkActivity target) {
    // The decor view holds the content only after setContentView, so binding has to come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishedWorkActivity_ViewBinding(FinishedWorkActivity target, View source) {
    this.target = target;

    // Each error string names the field, so a failed lookup reports which binding broke.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.unexamine_tv = Utils.findRequiredViewAsType(source, R.id.unexamine_tv, "field 'unexamine_tv'", TextView.class);
    target.examined_tv = Utils.findRequiredViewAsType(source, R.id.examined_tv, "field 'examined_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedWorkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the activity no longer holds them after unbinding.
    target.back = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.unexamine_tv = null;
    target.examined_tv = null;
    target.refreshLayout = null;
    target.blank_data = null;
    target.list_rv = null;
  }
}
