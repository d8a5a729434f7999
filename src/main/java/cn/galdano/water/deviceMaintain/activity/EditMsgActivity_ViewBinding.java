/*
 * Connects EditMsgActivity's four view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, so binding must happen after
 * the layout is set. unbind may run only once per binding.
 */
package cn.galdano.water.deviceMaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditMsgActivity_ViewBinding implements Unbinder {
  private EditMsgActivity target;

  @UiThread
  public EditMsgActivity_ViewBinding(EditMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMsgActivity_ViewBinding(EditMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.problem_et = Utils.findRequiredViewAsType(source, R.id.problem_et, "field 'problem_et'", EditText.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMsgActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.submit_tv = null;
    target.problem_et = null;
    target.count_tv = null;
  }
}
