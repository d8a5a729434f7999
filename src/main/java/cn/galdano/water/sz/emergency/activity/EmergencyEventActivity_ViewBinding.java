/*
 * Binds the event list activity's eight views by id with ButterKnife and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * before binding. Each lookup is required and checked against the field's type.
 */
package cn.galdano.water.sz.emergency.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyEventActivity_ViewBinding implements Unbinder {
    private EmergencyEventActivity target;

    public EmergencyEventActivity_ViewBinding(EmergencyEventActivity target) {
        // Delegates to the two-argument form with the decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EmergencyEventActivity_ViewBinding(EmergencyEventActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so renaming a
        // layout id or changing a widget class breaks binding here.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        // The RecyclerView is bound as the support library class, matching the type the activity
        // uses.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    }

    @Override
    public void unbind() {
        EmergencyEventActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to its views after
        // unbinding.
        target.back = null;
        target.search_et = null;
        target.delete = null;
        target.search_ll = null;
        target.search = null;
        target.recyclerView = null;
        target.blank_img = null;
        target.report = null;
    }
}
