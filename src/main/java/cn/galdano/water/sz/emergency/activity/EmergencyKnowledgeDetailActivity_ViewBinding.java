/*
 * Butter Knife binding for EmergencyKnowledgeDetailActivity. The constructor looks up each view by
 * id under a root view and writes it straight into the activity's package-visible fields, and
 * unbind nulls those fields again. The activity's fields must stay non-private, since they are
 * assigned directly from this class.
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

public class EmergencyKnowledgeDetailActivity_ViewBinding implements Unbinder {
  private EmergencyKnowledgeDetailActivity target;

  @UiThread
  public EmergencyKnowledgeDetailActivity_ViewBinding(EmergencyKnowledgeDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyKnowledgeDetailActivity_ViewBinding(EmergencyKnowledgeDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyKnowledgeDetailActivity target = this.target;
    // Unbinding is allowed only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.delete = null;
    target.description_tv = null;
    target.createtime_tv = null;
    target.realname = null;
    target.edit = null;
  }
}
