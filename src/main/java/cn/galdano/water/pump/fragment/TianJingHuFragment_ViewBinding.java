/*
 * Binds the fragment's view fields to their views and later clears them. The constructor looks up
 * every bound id in the inflated view and stores it in the matching field of the fragment. unbind
 * nulls those same fields. It may run only once per binding instance.
 */
package cn.galdano.water.pump.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TianJingHuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-cleared flag.
   */
  private TianJingHuFragment target;

  public TianJingHuFragment_ViewBinding(TianJingHuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class, so a layout missing any one of these ids fails at bind time rather than
    // later.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", FrameLayout.class);
    target.high_before_pool = Utils.findRequiredViewAsType(source, R.id.high_before_pool, "field 'high_before_pool'", TextView.class);
    target.ph_pool = Utils.findRequiredViewAsType(source, R.id.ph_pool, "field 'ph_pool'", TextView.class);
    // Each pump contributes three views, bound in pump order 1 to 7.
    target.run_signal_1 = Utils.findRequiredViewAsType(source, R.id.run_signal_1, "field 'run_signal_1'", TextView.class);
    target.start_stop_status_1 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_1, "field 'start_stop_status_1'", TextView.class);
    target.broken_signal_1 = Utils.findRequiredViewAsType(source, R.id.broken_signal_1, "field 'broken_signal_1'", TextView.class);
    target.run_signal_2 = Utils.findRequiredViewAsType(source, R.id.run_signal_2, "field 'run_signal_2'", TextView.class);
    target.start_stop_status_2 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_2, "field 'start_stop_status_2'", TextView.class);
    target.broken_signal_2 = Utils.findRequiredViewAsType(source, R.id.broken_signal_2, "field 'broken_signal_2'", TextView.class);
    target.run_signal_3 = Utils.findRequiredViewAsType(source, R.id.run_signal_3, "field 'run_signal_3'", TextView.class);
    target.start_stop_status_3 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_3, "field 'start_stop_status_3'", TextView.class);
    target.broken_signal_3 = Utils.findRequiredViewAsType(source, R.id.broken_signal_3, "field 'broken_signal_3'", TextView.class);
    target.run_signal_4 = Utils.findRequiredViewAsType(source, R.id.run_signal_4, "field 'run_signal_4'", TextView.class);
    target.start_stop_status_4 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_4, "field 'start_stop_status_4'", TextView.class);
    target.broken_signal_4 = Utils.findRequiredViewAsType(source, R.id.broken_signal_4, "field 'broken_signal_4'", TextView.class);
    target.run_signal_5 = Utils.findRequiredViewAsType(source, R.id.run_signal_5, "field 'run_signal_5'", TextView.class);
    target.start_stop_status_5 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_5, "field 'start_stop_status_5'", TextView.class);
    target.broken_signal_5 = Utils.findRequiredViewAsType(source, R.id.broken_signal_5, "field 'broken_signal_5'", TextView.class);
    target.run_signal_6 = Utils.findRequiredViewAsType(source, R.id.run_signal_6, "field 'run_signal_6'", TextView.class);
    target.start_stop_status_6 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_6, "field 'start_stop_status_6'", TextView.class);
    target.broken_signal_6 = Utils.findRequiredViewAsType(source, R.id.broken_signal_6, "field 'broken_signal_6'", TextView.class);
    target.run_signal_7 = Utils.findRequiredViewAsType(source, R.id.run_signal_7, "field 'run_signal_7'", TextView.class);
    target.start_stop_status_7 = Utils.findRequiredViewAsType(source, R.id.start_stop_status_7, "field 'start_stop_status_7'", TextView.class);
    target.broken_signal_7 = Utils.findRequiredViewAsType(source, R.id.broken_signal_7, "field 'broken_signal_7'", TextView.class);
  }

  @Override
  public void unbind() {
    TianJingHuFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling every view lets the fragment's HTTP callback detect, through high_before_pool, that
    // its views are gone; the WebView is not a bound field and is left to onDestroy.
    target.image = null;
    target.webView_content = null;
    target.high_before_pool = null;
    target.ph_pool = null;
    target.run_signal_1 = null;
    target.start_stop_status_1 = null;
    target.broken_signal_1 = null;
    target.run_signal_2 = null;
    target.start_stop_status_2 = null;
    target.broken_signal_2 = null;
    target.run_signal_3 = null;
    target.start_stop_status_3 = null;
    target.broken_signal_3 = null;
    target.run_signal_4 = null;
    target.start_stop_status_4 = null;
    target.broken_signal_4 = null;
    target.run_signal_5 = null;
    target.start_stop_status_5 = null;
    target.broken_signal_5 = null;
    target.run_signal_6 = null;
    target.start_stop_status_6 = null;
    target.broken_signal_6 = null;
    target.run_signal_7 = null;
    target.start_stop_status_7 = null;
    target.broken_signal_7 = null;
  }
}
