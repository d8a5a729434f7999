/*
 * Binds the activity's seven view fields by looking each id up in a root view, failing if a view
 * is absent or of the wrong type, and clears them all again on unbind.
 */
package cn.galdano.water.fileManager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowRiverActivity_ViewBinding implements Unbinder {
    private ShowRiverActivity target;

    @UiThread
    public ShowRiverActivity_ViewBinding(ShowRiverActivity target) {
        // The one-argument form binds against the window's decor view, so it has to run after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowRiverActivity_ViewBinding(ShowRiverActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.photo_rb = Utils.findRequiredViewAsType(source, R.id.photo_rb, "field 'photo_rb'", RadioButton.class);
        target.video_rb = Utils.findRequiredViewAsType(source, R.id.video_rb, "field 'video_rb'", RadioButton.class);
        target.word_rb = Utils.findRequiredViewAsType(source, R.id.word_rb, "field 'word_rb'", RadioButton.class);
        target.content_fl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content_fl'", FrameLayout.class);
        target.river_select_tv = Utils.findRequiredViewAsType(source, R.id.river_select_tv, "field 'river_select_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowRiverActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.search = null;
        target.photo_rb = null;
        target.video_rb = null;
        target.word_rb = null;
        target.content_fl = null;
        target.river_select_tv = null;
    }
}
