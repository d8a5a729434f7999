/*
 * Connects the four stage radio buttons of DeviceRepairFlowFragment to views in an inflated
 * layout, and clears them again on unbind. The constructor looks up each id in source and throws
 * if a view is missing or has another type, so the layout must contain all four.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceRepairFlowFragment_ViewBinding implements Unbinder {
    private DeviceRepairFlowFragment target;

    public DeviceRepairFlowFragment_ViewBinding(DeviceRepairFlowFragment target, View source) {
        this.target = target;

        target.Living_rb = Utils.findRequiredViewAsType(source, R.id.Living_rb, "field 'Living_rb'", RadioButton.class);
        target.Listing_rb = Utils.findRequiredViewAsType(source, R.id.Listing_rb, "field 'Listing_rb'", RadioButton.class);
        target.Suggesting_user_rb = Utils.findRequiredViewAsType(source, R.id.Suggesting_user_rb, "field 'Suggesting_user_rb'", RadioButton.class);
        target.Resulting_rb = Utils.findRequiredViewAsType(source, R.id.Resulting_rb, "field 'Resulting_rb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        DeviceRepairFlowFragment target = this.target;
        // Unbinding is allowed once per binding. A second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields stops the fragment from holding on to views of a layout that has been
        // torn down.
        target.Living_rb = null;
        target.Listing_rb = null;
        target.Suggesting_user_rb = null;
        target.Resulting_rb = null;
    }
}
