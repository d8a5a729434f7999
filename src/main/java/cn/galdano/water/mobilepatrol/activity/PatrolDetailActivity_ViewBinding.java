/*
 * Connects PatrolDetailActivity's view fields to their views and clears them again, following
 * ButterKnife's Unbinder contract. The two-argument constructor finds each view by resource id
 * under the given source view and casts it to the field's type. A view that is missing or has the
 * wrong type fails right away, and the error message names the field. unbind then sets those same
 * fields to null and drops the target.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.amap.api.maps.MapView;

public class PatrolDetailActivity_ViewBinding implements Unbinder {
  private PatrolDetailActivity target;

  public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.plantime_tv = Utils.findRequiredViewAsType(source, R.id.plantime_tv, "field 'plantime_tv'", TextView.class);
    target.realtime_tv = Utils.findRequiredViewAsType(source, R.id.realtime_tv, "field 'realtime_tv'", TextView.class);
    target.taskdistance_tv = Utils.findRequiredViewAsType(source, R.id.taskdistance_tv, "field 'taskdistance_tv'", TextView.class);
    target.task_use_time = Utils.findRequiredViewAsType(source, R.id.task_use_time, "field 'task_use_time'", TextView.class);
    // Field and id names differ here: the mapview id fills mMapView and drag_up_down_ll fills
    // dragLayout.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_up_down_ll, "field 'dragLayout'", DragUpDownLinearLayout.class);
  }

  @Override
  public void unbind() {
    PatrolDetailActivity target = this.target;
    // A second unbind call throws, because the first call clears target before it nulls the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.name_tv = null;
    target.plantime_tv = null;
    target.realtime_tv = null;
    target.taskdistance_tv = null;
    target.task_use_time = null;
    target.mMapView = null;
    target.submit = null;
    target.recyclerView = null;
    target.roundProgressBar = null;
    target.dragLayout = null;
  }
}
