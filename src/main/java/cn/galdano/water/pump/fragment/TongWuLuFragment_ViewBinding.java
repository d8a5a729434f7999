/*
 * Connects TongWuLuFragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each of 27 IDs inside source and assigns the cast view straight
 * into the fragment's package-visible fields. unbind sets all of those fields back to null and
 * drops this object's reference to the fragment. The fragment's loadPage callback tests
 * start_stop_status_1_tongwulu_1 for null to tell that unbinding has happened, so unbind must keep
 * clearing that field along with the rest.
 */
package cn.galdano.water.pump.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TongWuLuFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which makes it the already-unbound flag as well.
     */
    private TongWuLuFragment target;

    /**
     * source must be the root of the inflated fragment layout. A missing ID or a view of another
     * class makes findRequiredViewAsType throw, with the quoted field name in its message. A
     * layout change that drops or retypes a view therefore fails here, at bind time, rather than
     * later in loadPage.
     */
    public TongWuLuFragment_ViewBinding(TongWuLuFragment target, View source) {
        this.target = target;

        // These direct assignments need the fragment fields to be non-private and in the same
        // package. image and webView_content feed initView, and the TextViews below feed loadPage.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", FrameLayout.class);
        target.run_signal_1_tongwulu_1 = Utils.findRequiredViewAsType(source, R.id.run_signal_1_tongwulu_1, "field 'run_signal_1_tongwulu_1'", TextView.class);
        target.start_stop_status_1_tongwulu_1 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_1_tongwulu_1, "field 'start_stop_status_1_tongwulu_1'", TextView.class);
        target.signal_broken_1_tongwulu_1 = Utils.findRequiredViewAsType(source, R.id.signal_broken_1_tongwulu_1, "field 'signal_broken_1_tongwulu_1'", TextView.class);
        target.signal_broken_2_tongwulu_1 = Utils.findRequiredViewAsType(source, R.id.signal_broken_2_tongwulu_1, "field 'signal_broken_2_tongwulu_1'", TextView.class);
        target.signal_broken_3_tongwulu_1 = Utils.findRequiredViewAsType(source, R.id.signal_broken_3_tongwulu_1, "field 'signal_broken_3_tongwulu_1'", TextView.class);
        target.run_signal_1_tongwulu_2 = Utils.findRequiredViewAsType(source, R.id.run_signal_1_tongwulu_2, "field 'run_signal_1_tongwulu_2'", TextView.class);
        target.start_stop_status_1_tongwulu_2 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_1_tongwulu_2, "field 'start_stop_status_1_tongwulu_2'", TextView.class);
        target.signal_broken_1_tongwulu_2 = Utils.findRequiredViewAsType(source, R.id.signal_broken_1_tongwulu_2, "field 'signal_broken_1_tongwulu_2'", TextView.class);
        target.signal_broken_2_tongwulu_2 = Utils.findRequiredViewAsType(source, R.id.signal_broken_2_tongwulu_2, "field 'signal_broken_2_tongwulu_2'", TextView.class);
        target.signal_broken_3_tongwulu_2 = Utils.findRequiredViewAsType(source, R.id.signal_broken_3_tongwulu_2, "field 'signal_broken_3_tongwulu_2'", TextView.class);
        target.run_signal_belt_tongwulu = Utils.findRequiredViewAsType(source, R.id.run_signal_belt_tongwulu, "field 'run_signal_belt_tongwulu'", TextView.class);
        target.start_stop_belt_tongwulu = Utils.findRequiredViewAsType(source, R.id.start_stop_belt_tongwulu, "field 'start_stop_belt_tongwulu'", TextView.class);
        target.liquid_level_before_pool_tongwulu = Utils.findRequiredViewAsType(source, R.id.liquid_level_before_pool_tongwulu, "field 'liquid_level_before_pool_tongwulu'", TextView.class);
        target.liquid_level_high_before_pool_tongwulu = Utils.findRequiredViewAsType(source, R.id.liquid_level_high_before_pool_tongwulu, "field 'liquid_level_high_before_pool_tongwulu'", TextView.class);
        target.high_alarm_tongwulu = Utils.findRequiredViewAsType(source, R.id.high_alarm_tongwulu, "field 'high_alarm_tongwulu'", TextView.class);
        target.low_alarm_tongwulu = Utils.findRequiredViewAsType(source, R.id.low_alarm_tongwulu, "field 'low_alarm_tongwulu'", TextView.class);
        target.liquid_level_out_tongwulu = Utils.findRequiredViewAsType(source, R.id.liquid_level_out_tongwulu, "field 'liquid_level_out_tongwulu'", TextView.class);
        target.liquid_level_low_tongwulu = Utils.findRequiredViewAsType(source, R.id.liquid_level_low_tongwulu, "field 'liquid_level_low_tongwulu'", TextView.class);
        target.liquid_level_high_tongwulu = Utils.findRequiredViewAsType(source, R.id.liquid_level_high_tongwulu, "field 'liquid_level_high_tongwulu'", TextView.class);
        target.run_signal_1_saobagou_tongwulu = Utils.findRequiredViewAsType(source, R.id.run_signal_1_saobagou_tongwulu, "field 'run_signal_1_saobagou_tongwulu'", TextView.class);
        target.start_stop_1_saobagou_tongwulu = Utils.findRequiredViewAsType(source, R.id.start_stop_1_saobagou_tongwulu, "field 'start_stop_1_saobagou_tongwulu'", TextView.class);
        target.run_signal_2_saobagou_tongwulu = Utils.findRequiredViewAsType(source, R.id.run_signal_2_saobagou_tongwulu, "field 'run_signal_2_saobagou_tongwulu'", TextView.class);
        target.start_stop_2_saobagou_tongwulu = Utils.findRequiredViewAsType(source, R.id.start_stop_2_saobagou_tongwulu, "field 'start_stop_2_saobagou_tongwulu'", TextView.class);
        target.run_signal_3_saobagou_tongwulu = Utils.findRequiredViewAsType(source, R.id.run_signal_3_saobagou_tongwulu, "field 'run_signal_3_saobagou_tongwulu'", TextView.class);
        target.start_stop_3_saobagou_tongwulu = Utils.findRequiredViewAsType(source, R.id.start_stop_3_saobagou_tongwulu, "field 'start_stop_3_saobagou_tongwulu'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second call throws
        // IllegalStateException instead of running on an already-cleared fragment.
        TongWuLuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no reference to any bound view, and its null
        // check on start_stop_status_1_tongwulu_1 drops late responses. The WebView held in the
        // fragment's own webView field is not touched here; onDestroy handles it.
        target.image = null;
        target.webView_content = null;
        target.run_signal_1_tongwulu_1 = null;
        target.start_stop_status_1_tongwulu_1 = null;
        target.signal_broken_1_tongwulu_1 = null;
        target.signal_broken_2_tongwulu_1 = null;
        target.signal_broken_3_tongwulu_1 = null;
        target.run_signal_1_tongwulu_2 = null;
        target.start_stop_status_1_tongwulu_2 = null;
        target.signal_broken_1_tongwulu_2 = null;
        target.signal_broken_2_tongwulu_2 = null;
        target.signal_broken_3_tongwulu_2 = null;
        target.run_signal_belt_tongwulu = null;
        target.start_stop_belt_tongwulu = null;
        target.liquid_level_before_pool_tongwulu = null;
        target.liquid_level_high_before_pool_tongwulu = null;
        target.high_alarm_tongwulu = null;
        target.low_alarm_tongwulu = null;
        target.liquid_level_out_tongwulu = null;
        target.liquid_level_low_tongwulu = null;
        target.liquid_level_high_tongwulu = null;
        target.run_signal_1_saobagou_tongwulu = null;
        target.start_stop_1_saobagou_tongwulu = null;
        target.run_signal_2_saobagou_tongwulu = null;
        target.start_stop_2_saobagou_tongwulu = null;
        target.run_signal_3_saobagou_tongwulu = null;
        target.start_stop_3_saobagou_tongwulu = null;
    }
}
