/*
 * Fills WaterFragment's view fields from a layout and clears them again. The constructor looks up
 * each id in the source view, checks its type and stores it in the matching fragment field.
 * unbind() sets them all to null, so the fragment keeps no views once its layout is gone. A
 * missing id or a view of the wrong type fails here in the constructor, with the field name in the
 * error, rather than later at first use.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.widget.lettersview.LettersView;

public class WaterFragment_ViewBinding implements Unbinder {

    /**
     * Kept until unbind(); null marks the bindings as already released.
     */
    private WaterFragment target;

    @UiThread
    public WaterFragment_ViewBinding(WaterFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'tvToast'", TextView.class);
        target.letters = Utils.findRequiredViewAsType(source, R.id.letters, "field 'letters'", LettersView.class);
        target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        WaterFragment target = this.target;
        // A second unbind() throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.tvToast = null;
        target.letters = null;
        target.condition = null;
        target.search_et = null;
        target.search = null;
        target.delete = null;
    }
}
