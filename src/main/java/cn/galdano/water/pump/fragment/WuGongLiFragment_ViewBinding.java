/*
 * Connects a WuGongLiFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view in the given root by its resource id, checks its class and writes
 * it straight into the matching fragment field. unbind reverses this by setting every one of those
 * fields back to null. The constructor has to run once the layout exists and before the fragment
 * touches any of these fields. unbind may be called only once per instance.
 */
package cn.galdano.water.pump.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * Each instance serves exactly one fragment and one root view; binding the same fragment again
 * needs a new instance.
 */
public class WuGongLiFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. It is kept until unbind, which clears it and then uses the
     * null as the sign that the bindings are already gone.
     */
    private WuGongLiFragment target;

    /**
     * source is the root view searched for every id, and target receives the results. Lookups run
     * top to bottom, and the first one that fails throws, so fields assigned before it stay set
     * while the rest remain unassigned.
     */
    public WuGongLiFragment_ViewBinding(WuGongLiFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent from
        // source, and the quoted description names the field in that error. A view of a different
        // class also fails, with a message built from the same text.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // image and webView_content are the only fields with a class other than TextView; every
        // later line binds a TextView. Changing a widget's class in the layout therefore means
        // changing the class argument on its line.
        target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", FrameLayout.class);
        // The three numbered groups bind five views each, suffixed _wugongli_1, _2 and _3, in the
        // same order. Adding a group needs lines here and matching null assignments in unbind.
        target.run_signal_1_wugongli_1 = Utils.findRequiredViewAsType(source, R.id.run_signal_1_wugongli_1, "field 'run_signal_1_wugongli_1'", TextView.class);
        target.start_stop_status_1_wugongli_1 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_1_wugongli_1, "field 'start_stop_status_1_wugongli_1'", TextView.class);
        target.signal_broken_1_wugongli_1 = Utils.findRequiredViewAsType(source, R.id.signal_broken_1_wugongli_1, "field 'signal_broken_1_wugongli_1'", TextView.class);
        target.signal_broken_2_wugongli_1 = Utils.findRequiredViewAsType(source, R.id.signal_broken_2_wugongli_1, "field 'signal_broken_2_wugongli_1'", TextView.class);
        target.signal_broken_3_wugongli_1 = Utils.findRequiredViewAsType(source, R.id.signal_broken_3_wugongli_1, "field 'signal_broken_3_wugongli_1'", TextView.class);
        target.run_signal_1_wugongli_2 = Utils.findRequiredViewAsType(source, R.id.run_signal_1_wugongli_2, "field 'run_signal_1_wugongli_2'", TextView.class);
        target.start_stop_status_1_wugongli_2 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_1_wugongli_2, "field 'start_stop_status_1_wugongli_2'", TextView.class);
        target.signal_broken_1_wugongli_2 = Utils.findRequiredViewAsType(source, R.id.signal_broken_1_wugongli_2, "field 'signal_broken_1_wugongli_2'", TextView.class);
        target.signal_broken_2_wugongli_2 = Utils.findRequiredViewAsType(source, R.id.signal_broken_2_wugongli_2, "field 'signal_broken_2_wugongli_2'", TextView.class);
        target.signal_broken_3_wugongli_2 = Utils.findRequiredViewAsType(source, R.id.signal_broken_3_wugongli_2, "field 'signal_broken_3_wugongli_2'", TextView.class);
        target.run_signal_1_wugongli_3 = Utils.findRequiredViewAsType(source, R.id.run_signal_1_wugongli_3, "field 'run_signal_1_wugongli_3'", TextView.class);
        target.start_stop_status_1_wugongli_3 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_1_wugongli_3, "field 'start_stop_status_1_wugongli_3'", TextView.class);
        target.signal_broken_1_wugongli_3 = Utils.findRequiredViewAsType(source, R.id.signal_broken_1_wugongli_3, "field 'signal_broken_1_wugongli_3'", TextView.class);
        target.signal_broken_2_wugongli_3 = Utils.findRequiredViewAsType(source, R.id.signal_broken_2_wugongli_3, "field 'signal_broken_2_wugongli_3'", TextView.class);
        target.signal_broken_3_wugongli_3 = Utils.findRequiredViewAsType(source, R.id.signal_broken_3_wugongli_3, "field 'signal_broken_3_wugongli_3'", TextView.class);
        // The belt views and the liquid-level and alarm views that follow are single views, not
        // numbered groups.
        target.run_signal_belt_wugongli = Utils.findRequiredViewAsType(source, R.id.run_signal_belt_wugongli, "field 'run_signal_belt_wugongli'", TextView.class);
        target.start_stop_belt_wugongli = Utils.findRequiredViewAsType(source, R.id.start_stop_belt_wugongli, "field 'start_stop_belt_wugongli'", TextView.class);
        target.liquid_level_before_pool_wugongli = Utils.findRequiredViewAsType(source, R.id.liquid_level_before_pool_wugongli, "field 'liquid_level_before_pool_wugongli'", TextView.class);
        target.liquid_level_high_before_pool_wugongli = Utils.findRequiredViewAsType(source, R.id.liquid_level_high_before_pool_wugongli, "field 'liquid_level_high_before_pool_wugongli'", TextView.class);
        target.high_alarm_wugongli = Utils.findRequiredViewAsType(source, R.id.high_alarm_wugongli, "field 'high_alarm_wugongli'", TextView.class);
        target.low_alarm_wugongli = Utils.findRequiredViewAsType(source, R.id.low_alarm_wugongli, "field 'low_alarm_wugongli'", TextView.class);
        target.liquid_level_out_wugongli = Utils.findRequiredViewAsType(source, R.id.liquid_level_out_wugongli, "field 'liquid_level_out_wugongli'", TextView.class);
        target.liquid_level_low_wugongli = Utils.findRequiredViewAsType(source, R.id.liquid_level_low_wugongli, "field 'liquid_level_low_wugongli'", TextView.class);
        target.liquid_level_high_wugongli = Utils.findRequiredViewAsType(source, R.id.liquid_level_high_wugongli, "field 'liquid_level_high_wugongli'", TextView.class);
        // The saobagou views come in four numbered pairs, each a run_signal view followed by a
        // start_stop view.
        target.run_signal_1_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.run_signal_1_saobagou_wugongli, "field 'run_signal_1_saobagou_wugongli'", TextView.class);
        target.start_stop_1_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.start_stop_1_saobagou_wugongli, "field 'start_stop_1_saobagou_wugongli'", TextView.class);
        target.run_signal_2_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.run_signal_2_saobagou_wugongli, "field 'run_signal_2_saobagou_wugongli'", TextView.class);
        target.start_stop_2_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.start_stop_2_saobagou_wugongli, "field 'start_stop_2_saobagou_wugongli'", TextView.class);
        target.run_signal_3_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.run_signal_3_saobagou_wugongli, "field 'run_signal_3_saobagou_wugongli'", TextView.class);
        target.start_stop_3_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.start_stop_3_saobagou_wugongli, "field 'start_stop_3_saobagou_wugongli'", TextView.class);
        target.run_signal_4_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.run_signal_4_saobagou_wugongli, "field 'run_signal_4_saobagou_wugongli'", TextView.class);
        target.start_stop_4_saobagou_wugongli = Utils.findRequiredViewAsType(source, R.id.start_stop_4_saobagou_wugongli, "field 'start_stop_4_saobagou_wugongli'", TextView.class);
    }

    @Override
    public void unbind() {
        WuGongLiFragment target = this.target;
        // A second call finds target already null and throws here, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means any later unbind call stops at the check above.
        this.target = null;

        // Each field assigned in the constructor is nulled here, so the fragment stops holding its
        // views. This list must stay in step with the constructor's lookups, or a removed view
        // lingers in a field.
        target.image = null;
        target.webView_content = null;
        target.run_signal_1_wugongli_1 = null;
        target.start_stop_status_1_wugongli_1 = null;
        target.signal_broken_1_wugongli_1 = null;
        target.signal_broken_2_wugongli_1 = null;
        target.signal_broken_3_wugongli_1 = null;
        target.run_signal_1_wugongli_2 = null;
        target.start_stop_status_1_wugongli_2 = null;
        target.signal_broken_1_wugongli_2 = null;
        target.signal_broken_2_wugongli_2 = null;
        target.signal_broken_3_wugongli_2 = null;
        target.run_signal_1_wugongli_3 = null;
        target.start_stop_status_1_wugongli_3 = null;
        target.signal_broken_1_wugongli_3 = null;
        target.signal_broken_2_wugongli_3 = null;
        target.signal_broken_3_wugongli_3 = null;
        target.run_signal_belt_wugongli = null;
        target.start_stop_belt_wugongli = null;
        target.liquid_level_before_pool_wugongli = null;
        target.liquid_level_high_before_pool_wugongli = null;
        target.high_alarm_wugongli = null;
        target.low_alarm_wugongli = null;
        target.liquid_level_out_wugongli = null;
        target.liquid_level_low_wugongli = null;
        target.liquid_level_high_wugongli = null;
        target.run_signal_1_saobagou_wugongli = null;
        target.start_stop_1_saobagou_wugongli = null;
        target.run_signal_2_saobagou_wugongli = null;
        target.start_stop_2_saobagou_wugongli = null;
        target.run_signal_3_saobagou_wugongli = null;
        target.start_stop_3_saobagou_wugongli = null;
        target.run_signal_4_saobagou_wugongli = null;
        target.start_stop_4_saobagou_wugongli = null;
    }
}
