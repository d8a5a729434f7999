/*
 * Binds the view fields of AddPlanDialog by looking up each layout id in a source view, casting it
 * to the field's type, and clears them again on unbind. The one-argument constructor uses the
 * dialog window's decor view as the source, so the dialog's content must already be in place.
 * unbind may run only once per binding.
 */
package cn.galdano.water.fz.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddPlanDialog_ViewBinding implements Unbinder {
    private AddPlanDialog target;

    @UiThread
    public AddPlanDialog_ViewBinding(AddPlanDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPlanDialog_ViewBinding(AddPlanDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when an id is
        // missing from source or belongs to a different view type.
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.conform = Utils.findRequiredViewAsType(source, R.id.conform, "field 'conform'", TextView.class);
        target.name_plan_tv = Utils.findRequiredViewAsType(source, R.id.name_plan_tv, "field 'name_plan_tv'", TextView.class);
        target.time_patrol = Utils.findRequiredViewAsType(source, R.id.time_patrol, "field 'time_patrol'", TextView.class);
        target.choose_group_rv = Utils.findRequiredViewAsType(source, R.id.choose_group_rv, "field 'choose_group_rv'", RecyclerView.class);
        target.choosed_pratol_rv = Utils.findRequiredViewAsType(source, R.id.choosed_pratol_rv, "field 'choosed_pratol_rv'", RecyclerView.class);
        target.group_ll = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'group_ll'", LinearLayout.class);
        target.river_ll = Utils.findRequiredViewAsType(source, R.id.river_ll, "field 'river_ll'", LinearLayout.class);
        target.choosed_river_rv = Utils.findRequiredViewAsType(source, R.id.choosed_river_rv, "field 'choosed_river_rv'", RecyclerView.class);
        target.choosed_device_rv = Utils.findRequiredViewAsType(source, R.id.choosed_device_rv, "field 'choosed_device_rv'", RecyclerView.class);
        target.device_ll = Utils.findRequiredViewAsType(source, R.id.device_ll, "field 'device_ll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddPlanDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the dialog's references to its views; reading them afterwards
        // yields null.
        target.cancel = null;
        target.conform = null;
        target.name_plan_tv = null;
        target.time_patrol = null;
        target.choose_group_rv = null;
        target.choosed_pratol_rv = null;
        target.group_ll = null;
        target.river_ll = null;
        target.choosed_river_rv = null;
        target.choosed_device_rv = null;
        target.device_ll = null;
    }
}
