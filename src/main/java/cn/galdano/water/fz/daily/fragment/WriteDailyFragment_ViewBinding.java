/*
 * Binds eight views of the fragment's layout into WriteDailyFragment's fields and releases them
 * again. The constructor looks up each id in the given source view, checks it against the field's
 * type and assigns it. unbind clears the same fields and the stored target, so it can run only
 * once per binding.
 */
package cn.galdano.water.fz.daily.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class WriteDailyFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private WriteDailyFragment target;

  public WriteDailyFragment_ViewBinding(WriteDailyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.type_things_tv = Utils.findRequiredViewAsType(source, R.id.type_things_tv, "field 'type_things_tv'", TextView.class);
    target.things_done_et = Utils.findRequiredViewAsType(source, R.id.things_done_et, "field 'things_done_et'", EditText.class);
    target.photo_rv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photo_rv'", RecyclerView.class);
    target.video_tv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'video_tv'", TextView.class);
    target.photo_rl = Utils.findRequiredViewAsType(source, R.id.photo_rl, "field 'photo_rl'", RelativeLayout.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
    target.time_start_tv = Utils.findRequiredViewAsType(source, R.id.time_start_tv, "field 'time_start_tv'", TextView.class);
    target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteDailyFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_things_tv = null;
    target.things_done_et = null;
    target.photo_rv = null;
    target.video_tv = null;
    target.photo_rl = null;
    target.video_rl = null;
    target.time_start_tv = null;
    target.time_end = null;
  }
}
