/*
 * Connects LivingFragment's view fields to the inflated layout and releases them again. The
 * constructor finds each of the twenty views by id in source and stores it directly into the
 * fragment's package-visible fields, so the names and types here must match the @BindView
 * declarations. unbind nulls the same fields and can succeed only once for each binding.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LivingFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it becomes null after unbind, which marks the binding as cleared.
     */
    private LivingFragment target;

    @UiThread
    public LivingFragment_ViewBinding(LivingFragment target, View source) {
        this.target = target;

        target.CreateTime = Utils.findRequiredViewAsType(source, R.id.CreateTime, "field 'CreateTime'", TextView.class);
        target.EndTime = Utils.findRequiredViewAsType(source, R.id.EndTime, "field 'EndTime'", TextView.class);
        target.Details = Utils.findRequiredViewAsType(source, R.id.Details, "field 'Details'", TextView.class);
        target.Why = Utils.findRequiredViewAsType(source, R.id.Why, "field 'Why'", TextView.class);
        target.Suggestion = Utils.findRequiredViewAsType(source, R.id.Suggestion, "field 'Suggestion'", TextView.class);
        target.reason123_1 = Utils.findRequiredViewAsType(source, R.id.reason123_1, "field 'reason123_1'", RadioButton.class);
        target.reason123_2 = Utils.findRequiredViewAsType(source, R.id.reason123_2, "field 'reason123_2'", RadioButton.class);
        target.reason123_3 = Utils.findRequiredViewAsType(source, R.id.reason123_3, "field 'reason123_3'", RadioButton.class);
        target.Reason123 = Utils.findRequiredViewAsType(source, R.id.Reason123, "field 'Reason123'", RadioGroup.class);
        target.Solution_1 = Utils.findRequiredViewAsType(source, R.id.Solution_1, "field 'Solution_1'", RadioButton.class);
        target.Solution_2 = Utils.findRequiredViewAsType(source, R.id.Solution_2, "field 'Solution_2'", RadioButton.class);
        target.Solution_3 = Utils.findRequiredViewAsType(source, R.id.Solution_3, "field 'Solution_3'", RadioButton.class);
        target.Solution_4 = Utils.findRequiredViewAsType(source, R.id.Solution_4, "field 'Solution_4'", RadioButton.class);
        target.Solution_5 = Utils.findRequiredViewAsType(source, R.id.Solution_5, "field 'Solution_5'", RadioButton.class);
        target.Solution = Utils.findRequiredViewAsType(source, R.id.Solution, "field 'Solution'", RadioGroup.class);
        target.Other = Utils.findRequiredViewAsType(source, R.id.Other, "field 'Other'", EditText.class);
        target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
        target.Details_ll = Utils.findRequiredViewAsType(source, R.id.Details_ll, "field 'Details_ll'", LinearLayout.class);
        target.Why_ll = Utils.findRequiredViewAsType(source, R.id.Why_ll, "field 'Why_ll'", LinearLayout.class);
        target.Suggestion_ll = Utils.findRequiredViewAsType(source, R.id.Suggestion_ll, "field 'Suggestion_ll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied to a local and cleared before the views are released, so a second
        // unbind hits the null check and throws instead of clearing twice.
        LivingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the old view hierarchy be collected while the
        // fragment object lives on.
        target.CreateTime = null;
        target.EndTime = null;
        target.Details = null;
        target.Why = null;
        target.Suggestion = null;
        target.reason123_1 = null;
        target.reason123_2 = null;
        target.reason123_3 = null;
        target.Reason123 = null;
        target.Solution_1 = null;
        target.Solution_2 = null;
        target.Solution_3 = null;
        target.Solution_4 = null;
        target.Solution_5 = null;
        target.Solution = null;
        target.Other = null;
        target.next_step_tv = null;
        target.Details_ll = null;
        target.Why_ll = null;
        target.Suggestion_ll = null;
    }
}
