/*
 * Binds the four views of ChooseTypeDialog by resource id into its package-private fields and
 * clears them again on unbind, through ButterKnife's Unbinder interface.
 */
package cn.galdano.water.fz.daily.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ChooseTypeDialog_ViewBinding implements Unbinder {
    private ChooseTypeDialog target;

    public ChooseTypeDialog_ViewBinding(ChooseTypeDialog target) {
        // Without an explicit root, views are looked up from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseTypeDialog_ViewBinding(ChooseTypeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or has a different view
        // type, so the layout and the field types must stay in step.
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        target.choose_patroler_rv = Utils.findRequiredViewAsType(source, R.id.choose_patroler_rv, "field 'choose_patroler_rv'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseTypeDialog target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel_tv = null;
        target.submit_tv = null;
        target.choose_patroler_rv = null;
        target.title = null;
    }
}
