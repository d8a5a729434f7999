/*
 * Binds the four text views of TimeDialog's layout (start, end, ok, cancel) through Butterknife,
 * and nulls them on unbind. By default it searches the dialog window's decor view. The bindings
 * must exist before TimeDialog.initView attaches listeners and text to those fields.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  public TimeDialog_ViewBinding(TimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeDialog_ViewBinding(TimeDialog target, View source) {
    this.target = target;

    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeDialog target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.end = null;
    target.ok = null;
    target.cancel = null;
  }
}
