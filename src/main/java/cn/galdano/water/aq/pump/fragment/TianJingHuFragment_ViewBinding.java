/*
 * Connects TianJingHuFragment's annotated view fields to the views of an inflated layout, and
 * later clears them. The constructor looks up each id under the source view and assigns the typed
 * view to the field of the same name. unbind sets every one of those fields back to null, and the
 * fragment's success callback tests for that before it touches any view. Calls must come in order,
 * with one unbind per construction, because a second unbind throws.
 */
package cn.galdano.water.aq.pump.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TianJingHuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Once it is null, the bindings have been
   * cleared.
   */
  private TianJingHuFragment target;

  /**
   * Each assignment writes directly into a fragment field. That works only because those fields
   * are not private and both classes share this package.
   */
  public TianJingHuFragment_ViewBinding(TianJingHuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
    // another type, and it names the quoted field in the message. A layout missing any of these
    // ids therefore fails during binding, not later through a null field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", FrameLayout.class);
    target.high_before_pool = Utils.findRequiredViewAsType(source, R.id.high_before_pool, "field 'high_before_pool'", TextView.class);
    target.ph_pool = Utils.findRequiredViewAsType(source, R.id.ph_pool, "field 'ph_pool'", TextView.class);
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
    // The target is copied to a local and the field is cleared before any view is nulled. A
    // repeated call then finds null and throws instead of clearing twice.
    TianJingHuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound view field is null. That includes high_before_pool, which
    // loadPage's success callback checks so it can skip a response that arrives after teardown.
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
