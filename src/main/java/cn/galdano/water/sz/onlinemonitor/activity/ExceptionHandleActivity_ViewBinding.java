/*
 * Binds ExceptionHandleActivity's back, before_rv and after_rv fields by looking up their ids
 * under a source view, by default the activity window's decor view. unbind clears those fields and
 * the stored target, so views are released and a second unbind is refused.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ExceptionHandleActivity_ViewBinding implements Unbinder {
  private ExceptionHandleActivity target;

  @UiThread
  public ExceptionHandleActivity_ViewBinding(ExceptionHandleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionHandleActivity_ViewBinding(ExceptionHandleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.before_rv = Utils.findRequiredViewAsType(source, R.id.before_rv, "field 'before_rv'", RecyclerView.class);
    target.after_rv = Utils.findRequiredViewAsType(source, R.id.after_rv, "field 'after_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionHandleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.before_rv = null;
    target.after_rv = null;
  }
}
