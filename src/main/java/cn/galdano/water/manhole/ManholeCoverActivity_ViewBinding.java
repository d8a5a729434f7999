/*
 * Binds the views of ManholeCoverActivity's layout into that activity's fields by resource id, and
 * clears them again under Butter Knife's Unbinder contract. The one-argument constructor searches
 * from the window's decor view, so the content view must already be set; the two-argument form
 * accepts any root view. Each lookup needs the id to exist and to match the stated type, so a
 * missing or mistyped view fails while the binding is built rather than later. unbind nulls every
 * bound field, and only the first call on a binding succeeds.
 */
package cn.galdano.water.manhole;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.monitor.view.MSlidingDrawer;

import com.esri.arcgisruntime.mapping.view.MapView;

public class ManholeCoverActivity_ViewBinding implements Unbinder {
    private ManholeCoverActivity target;

    public ManholeCoverActivity_ViewBinding(ManholeCoverActivity target) {
        // Uses the decor view as the root, so lookups reach the whole window, including the
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ManholeCoverActivity_ViewBinding(ManholeCoverActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
        // The field is named mapview but the view is found under MapView_ma, so renaming the field
        // and changing the id are separate edits.
        target.mapview = Utils.findRequiredViewAsType(source, R.id.MapView_ma, "field 'mapview'", MapView.class);
        target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'enlarge'", ImageView.class);
        target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
        target.handle_ma = Utils.findRequiredViewAsType(source, R.id.handle_ma, "field 'handle_ma'", ImageView.class);
        target.recycleview_ma = Utils.findRequiredViewAsType(source, R.id.recycleview_ma, "field 'recycleview_ma'", RecyclerView.class);
        target.content_ma = Utils.findRequiredViewAsType(source, R.id.content_ma, "field 'content_ma'", LinearLayout.class);
        // The drawer must be the project's MSlidingDrawer type; a plain drawer with this id would
        // fail the type check.
        target.slidingDrawer = Utils.findRequiredViewAsType(source, R.id.sliding_ma, "field 'slidingDrawer'", MSlidingDrawer.class);
        target.search_ma = Utils.findRequiredViewAsType(source, R.id.search_ma, "field 'search_ma'", EditText.class);
        target.et_status_tv = Utils.findRequiredViewAsType(source, R.id.et_status_tv, "field 'et_status_tv'", TextView.class);
        target.last_page_ma = Utils.findRequiredViewAsType(source, R.id.last_page_ma, "field 'last_page_ma'", TextView.class);
        target.next_page_ma = Utils.findRequiredViewAsType(source, R.id.next_page_ma, "field 'next_page_ma'", TextView.class);
        target.page_ma = Utils.findRequiredViewAsType(source, R.id.page_ma, "field 'page_ma'", TextView.class);
        target.add_manhole = Utils.findRequiredViewAsType(source, R.id.add_manhole, "field 'add_manhole'", TextView.class);
        target.page_bottom = Utils.findRequiredViewAsType(source, R.id.page_bottom, "field 'page_bottom'", LinearLayout.class);
        target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        ManholeCoverActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.menu = null;
        target.mapview = null;
        target.enlarge = null;
        target.reduce = null;
        target.handle_ma = null;
        target.recycleview_ma = null;
        target.content_ma = null;
        target.slidingDrawer = null;
        target.search_ma = null;
        target.et_status_tv = null;
        target.last_page_ma = null;
        target.next_page_ma = null;
        target.page_ma = null;
        target.add_manhole = null;
        target.page_bottom = null;
        target.blank_img = null;
    }
}
