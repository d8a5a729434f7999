/*
 * Looks up the four views of AddKnowledgeDialog by id in a source view, stores them in the
 * dialog's package-private fields, and clears them on unbind. The one-argument constructor
 * searches the dialog window's decor view, so the layout must already be set.
 * findRequiredViewAsType fails when an id is missing or the view has another type.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddKnowledgeDialog_ViewBinding implements Unbinder {
  private AddKnowledgeDialog target;

  public AddKnowledgeDialog_ViewBinding(AddKnowledgeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddKnowledgeDialog_ViewBinding(AddKnowledgeDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.description_et = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'description_et'", EditText.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    AddKnowledgeDialog target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_et = null;
    target.description_et = null;
    target.report = null;
  }
}
