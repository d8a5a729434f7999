/*
 * ButterKnife binder for LayerDialog: it fills d2 and wx as Buttons and wx_tv and d2_tv as
 * TextViews from the source view, and throws if an id is absent or has the wrong type. unbind
 * nulls all four fields plus its own target.
 */
package cn.galdano.water.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LayerDialog_ViewBinding implements Unbinder {

    private LayerDialog target;

    public LayerDialog_ViewBinding(LayerDialog target) {
        // The source defaults to the dialog window's decor view, which holds the content set in
        // BaseDialog.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public LayerDialog_ViewBinding(LayerDialog target, View source) {
        this.target = target;
        target.d2 = Utils.findRequiredViewAsType(source, R.id.d2, "field 'd2'", Button.class);
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", Button.class);
        target.wx_tv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wx_tv'", TextView.class);
        target.d2_tv = Utils.findRequiredViewAsType(source, R.id.d2_tv, "field 'd2_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        LayerDialog target = this.target;
        // Guards against a second unbind; BaseDialog nulls its unbinder after one call, so each
        // binding is unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.d2 = null;
        target.wx = null;
        target.wx_tv = null;
        target.d2_tv = null;
    }

}
