/*
 * Fills twelve view fields of MapFragment from an inflated layout and empties them again in
 * unbind. The fields are image buttons, text labels, a search field and the ArcGIS map view. The
 * constructor has to succeed for every id before the fragment uses any of these fields. unbind may
 * run only once for each binding.
 */
package cn.galdano.water.fz.mvp.fragment;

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

        // The quoted text names the field in the error raised when the id is absent or the view is
        // of a different class.
        target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
        target.measure = Utils.findRequiredViewAsType(source, R.id.measure, "field 'measure'", ImageView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", ImageView.class);
        target.key_iv = Utils.findRequiredViewAsType(source, R.id.key_iv, "field 'key_iv'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
        // Here the field names differ from the ids: mMapView is found through R.id.mapview, and
        // search_et through R.id.search_map_et. Renaming a layout id therefore means editing these
        // lookups, not the fields.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_map_et, "field 'search_et'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        // A second unbind call throws here, since target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the binding holds no fragment and the fragment holds no views,
        // including the map view, from the discarded layout.
        target.reduce = null;
        target.enlarge = null;
        target.location = null;
        target.measure = null;
        target.clear = null;
        target.layer = null;
        target.key_iv = null;
        target.tip = null;
        target.key = null;
        target.mMapView = null;
        target.search_et = null;
        target.search = null;
    }
}
