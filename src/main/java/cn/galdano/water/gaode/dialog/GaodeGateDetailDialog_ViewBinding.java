/*
 * Connects the view fields of GaodeGateDetailDialog to the views in its layout by resource id, and
 * clears them again. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's content must already be in place. The two-argument form accepts any root view. Each
 * lookup uses Butter Knife's required finders, which throw if a view with that id is missing or
 * has a different type. unbind nulls every field and the stored target, so it can be called only
 * once.
 */
package cn.galdano.water.gaode.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GaodeGateDetailDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the flag that blocks a second
     * unbind.
     */
    private GaodeGateDetailDialog target;

    public GaodeGateDetailDialog_ViewBinding(GaodeGateDetailDialog target) {
        // Uses the window's decor view as the search root. If the layout has not been set yet, the
        // first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public GaodeGateDetailDialog_ViewBinding(GaodeGateDetailDialog target, View source) {
        this.target = target;

        // The quoted field text appears only in the exception message when this lookup fails.
        target.name_device_tv = Utils.findRequiredViewAsType(source, R.id.name_device_tv, "field 'name_device_tv'", TextView.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
        target.ele_tv = Utils.findRequiredViewAsType(source, R.id.ele_tv, "field 'ele_tv'", TextView.class);
        target.value_ll = Utils.findRequiredViewAsType(source, R.id.value_ll, "field 'value_ll'", LinearLayout.class);
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.name_checker_tv = Utils.findRequiredViewAsType(source, R.id.name_checker_tv, "field 'name_checker_tv'", TextView.class);
        target.phone_checker_tv = Utils.findRequiredViewAsType(source, R.id.phone_checker_tv, "field 'phone_checker_tv'", TextView.class);
        target.checker_ll = Utils.findRequiredViewAsType(source, R.id.checker_ll, "field 'checker_ll'", LinearLayout.class);
        // Bound as a plain View, so no type check is made for this id.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.video_control_tv = Utils.findRequiredViewAsType(source, R.id.video_control_tv, "field 'video_control_tv'", TextView.class);
        target.run_control_tv = Utils.findRequiredViewAsType(source, R.id.run_control_tv, "field 'run_control_tv'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.video_rv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'video_rv'", RecyclerView.class);
        target.show_map = Utils.findRequiredViewAsType(source, R.id.show_map, "field 'show_map'", TextView.class);
        target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GaodeGateDetailDialog target = this.target;
        // Throws on a second unbind. The target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the views be released while the dialog object itself is still
        // referenced.
        target.name_device_tv = null;
        target.status_tv = null;
        target.level_tv = null;
        target.ele_tv = null;
        target.value_ll = null;
        target.address_tv = null;
        target.name_checker_tv = null;
        target.phone_checker_tv = null;
        target.checker_ll = null;
        target.view = null;
        target.video_control_tv = null;
        target.run_control_tv = null;
        target.rl = null;
        target.video_rv = null;
        target.show_map = null;
        target.bottom_ll = null;
    }
}
