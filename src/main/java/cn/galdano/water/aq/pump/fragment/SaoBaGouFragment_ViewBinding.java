/*
 * Links each @BindView field of SaoBaGouFragment to its view inside the fragment's inflated layout
 * and clears them all again. BaseFragment.onCreateView reaches the constructor through
 * ButterKnife.bind(this, view) and keeps the returned Unbinder, whose unbind runs in onDestroy.
 */
package cn.galdano.water.aq.pump.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SaoBaGouFragment_ViewBinding implements Unbinder {
  private SaoBaGouFragment target;

  /**
   * source is the root view inflated from fragment_sao_ba_gou; findRequiredViewAsType throws if an
   * id is absent or the view has another type, so a layout missing any of these thirteen views
   * fails at bind time rather than later. The quoted field names only serve the error message.
   */
  public SaoBaGouFragment_ViewBinding(SaoBaGouFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", FrameLayout.class);
    target.liquid_level_before_pool = Utils.findRequiredViewAsType(source, R.id.liquid_level_before_pool, "field 'liquid_level_before_pool'", TextView.class);
    target.liquid_level_high_before_pool = Utils.findRequiredViewAsType(source, R.id.liquid_level_high_before_pool, "field 'liquid_level_high_before_pool'", TextView.class);
    target.high_alarm = Utils.findRequiredViewAsType(source, R.id.high_alarm, "field 'high_alarm'", TextView.class);
    target.low_alarm = Utils.findRequiredViewAsType(source, R.id.low_alarm, "field 'low_alarm'", TextView.class);
    target.liquid_level_out = Utils.findRequiredViewAsType(source, R.id.liquid_level_out, "field 'liquid_level_out'", TextView.class);
    target.liquid_level_low = Utils.findRequiredViewAsType(source, R.id.liquid_level_low, "field 'liquid_level_low'", TextView.class);
    target.liquid_level_high = Utils.findRequiredViewAsType(source, R.id.liquid_level_high, "field 'liquid_level_high'", TextView.class);
    target.run_signal_1_saobagou = Utils.findRequiredViewAsType(source, R.id.run_signal_1_saobagou, "field 'run_signal_1_saobagou'", TextView.class);
    target.start_stop_1_saobagou = Utils.findRequiredViewAsType(source, R.id.start_stop_1_saobagou, "field 'start_stop_1_saobagou'", TextView.class);
    target.run_signal_2_saobagou = Utils.findRequiredViewAsType(source, R.id.run_signal_2_saobagou, "field 'run_signal_2_saobagou'", TextView.class);
    target.start_stop_2_saobagou = Utils.findRequiredViewAsType(source, R.id.start_stop_2_saobagou, "field 'start_stop_2_saobagou'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a second unbind throws instead of nulling the fields
    // twice.
    SaoBaGouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field is null, which is what SaoBaGouFragment's loadPage callback
    // tests before writing text.
    target.image = null;
    target.webView_content = null;
    target.liquid_level_before_pool = null;
    target.liquid_level_high_before_pool = null;
    target.high_alarm = null;
    target.low_alarm = null;
    target.liquid_level_out = null;
    target.liquid_level_low = null;
    target.liquid_level_high = null;
    target.run_signal_1_saobagou = null;
    target.start_stop_1_saobagou = null;
    target.run_signal_2_saobagou = null;
    target.start_stop_2_saobagou = null;
  }
}
