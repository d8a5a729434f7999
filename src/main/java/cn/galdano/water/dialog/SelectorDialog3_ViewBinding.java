/*
 * ButterKnife binder for SelectorDialog3: it assigns listview as a ListView and title and close as
 * TextViews from the source view, and throws if an id is missing or the type differs. unbind
 * clears those three fields and its target.
 */
package cn.galdano.water.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SelectorDialog3_ViewBinding implements Unbinder {

    private SelectorDialog3 target;

    public SelectorDialog3_ViewBinding(SelectorDialog3 target) {
        // The decor view is the source, so BaseDialog must set the content before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SelectorDialog3_ViewBinding(SelectorDialog3 target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectorDialog3 target = this.target;
        // Unbinding twice throws; BaseDialog calls unbind once per stop and then drops the binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.listView = null;
        target.title = null;
        target.close = null;
    }

}
