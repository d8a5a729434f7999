/*
 * ButterKnife binder for SelectorDialog that sets only listView, from the listview id, and fails
 * if that view is absent or not a ListView; unbind nulls it and the target.
 */
package cn.galdano.water.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SelectorDialog_ViewBinding implements Unbinder {

    private SelectorDialog target;

    public SelectorDialog_ViewBinding(SelectorDialog target) {
        // Searches the dialog window's decor view, which holds the views once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public SelectorDialog_ViewBinding(SelectorDialog target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectorDialog target = this.target;
        // target doubles as the bound flag: null means the binding is already undone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.listView = null;
    }

}
