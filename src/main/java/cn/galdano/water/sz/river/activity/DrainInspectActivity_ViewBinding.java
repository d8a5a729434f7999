/*
 * Links each @BindView field of DrainInspectActivity to its view, following Butter Knife's
 * Unbinder contract. Binding happens once in the constructor, and `unbind` clears the same ten
 * fields. Each clickable row (`water_name`, `patrolman`, `weather`) is bound alongside the text
 * view inside it (`*_tv`) that shows the current choice.
 */
package cn.galdano.water.sz.river.activity;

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

public class DrainInspectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null on unbind, and that null is how a second unbind call
   * is detected.
   */
  private DrainInspectActivity target;

  @UiThread
  public DrainInspectActivity_ViewBinding(DrainInspectActivity target) {
    // Uses the window's decor view as the root for the search, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrainInspectActivity_ViewBinding(DrainInspectActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, stops binding with an
    // error that names the field in quotes.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.water_name = Utils.findRequiredViewAsType(source, R.id.water_name, "field 'water_name'", LinearLayout.class);
    target.water_name_tv = Utils.findRequiredViewAsType(source, R.id.water_name_tv, "field 'water_name_tv'", TextView.class);
    target.patrolman = Utils.findRequiredViewAsType(source, R.id.patrolman, "field 'patrolman'", LinearLayout.class);
    target.patrolman_tv = Utils.findRequiredViewAsType(source, R.id.patrolman_tv, "field 'patrolman_tv'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", LinearLayout.class);
    target.weather_tv = Utils.findRequiredViewAsType(source, R.id.weather_tv, "field 'weather_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DrainInspectActivity target = this.target;
    // `unbind` may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field, including the refresh layout and the list, drops the activity's
    // references to its views.
    target.back = null;
    target.add = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.water_name = null;
    target.water_name_tv = null;
    target.patrolman = null;
    target.patrolman_tv = null;
    target.weather = null;
    target.weather_tv = null;
  }
}
