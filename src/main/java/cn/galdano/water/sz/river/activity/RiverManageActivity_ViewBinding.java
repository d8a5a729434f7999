/*
 * Connects RiverManageActivity's view fields to views in its layout with ButterKnife, and
 * disconnects them later. The constructor looks up every field by id under the source view. unbind
 * nulls them all and may be called only once.
 */
package cn.galdano.water.sz.river.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverManageActivity_ViewBinding implements Unbinder {
  private RiverManageActivity target;

  @UiThread
  public RiverManageActivity_ViewBinding(RiverManageActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverManageActivity_ViewBinding(RiverManageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // of another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", LinearLayout.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverManageActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listview = null;
    target.time = null;
    target.status = null;
    target.status_tv = null;
    target.time_tv = null;
  }
}
