/*
 * Assigns all fourteen of the fragment's view fields from the source view by id, checking each
 * view's class, and sets all of them back to null in unbind so the fragment keeps no reference to
 * the views once its view is destroyed.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * There is no one-argument constructor here, so the caller must pass the fragment's inflated
   * root view as source.
   */
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view has another
    // class, naming the quoted field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.warm = Utils.findRequiredViewAsType(source, R.id.warm, "field 'warm'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    target.threshold_value = Utils.findRequiredViewAsType(source, R.id.threshold_value, "field 'threshold_value'", TextView.class);
    target.lever_water = Utils.findRequiredViewAsType(source, R.id.lever_water, "field 'lever_water'", TextView.class);
    target.vodie = Utils.findRequiredViewAsType(source, R.id.vodie, "field 'vodie'", TextView.class);
    target.staus_switch = Utils.findRequiredViewAsType(source, R.id.staus_switch, "field 'staus_switch'", TextView.class);
    target.time_monitor = Utils.findRequiredViewAsType(source, R.id.time_monitor, "field 'time_monitor'", TextView.class);
    target.time_current = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'time_current'", TextView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.warm = null;
    target.range = null;
    target.threshold_value = null;
    target.lever_water = null;
    target.vodie = null;
    target.staus_switch = null;
    target.time_monitor = null;
    target.time_current = null;
    target.location_tv = null;
    // Clearing the field does not dispose the map view; DetailFragment.onDestroyView does that.
    target.mapview = null;
    target.enlarge = null;
    target.reduce = null;
  }
}
