/*
 * Looks up the four edition TextViews by id under the given root, which defaults to the window's
 * decor view, and assigns them to CheckVersionActivity's fields. unbind clears them again.
 */
package cn.galdano.water.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class CheckVersionActivity_ViewBinding implements Unbinder {
    private CheckVersionActivity target;

    public CheckVersionActivity_ViewBinding(CheckVersionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field's resource id matches its name, and CheckVersionActivity.onClick switches on
     * those same ids. A missing view throws with the field named.
     */
    public CheckVersionActivity_ViewBinding(CheckVersionActivity target, View source) {
        this.target = target;

        target.suzhou = Utils.findRequiredViewAsType(source, R.id.suzhou, "field 'suzhou'", TextView.class);
        target.galdano = Utils.findRequiredViewAsType(source, R.id.galdano, "field 'galdano'", TextView.class);
        target.fuzhou = Utils.findRequiredViewAsType(source, R.id.fuzhou, "field 'fuzhou'", TextView.class);
        target.anqing = Utils.findRequiredViewAsType(source, R.id.anqing, "field 'anqing'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckVersionActivity target = this.target;
        // unbind works once, and a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.suzhou = null;
        target.galdano = null;
        target.fuzhou = null;
        target.anqing = null;
    }
}
