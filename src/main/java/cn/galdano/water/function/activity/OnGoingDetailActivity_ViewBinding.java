/*
 * Binds the views of OnGoingDetailActivity's layout to its package-private fields and clears them
 * again, implementing ButterKnife's Unbinder. The one-argument constructor searches the activity
 * window's decor view, and the other searches any root it is given. Each field is looked up by
 * resource id with a type check, so a missing or mistyped view fails right away. unbind() works
 * only once: it drops its own reference, then nulls every field it set.
 */
package cn.galdano.water.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.activity.DragUpDownLinearLayout;
import cn.galdano.water.mobilepatrol.activity.RoundProgressBar;

import com.amap.api.maps.MapView;

public class OnGoingDetailActivity_ViewBinding implements Unbinder {
  private OnGoingDetailActivity target;

  @UiThread
  public OnGoingDetailActivity_ViewBinding(OnGoingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnGoingDetailActivity_ViewBinding(OnGoingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // class; the quoted field name appears in that error.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.plantime_tv = Utils.findRequiredViewAsType(source, R.id.plantime_tv, "field 'plantime_tv'", TextView.class);
    target.taskdistance_tv = Utils.findRequiredViewAsType(source, R.id.taskdistance_tv, "field 'taskdistance_tv'", TextView.class);
    target.Approval_tv = Utils.findRequiredViewAsType(source, R.id.Approval_tv, "field 'Approval_tv'", TextView.class);
    // Two fields do not share their id's name: mMapView comes from mapview and dragLayout from
    // drag_up_down_ll, so renaming either side means editing these lines.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_up_down_ll, "field 'dragLayout'", DragUpDownLinearLayout.class);
    target.all_screen_tv = Utils.findRequiredViewAsType(source, R.id.all_screen_tv, "field 'all_screen_tv'", TextView.class);
    target.post_check_tv = Utils.findRequiredViewAsType(source, R.id.post_check_tv, "field 'post_check_tv'", TextView.class);
    target.collect_patrol_tv = Utils.findRequiredViewAsType(source, R.id.collect_patrol_tv, "field 'collect_patrol_tv'", ImageView.class);
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnGoingDetailActivity target = this.target;
    // A second unbind() finds the reference already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.plantime_tv = null;
    target.taskdistance_tv = null;
    target.Approval_tv = null;
    target.mMapView = null;
    target.recyclerView = null;
    target.roundProgressBar = null;
    target.dragLayout = null;
    target.all_screen_tv = null;
    target.post_check_tv = null;
    target.collect_patrol_tv = null;
    target.status_bar = null;
  }
}
