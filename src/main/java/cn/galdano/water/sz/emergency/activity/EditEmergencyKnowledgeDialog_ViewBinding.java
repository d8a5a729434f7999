/*
 * Binds the knowledge dialog's title box, description box and two buttons by id, and nulls them
 * again on unbind. Lookups search the dialog's window, so it must already hold its content.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditEmergencyKnowledgeDialog_ViewBinding implements Unbinder {
  private EditEmergencyKnowledgeDialog target;

  public EditEmergencyKnowledgeDialog_ViewBinding(EditEmergencyKnowledgeDialog target) {
    // The decor view of the dialog's window is the search root, so the edit_emergency_knowledge
    // layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditEmergencyKnowledgeDialog_ViewBinding(EditEmergencyKnowledgeDialog target, View source) {
    this.target = target;

    target.description_et = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'description_et'", EditText.class);
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    EditEmergencyKnowledgeDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description_et = null;
    target.title_et = null;
    target.cancel = null;
    target.ok = null;
  }
}
