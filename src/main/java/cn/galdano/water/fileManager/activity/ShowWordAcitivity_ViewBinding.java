/*
 * Looks up the views of a ShowWordAcitivity screen by id and assigns them to the activity's
 * fields, and later nulls them, under the Butterknife Unbinder contract. The short constructor
 * uses the window's decor view as the search root and delegates to the full constructor. unbind
 * clears the same thirteen fields the constructor set. Construction needs the layout already
 * inflated, and unbind may run only once.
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

public class ShowWordAcitivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are gone.
     */
    private ShowWordAcitivity target;

    public ShowWordAcitivity_ViewBinding(ShowWordAcitivity acitivity) {
        // getDecorView covers the whole window, so all ids below must already be present in the
        // activity's content view.
        this(acitivity, acitivity.getWindow().getDecorView());
    }

    public ShowWordAcitivity_ViewBinding(ShowWordAcitivity target, View source) {
        this.target = target;
        // Each lookup casts to the named class and throws, with the quoted field text in its
        // message, when the id is missing or the view has another type.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
        target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
        target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
        target.query_tv = Utils.findRequiredViewAsType(source, R.id.query_tv, "field 'query_tv'", TextView.class);
        target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
        target.download_tv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'download_tv'", TextView.class);
        // blank_iv is one of two ImageView fields here, with back; like the others it must be in
        // the layout or construction fails.
        target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
        target.current_tv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'current_tv'", TextView.class);
        target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
        // The view must be a support-library SwipeRefreshLayout or a subclass, or the cast inside
        // the lookup fails.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShowWordAcitivity target = this.target;
        if (target == null) {
            // Calling unbind twice reaches this throw, because the first call left target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the null check guards every later call, while the local variable
        // finishes the clearing.
        this.target = null;
        target.back = null;
        target.title = null;
        target.search = null;
        target.add_photo_ll = null;
        target.bottom_ll = null;
        target.delete_tv = null;
        target.query_tv = null;
        target.collect_tv = null;
        target.download_tv = null;
        // Any view added to the constructor needs a matching null here, or the activity keeps its
        // reference after unbind.
        target.blank_iv = null;
        target.current_tv = null;
        target.choose_tv = null;
        target.refresh = null;
    }
}
