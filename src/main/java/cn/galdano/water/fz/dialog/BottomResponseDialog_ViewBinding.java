/*
 * Connects BottomResponseDialog's comment and send fields to the views with matching ids, and
 * clears them again on unbind.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class BottomResponseDialog_ViewBinding implements Unbinder {
    private BottomResponseDialog target;

    public BottomResponseDialog_ViewBinding(BottomResponseDialog target) {
        // The one-argument form searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BottomResponseDialog_ViewBinding(BottomResponseDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type, naming the field
        // in its message.
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomResponseDialog target = this.target;
        // A second unbind throws, which is why BaseDialog nulls its unbinder after calling it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comment = null;
        target.send = null;
    }
}
