/*
 * Fills PumpActivity's tabbar and radioGroup from the views with those ids and nulls both on
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package cn.galdano.water.pump;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PumpActivity_ViewBinding implements Unbinder {
    private PumpActivity target;

    public PumpActivity_ViewBinding(PumpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PumpActivity_ViewBinding(PumpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if a view is missing or of another type, so the
        // layout must contain both.
        target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", HorizontalScrollView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        PumpActivity target = this.target;
        // Target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabbar = null;
        target.radioGroup = null;
    }
}
