/*
 * Connects MapFragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each id in source and assigns the typed view to the matching
 * fragment field. unbind nulls those same fields so the fragment stops holding the views, and it
 * may be called only once per binding.
 */
package cn.galdano.water.sz.map.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so the layout must contain all thirteen views.
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.measure = Utils.findRequiredViewAsType(source, R.id.measure, "field 'measure'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
    target.key_iv = Utils.findRequiredViewAsType(source, R.id.key_iv, "field 'key_iv'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reduce = null;
    target.enlarge = null;
    target.location = null;
    target.measure = null;
    target.clear = null;
    target.layer = null;
    target.key_iv = null;
    target.tip = null;
    target.search = null;
    target.key = null;
    target.search_et = null;
    target.mMapView = null;
    target.delete = null;
  }
}
