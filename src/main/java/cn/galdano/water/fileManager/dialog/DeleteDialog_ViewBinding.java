/*
 * Looks up the dialog's title, cancel and confirm TextViews in a source view and stores them in
 * DeleteDialog's fields; the one-argument constructor uses the window's decor view as that source.
 * unbind nulls those fields and can succeed only once.
 */
package cn.galdano.water.fileManager.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    private DeleteDialog target;

    public DeleteDialog_ViewBinding(DeleteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, so the layout
        // must hold all three ids as TextViews.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
        target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
    }

    @Override
    public void unbind() {
        DeleteDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.cancel_user_dialog = null;
        target.confirm_user_dialog = null;
    }
}
