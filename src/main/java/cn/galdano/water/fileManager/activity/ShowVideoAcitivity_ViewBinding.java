/*
 * Looks up the views of a ShowVideoAcitivity screen by resource id and stores them in the
 * activity's fields, then clears those fields again, as a Butterknife Unbinder. The one-argument
 * constructor passes the activity's window decor view to the two-argument constructor, which does
 * the lookups. unbind nulls exactly the fields the constructor filled. The layout must be set
 * before construction, and unbind succeeds only once per binding.
 */
package cn.galdano.water.fileManager.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowVideoAcitivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is the marker that rejects
     * a second unbind.
     */
    private ShowVideoAcitivity target;

    public ShowVideoAcitivity_ViewBinding(ShowVideoAcitivity acitivity) {
        // The decor view spans the whole window, so each id below must exist in the content view
        // the activity set before this runs.
        this(acitivity, acitivity.getWindow().getDecorView());
    }

    public ShowVideoAcitivity_ViewBinding(ShowVideoAcitivity target, View source) {
        this.target = target;
        // findRequiredViewAsType searches source for the id and casts the view to the given class.
        // If the view is absent or of another type it throws, and the quoted text names the field
        // in that message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
        target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
        target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
        target.query_tv = Utils.findRequiredViewAsType(source, R.id.query_tv, "field 'query_tv'", TextView.class);
        target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
        target.current_tv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'current_tv'", TextView.class);
        target.download_tv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'download_tv'", TextView.class);
        target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShowVideoAcitivity target = this.target;
        if (target == null) {
            // A second unbind finds target null and fails loudly here instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the activity's views, so any later call trips the check
        // above; the local copy keeps the rest of the method working.
        this.target = null;
        target.back = null;
        target.title = null;
        target.search = null;
        target.add_photo_ll = null;
        target.bottom_ll = null;
        target.delete_tv = null;
        target.query_tv = null;
        target.collect_tv = null;
        target.current_tv = null;
        target.download_tv = null;
        target.choose_tv = null;
        target.refresh = null;
    }
}
