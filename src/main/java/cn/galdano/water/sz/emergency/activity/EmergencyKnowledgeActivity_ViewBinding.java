/*
 * Butter Knife binding that assigns the knowledge list screen's eight @BindView fields from a view
 * tree and nulls them in unbind(). The id and class used for each field here must agree with the
 * activity's declarations and the layout.
 */
package cn.galdano.water.sz.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyKnowledgeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which uses null to detect a repeated call.
   */
  private EmergencyKnowledgeActivity target;

  @UiThread
  public EmergencyKnowledgeActivity_ViewBinding(EmergencyKnowledgeActivity target) {
    // This binds against the window's decor view, so the layout must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyKnowledgeActivity_ViewBinding(EmergencyKnowledgeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id cannot be found under the source
    // or the view is not of the expected class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyKnowledgeActivity target = this.target;
    // A repeated unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null removes the activity's references to the unbound views.
    target.back = null;
    target.search_et = null;
    target.delete = null;
    target.search_ll = null;
    target.search = null;
    target.recyclerView = null;
    target.add = null;
    target.blank_img = null;
  }
}
