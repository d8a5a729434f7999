/*
 * Butter Knife view binding for OrganizationDetailActivity: it finds the seven annotated views by
 * id and writes them into the activity's package-private fields, and unbind clears them again.
 */
package cn.galdano.water.sz.emergency.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class OrganizationDetailActivity_ViewBinding implements Unbinder {
    private OrganizationDetailActivity target;

    @UiThread
    public OrganizationDetailActivity_ViewBinding(OrganizationDetailActivity target) {
        // Searches the window's decor view, so it must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizationDetailActivity_ViewBinding(OrganizationDetailActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // delete is bound as a TextView here, unlike the ImageView with the same id on the list
        // screen; a view of the wrong type throws.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
        target.groups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'groups'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrganizationDetailActivity target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.delete = null;
        target.username = null;
        target.tel = null;
        target.realname = null;
        target.groups = null;
        target.edit = null;
    }
}
