/*
 * Binds and unbinds the four views of an EditDialog: two buttons, the text field and the counter.
 * Lookups go under a given root or under the window's decor view.
 */
package cn.galdano.water.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditDialog_ViewBinding implements Unbinder {
  private EditDialog target;

  @UiThread
  public EditDialog_ViewBinding(EditDialog target) {
    // Uses the window's root view, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDialog_ViewBinding(EditDialog target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has another type.
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.problem_et = Utils.findRequiredViewAsType(source, R.id.problem_et, "field 'problem_et'", EditText.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.submit_tv = null;
    target.problem_et = null;
    target.count_tv = null;
  }
}
