/*
 * Binds the view fields of an OnGoingDetailActivity to views in its layout and releases them on
 * unbind. The constructor resolves twelve fields by resource id from a source view and casts each
 * to its declared type. unbind nulls those same twelve fields and drops the activity reference, so
 * it can succeed only once.
 */
package cn.galdano.water.fz.function.activity;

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

  /**
   * Searches from the window's decor view, so the activity's layout must be inflated before this
   * runs.
   */
  public OnGoingDetailActivity_ViewBinding(OnGoingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnGoingDetailActivity_ViewBinding(OnGoingDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent or the view
    // has another type.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.plantime_tv = Utils.findRequiredViewAsType(source, R.id.plantime_tv, "field 'plantime_tv'", TextView.class);
    target.taskdistance_tv = Utils.findRequiredViewAsType(source, R.id.taskdistance_tv, "field 'taskdistance_tv'", TextView.class);
    target.Approval_tv = Utils.findRequiredViewAsType(source, R.id.Approval_tv, "field 'Approval_tv'", TextView.class);
    // The id and field names differ here and for dragLayout below: mapview fills mMapView and
    // drag_up_down_ll fills dragLayout.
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
  public void unbind() {
    OnGoingDetailActivity target = this.target;
    // A second call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.plantime_tv = null;
    target.taskdistance_tv = null;
    target.Approval_tv = null;
    // This only drops the activity's reference to the map view; the map itself is shut down by
    // mMapView.onDestroy in the activity's onDestroy.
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
