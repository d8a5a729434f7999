/*
 * ButterKnife binder for ConfirmDialog: the constructor looks up the title, cancel and ok views in
 * the source view and stores them in the dialog's package-visible fields, throwing if any is
 * missing or not a TextView. unbind nulls those fields and its own target.
 */
package cn.galdano.water.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ConfirmDialog_ViewBinding implements Unbinder {

    private ConfirmDialog target;

    public ConfirmDialog_ViewBinding(ConfirmDialog target) {
        // With no source given, views are searched in the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.title = null;
        target.cancel = null;
        target.ok = null;
    }

}
