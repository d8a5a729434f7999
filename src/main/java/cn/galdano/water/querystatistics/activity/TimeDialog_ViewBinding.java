/*
 * Finds a TimeDialog's four TextViews by id in a view tree and stores them in the dialog's fields,
 * and unbind sets them back to null.
 */
package cn.galdano.water.querystatistics.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  public TimeDialog_ViewBinding(TimeDialog target) {
    // The one-argument form searches the whole window of the dialog, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimeDialog_ViewBinding(TimeDialog target, View source) {
    this.target = target;

    // If an id is missing or has the wrong type, ButterKnife throws an exception whose message
    // uses the given field description.
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeDialog target = this.target;
    // A second unbind throws, and target is cleared first so the binding keeps no reference to the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.end = null;
    target.ok = null;
    target.cancel = null;
  }
}
