/*
 * Binds SzMainActivity3's three tab TextViews and its ViewPager from a view tree into the
 * activity's fields, and nulls them again on unbind. Every id must resolve to a view of the given
 * type, or construction fails.
 */
package cn.galdano.water.sz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * SzMainActivity3的ViewBinding
 */
public class SzMainActivity3_ViewBinding implements Unbinder {
    private SzMainActivity3 target;

    @UiThread
    public SzMainActivity3_ViewBinding(SzMainActivity3 target) {
        // Uses the window's decor view, so call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SzMainActivity3_ViewBinding(SzMainActivity3 target, View source) {
        this.target = target;

        target.tab_main = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tab_main'", TextView.class);
        target.tab_task = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tab_task'", TextView.class);
        target.tab_user = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'tab_user'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SzMainActivity3 target = this.target;
        // unbind works only once; the target is dropped first, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_main = null;
        target.tab_task = null;
        target.tab_user = null;
        target.viewPager = null;
    }
}
