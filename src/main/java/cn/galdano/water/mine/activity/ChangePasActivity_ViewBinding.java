/*
 * Looks up the change-password screen's eight views by id under the activity's window decor view
 * and stores them in ChangePasActivity's package-visible fields; unbind nulls the same fields and
 * can run only once.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ChangePasActivity_ViewBinding implements Unbinder {
  private ChangePasActivity target;

  @UiThread
  public ChangePasActivity_ViewBinding(ChangePasActivity target) {
    // The one-argument form searches the whole window, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasActivity_ViewBinding(ChangePasActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type, so the layout must contain all eight ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.oldPas_et = Utils.findRequiredViewAsType(source, R.id.oldPas_et, "field 'oldPas_et'", EditText.class);
    target.newPas_et = Utils.findRequiredViewAsType(source, R.id.newPas_et, "field 'newPas_et'", EditText.class);
    target.new_password_sure = Utils.findRequiredViewAsType(source, R.id.new_password_sure, "field 'new_password_sure'", EditText.class);
    target.newDelete = Utils.findRequiredViewAsType(source, R.id.newDelete, "field 'newDelete'", ImageView.class);
    target.oldDelete = Utils.findRequiredViewAsType(source, R.id.oldDelete, "field 'oldDelete'", ImageView.class);
    target.new_password_sure_delete = Utils.findRequiredViewAsType(source, R.id.new_password_sure_delete, "field 'new_password_sure_delete'", ImageView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity's fields from holding views after unbinding.
    target.back = null;
    target.oldPas_et = null;
    target.newPas_et = null;
    target.new_password_sure = null;
    target.newDelete = null;
    target.oldDelete = null;
    target.new_password_sure_delete = null;
    target.submit_tv = null;
  }
}
