/*
 * Connects the fragment's annotated fields to views found in the inflated layout and later clears
 * them. The constructor looks up each id in source and checks its type, so a missing or mistyped
 * view fails at once with a message naming the field. unbind nulls every field, and it can run
 * only once for each binding.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class MonitorDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the binding as already cleared.
   */
  private MonitorDetailFragment target;

  public MonitorDetailFragment_ViewBinding(MonitorDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the message names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.monitorName_tv = Utils.findRequiredViewAsType(source, R.id.monitorName_tv, "field 'monitorName_tv'", TextView.class);
    target.monitorStatus_tv = Utils.findRequiredViewAsType(source, R.id.monitorStatus_tv, "field 'monitorStatus_tv'", TextView.class);
    target.monitorTypeid_tv = Utils.findRequiredViewAsType(source, R.id.monitorTypeid_tv, "field 'monitorTypeid_tv'", TextView.class);
    target.PH_tv = Utils.findRequiredViewAsType(source, R.id.PH_tv, "field 'PH_tv'", TextView.class);
    target.Temperature_tv = Utils.findRequiredViewAsType(source, R.id.Temperature_tv, "field 'Temperature_tv'", TextView.class);
    target.DO_tv = Utils.findRequiredViewAsType(source, R.id.DO_tv, "field 'DO_tv'", TextView.class);
    target.ORP_tv = Utils.findRequiredViewAsType(source, R.id.ORP_tv, "field 'ORP_tv'", TextView.class);
    target.TUR_tv = Utils.findRequiredViewAsType(source, R.id.TUR_tv, "field 'TUR_tv'", TextView.class);
    target.Conductivity_tv = Utils.findRequiredViewAsType(source, R.id.Conductivity_tv, "field 'Conductivity_tv'", TextView.class);
    target.COD_tv = Utils.findRequiredViewAsType(source, R.id.COD_tv, "field 'COD_tv'", TextView.class);
    target.NH4_tv = Utils.findRequiredViewAsType(source, R.id.NH4_tv, "field 'NH4_tv'", TextView.class);
    target.TP_tv = Utils.findRequiredViewAsType(source, R.id.TP_tv, "field 'TP_tv'", TextView.class);
    target.TN_tv = Utils.findRequiredViewAsType(source, R.id.TN_tv, "field 'TN_tv'", TextView.class);
    // The fragment's map setup and lifecycle calls all use this field, which stays non-null until
    // unbind clears it.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonitorDetailFragment target = this.target;
    // A second unbind throws instead of silently clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // keeps the fragment reachable.
    this.target = null;

    target.image = null;
    target.monitorName_tv = null;
    target.monitorStatus_tv = null;
    target.monitorTypeid_tv = null;
    target.PH_tv = null;
    target.Temperature_tv = null;
    target.DO_tv = null;
    target.ORP_tv = null;
    target.TUR_tv = null;
    target.Conductivity_tv = null;
    target.COD_tv = null;
    target.NH4_tv = null;
    target.TP_tv = null;
    target.TN_tv = null;
    // After this line the fragment's mapview is null, so any call on it must happen before unbind
    // runs.
    target.mapview = null;
    target.enlarge = null;
    target.reduce = null;
  }
}
