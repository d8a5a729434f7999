/*
 * Looks up each view of TargetCollectActivity by its resource id and stores it in the matching
 * field of the activity, then sets those fields back to null in unbind. All lookups happen at once
 * in the constructor. An instance can be unbound only once, because unbind clears the stored
 * target and throws if it is called again.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TargetCollectActivity_ViewBinding implements Unbinder {
  private TargetCollectActivity target;

  @UiThread
  public TargetCollectActivity_ViewBinding(TargetCollectActivity target) {
    // With only the activity given, the lookups search the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetCollectActivity_ViewBinding(TargetCollectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used only in that failure message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.select_ll = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'select_ll'", LinearLayout.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.allSelect_tv = Utils.findRequiredViewAsType(source, R.id.allSelect_tv, "field 'allSelect_tv'", TextView.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind call hit the exception above
    // rather than run again.
    this.target = null;

    target.back = null;
    target.blank_data = null;
    target.edit_tv = null;
    target.refreshLayout = null;
    target.list_rv = null;
    target.select_ll = null;
    target.count_tv = null;
    target.allSelect_tv = null;
    target.delete_tv = null;
  }
}
