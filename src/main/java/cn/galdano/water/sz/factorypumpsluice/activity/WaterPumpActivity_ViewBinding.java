/*
 * Fills WaterPumpActivity's back button and radio group from a view and clears them. The
 * one-argument constructor searches the window's decor view, which covers the whole activity
 * layout. A missing id or wrong type fails at once. unbind() nulls both fields and throws on a
 * second call.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class WaterPumpActivity_ViewBinding implements Unbinder {

    private WaterPumpActivity target;

    @UiThread
    public WaterPumpActivity_ViewBinding(WaterPumpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaterPumpActivity_ViewBinding(WaterPumpActivity target, View source) {
        this.target = target;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        WaterPumpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.rb = null;
    }
}
