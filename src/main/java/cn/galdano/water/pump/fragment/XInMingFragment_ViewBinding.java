/*
 * Wires an XInMingFragment to the views of its layout and releases them again. The constructor
 * finds each view in the given root by resource id, checks it against the expected class and
 * stores it in the fragment's same-named field. unbind sets each of those fields back to null and
 * may run only once.
 */
package cn.galdano.water.pump.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class XInMingFragment_ViewBinding implements Unbinder {
    /**
     * Reference to the bound fragment. unbind nulls it, which is also how a repeated unbind is
     * detected.
     */
    private XInMingFragment target;

    /**
     * Must run after the layout is inflated and before the fragment reads any of these fields. A
     * missing id or a view of the wrong class stops binding with IllegalStateException, and fields
     * set before that point stay assigned.
     */
    public XInMingFragment_ViewBinding(XInMingFragment target, View source) {
        this.target = target;

        // image and webView_content are the two fields XInMingFragment.initView uses directly, so
        // they must be bound before that method runs.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", FrameLayout.class);
        // The remaining lookups bind TextViews in the same order the fragment declares its field
        // groups: inflow readings, aeration readings, the settling-tank level and sludge flows,
        // then outflow readings.
        target.enter_water_cod = Utils.findRequiredViewAsType(source, R.id.enter_water_cod, "field 'enter_water_cod'", TextView.class);
        target.enter_water_nh3 = Utils.findRequiredViewAsType(source, R.id.enter_water_nh3, "field 'enter_water_nh3'", TextView.class);
        target.enter_water_ph = Utils.findRequiredViewAsType(source, R.id.enter_water_ph, "field 'enter_water_ph'", TextView.class);
        target.enter_water_flow = Utils.findRequiredViewAsType(source, R.id.enter_water_flow, "field 'enter_water_flow'", TextView.class);
        target.enter_water_liquid_level = Utils.findRequiredViewAsType(source, R.id.enter_water_liquid_level, "field 'enter_water_liquid_level'", TextView.class);
        target.enter_water_temperature = Utils.findRequiredViewAsType(source, R.id.enter_water_temperature, "field 'enter_water_temperature'", TextView.class);
        target.enter_water_SS = Utils.findRequiredViewAsType(source, R.id.enter_water_SS, "field 'enter_water_SS'", TextView.class);
        target.oxygen_do_12 = Utils.findRequiredViewAsType(source, R.id.oxygen_do_12, "field 'oxygen_do_12'", TextView.class);
        target.hypoxia_do_12 = Utils.findRequiredViewAsType(source, R.id.hypoxia_do_12, "field 'hypoxia_do_12'", TextView.class);
        target.mlss_12 = Utils.findRequiredViewAsType(source, R.id.mlss_12, "field 'mlss_12'", TextView.class);
        target.oxygen_do_34 = Utils.findRequiredViewAsType(source, R.id.oxygen_do_34, "field 'oxygen_do_34'", TextView.class);
        target.hypoxia_do_34 = Utils.findRequiredViewAsType(source, R.id.hypoxia_do_34, "field 'hypoxia_do_34'", TextView.class);
        target.mlss_34 = Utils.findRequiredViewAsType(source, R.id.mlss_34, "field 'mlss_34'", TextView.class);
        target.breeze = Utils.findRequiredViewAsType(source, R.id.breeze, "field 'breeze'", TextView.class);
        target.liquid_level = Utils.findRequiredViewAsType(source, R.id.liquid_level, "field 'liquid_level'", TextView.class);
        target.sludge_reflux_flow = Utils.findRequiredViewAsType(source, R.id.sludge_reflux_flow, "field 'sludge_reflux_flow'", TextView.class);
        target.residual_sludge_flow = Utils.findRequiredViewAsType(source, R.id.residual_sludge_flow, "field 'residual_sludge_flow'", TextView.class);
        target.out_water_cod = Utils.findRequiredViewAsType(source, R.id.out_water_cod, "field 'out_water_cod'", TextView.class);
        target.out_water_nh3 = Utils.findRequiredViewAsType(source, R.id.out_water_nh3, "field 'out_water_nh3'", TextView.class);
        target.out_water_flow = Utils.findRequiredViewAsType(source, R.id.out_water_flow, "field 'out_water_flow'", TextView.class);
        target.out_water_liquid_level = Utils.findRequiredViewAsType(source, R.id.out_water_liquid_level, "field 'out_water_liquid_level'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the fragment into a local so its fields can still be cleared after this.target is
        // reset.
        XInMingFragment target = this.target;
        // A second unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view stored by the constructor is dropped here. Keep this list matching the
        // constructor when fields are added or removed, or the fragment goes on holding stale
        // views.
        target.image = null;
        target.webView_content = null;
        target.enter_water_cod = null;
        target.enter_water_nh3 = null;
        target.enter_water_ph = null;
        target.enter_water_flow = null;
        target.enter_water_liquid_level = null;
        target.enter_water_temperature = null;
        target.enter_water_SS = null;
        target.oxygen_do_12 = null;
        target.hypoxia_do_12 = null;
        target.mlss_12 = null;
        target.oxygen_do_34 = null;
        target.hypoxia_do_34 = null;
        target.mlss_34 = null;
        target.breeze = null;
        target.liquid_level = null;
        target.sludge_reflux_flow = null;
        target.residual_sludge_flow = null;
        target.out_water_cod = null;
        target.out_water_nh3 = null;
        target.out_water_flow = null;
        target.out_water_liquid_level = null;
    }
}
