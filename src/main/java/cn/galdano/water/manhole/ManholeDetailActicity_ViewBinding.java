/*
 * Binds ManholeDetailActicity's ten view fields to its layout by id and releases them, in the same
 * way as the cover screen's binding. The map view comes from MapView_detail_ma, while back, title,
 * menu, enlarge and reduce use the same ids as the other screen's layout. Each lookup must find a
 * view of the stated type or construction fails. unbind clears the fields once and throws if it is
 * called again.
 */
package cn.galdano.water.manhole;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class ManholeDetailActicity_ViewBinding implements Unbinder {
    private ManholeDetailActicity target;

    public ManholeDetailActicity_ViewBinding(ManholeDetailActicity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManholeDetailActicity_ViewBinding(ManholeDetailActicity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
        // This screen's layout must contain MapView_detail_ma; the map id MapView_ma is not used
        // here.
        target.mapview = Utils.findRequiredViewAsType(source, R.id.MapView_detail_ma, "field 'mapview'", MapView.class);
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
        target.vedio_manhole_adh = Utils.findRequiredViewAsType(source, R.id.vedio_manhole_adh, "field 'vedio_manhole_adh'", TextView.class);
        target.detail_adh = Utils.findRequiredViewAsType(source, R.id.detail_adh, "field 'detail_adh'", TextView.class);
        target.modify_manhole = Utils.findRequiredViewAsType(source, R.id.modify_manhole, "field 'modify_manhole'", TextView.class);
        target.delete_manhole = Utils.findRequiredViewAsType(source, R.id.delete_manhole, "field 'delete_manhole'", TextView.class);
    }

    @Override
    public void unbind() {
        ManholeDetailActicity target = this.target;
        // The first unbind leaves target null, so any repeat call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.menu = null;
        target.mapview = null;
        target.enlarge = null;
        target.reduce = null;
        target.vedio_manhole_adh = null;
        target.detail_adh = null;
        target.modify_manhole = null;
        target.delete_manhole = null;
    }
}
