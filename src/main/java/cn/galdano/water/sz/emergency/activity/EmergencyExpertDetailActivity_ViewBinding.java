/*
 * Butter Knife binding for the detail screen that looks up its nine @BindView fields by id and
 * type, then nulls them in unbind(). The ids and classes here must match the field declarations
 * and the layout, or binding fails.
 */
package cn.galdano.water.sz.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyExpertDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which uses null to detect a repeated call.
   */
  private EmergencyExpertDetailActivity target;

  @UiThread
  public EmergencyExpertDetailActivity_ViewBinding(EmergencyExpertDetailActivity target) {
    // This binds against the window's decor view, so the layout must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyExpertDetailActivity_ViewBinding(EmergencyExpertDetailActivity target,
      View source) {
    this.target = target;

    // Each call throws, naming the field, when the id is absent from the source view or the view
    // is of another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    target.valid_time = Utils.findRequiredViewAsType(source, R.id.valid_time, "field 'valid_time'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.groups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'groups'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyExpertDetailActivity target = this.target;
    // Calling unbind() a second time fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on the views after unbinding.
    target.back = null;
    target.delete = null;
    target.username = null;
    target.tel = null;
    target.realname = null;
    target.valid_time = null;
    target.email = null;
    target.groups = null;
    target.edit = null;
  }
}
