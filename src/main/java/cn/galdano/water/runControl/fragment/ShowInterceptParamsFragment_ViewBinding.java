/*
 * Butter Knife binding for ShowInterceptParamsFragment: the constructor looks up its four TextView
 * fields in the inflated view, and unbind clears them and drops the target.
 */
package cn.galdano.water.runControl.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowInterceptParamsFragment_ViewBinding implements Unbinder {
  private ShowInterceptParamsFragment target;

  @UiThread
  public ShowInterceptParamsFragment_ViewBinding(ShowInterceptParamsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.Water_crest_height = Utils.findRequiredViewAsType(source, R.id.Water_crest_height, "field 'Water_crest_height'", TextView.class);
    target.Flood_level_setting = Utils.findRequiredViewAsType(source, R.id.Flood_level_setting, "field 'Flood_level_setting'", TextView.class);
    target.Setting_subsided_liquid_level = Utils.findRequiredViewAsType(source, R.id.Setting_subsided_liquid_level, "field 'Setting_subsided_liquid_level'", TextView.class);
    target.Rainy_season_time = Utils.findRequiredViewAsType(source, R.id.Rainy_season_time, "field 'Rainy_season_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowInterceptParamsFragment target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the two lists must change together when a field
    // is added.
    target.Water_crest_height = null;
    target.Flood_level_setting = null;
    target.Setting_subsided_liquid_level = null;
    target.Rainy_season_time = null;
  }
}
