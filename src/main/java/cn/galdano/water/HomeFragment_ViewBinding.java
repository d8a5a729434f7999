/*
 * Connects HomeFragment's view fields to the views in its inflated layout and releases them again.
 * The constructor looks up each id in the source view and assigns the cast view to the matching
 * package-private field. unbind clears those same fields. Construction has to happen before the
 * fragment touches any of these fields, and unbind may succeed only once.
 */
package cn.galdano.water;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it as the sign that the bindings are
   * still in place.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type, so a layout mismatch surfaces here at bind time.
    target.inspection_tv = Utils.findRequiredViewAsType(source, R.id.inspection_tv, "field 'inspection_tv'", TextView.class);
    target.maintain_tv = Utils.findRequiredViewAsType(source, R.id.maintain_tv, "field 'maintain_tv'", TextView.class);
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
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
    target.menu_ll = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menu_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree. Any later method call
    // on these fields in HomeFragment throws NullPointerException.
    target.inspection_tv = null;
    target.maintain_tv = null;
    target.task_rv = null;
    target.order_rv = null;
    target.viewpager = null;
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
    target.menu_ll = null;
  }
}
