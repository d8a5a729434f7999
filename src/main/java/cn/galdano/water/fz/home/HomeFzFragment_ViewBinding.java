/*
 * Binds the views of a HomeFzFragment layout to that fragment's fields, and clears them again
 * through the Butterknife Unbinder contract. The constructor looks up each view by resource id
 * inside the given source view and casts it to the field's type. unbind nulls the same fields and
 * drops the held fragment, so it can run only once for each binding.
 */
package cn.galdano.water.fz.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HomeFzFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been released.
   */
  private HomeFzFragment target;

  /**
   * The source is the root view that holds the fragment's layout. Every lookup below is required:
   * Utils.findRequiredViewAsType throws if an id is missing from that view or the view is not of
   * the requested class, and the description string names the field in that error.
   */
  public HomeFzFragment_ViewBinding(HomeFzFragment target, View source) {
    this.target = target;

    target.device_maintain_tv = Utils.findRequiredViewAsType(source, R.id.device_maintain_tv, "field 'device_maintain_tv'", TextView.class);
    target.run_control_tv = Utils.findRequiredViewAsType(source, R.id.run_control_tv, "field 'run_control_tv'", TextView.class);
    target.upload_File_tv = Utils.findRequiredViewAsType(source, R.id.upload_File_tv, "field 'upload_File_tv'", TextView.class);
    target.patrol_tv = Utils.findRequiredViewAsType(source, R.id.patrol_tv, "field 'patrol_tv'", TextView.class);
    // The class passed to each lookup must match the declared type of the field it fills; image
    // and text fields are mixed here, so a layout change from one widget kind to another must
    // change both.
    target.weather_today_iv = Utils.findRequiredViewAsType(source, R.id.weather_today_iv, "field 'weather_today_iv'", ImageView.class);
    target.tem_today = Utils.findRequiredViewAsType(source, R.id.tem_today, "field 'tem_today'", TextView.class);
    target.weather_today = Utils.findRequiredViewAsType(source, R.id.weather_today, "field 'weather_today'", TextView.class);
    target.second_day = Utils.findRequiredViewAsType(source, R.id.second_day, "field 'second_day'", TextView.class);
    target.tem_second = Utils.findRequiredViewAsType(source, R.id.tem_second, "field 'tem_second'", TextView.class);
    target.weather_second = Utils.findRequiredViewAsType(source, R.id.weather_second, "field 'weather_second'", ImageView.class);
    target.third_day = Utils.findRequiredViewAsType(source, R.id.third_day, "field 'third_day'", TextView.class);
    target.tem_third = Utils.findRequiredViewAsType(source, R.id.tem_third, "field 'tem_third'", TextView.class);
    target.weather_third = Utils.findRequiredViewAsType(source, R.id.weather_third, "field 'weather_third'", ImageView.class);
    target.fourth_day = Utils.findRequiredViewAsType(source, R.id.fourth_day, "field 'fourth_day'", TextView.class);
    target.tem_fourth = Utils.findRequiredViewAsType(source, R.id.tem_fourth, "field 'tem_fourth'", TextView.class);
    target.weather_fourth = Utils.findRequiredViewAsType(source, R.id.weather_fourth, "field 'weather_fourth'", ImageView.class);
    target.run_home_rv = Utils.findRequiredViewAsType(source, R.id.run_home_rv, "field 'run_home_rv'", RecyclerView.class);
    target.inspection_tv = Utils.findRequiredViewAsType(source, R.id.inspection_tv, "field 'inspection_tv'", TextView.class);
    target.maintain_tv = Utils.findRequiredViewAsType(source, R.id.maintain_tv, "field 'maintain_tv'", TextView.class);
    target.welcome_tv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcome_tv'", TextView.class);
    target.select_tred_params = Utils.findRequiredViewAsType(source, R.id.select_tred_params, "field 'select_tred_params'", TextView.class);
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    target.weather_today_ll = Utils.findRequiredViewAsType(source, R.id.weather_today_ll, "field 'weather_today_ll'", LinearLayout.class);
    // This field receives the ViewStub itself, not an inflated layout, so inflating it is left to
    // the fragment.
    target.weather_egg_vs = Utils.findRequiredViewAsType(source, R.id.weather_egg_vs, "field 'weather_egg_vs'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first so the fragment's fields can still be cleared after
    // this binding lets go of it.
    HomeFzFragment target = this.target;
    // A second call finds target null and fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to these views.
    target.device_maintain_tv = null;
    target.run_control_tv = null;
    target.upload_File_tv = null;
    target.patrol_tv = null;
    target.weather_today_iv = null;
    target.tem_today = null;
    target.weather_today = null;
    target.second_day = null;
    target.tem_second = null;
    target.weather_second = null;
    target.third_day = null;
    target.tem_third = null;
    target.weather_third = null;
    target.fourth_day = null;
    target.tem_fourth = null;
    target.weather_fourth = null;
    target.run_home_rv = null;
    target.inspection_tv = null;
    target.maintain_tv = null;
    target.welcome_tv = null;
    target.select_tred_params = null;
    target.task_rv = null;
    target.weather_today_ll = null;
    target.weather_egg_vs = null;
  }
}
