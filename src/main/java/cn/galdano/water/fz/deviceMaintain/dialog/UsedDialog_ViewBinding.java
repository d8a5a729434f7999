/*
 * ButterKnife binding for UsedDialog. The constructor finds the title, the three input fields and
 * the two action views by id under a source view and assigns them to the dialog's fields. unbind
 * nulls those same six fields. The one-argument form searches the dialog window's decor view, so
 * the content must be set first.
 */
package cn.galdano.water.fz.deviceMaintain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UsedDialog_ViewBinding implements Unbinder {
  private UsedDialog target;

  @UiThread
  public UsedDialog_ViewBinding(UsedDialog target) {
    // Required lookups throw IllegalStateException if any id is missing from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedDialog_ViewBinding(UsedDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.checkPerson = Utils.findRequiredViewAsType(source, R.id.checkPerson, "field 'checkPerson'", EditText.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", EditText.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedDialog target = this.target;
    // unbind succeeds once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.checkPerson = null;
    target.sum = null;
    target.cancel_tv = null;
    target.confirm_tv = null;
  }
}
