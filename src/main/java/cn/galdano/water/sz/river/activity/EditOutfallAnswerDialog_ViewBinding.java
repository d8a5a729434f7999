/*
 * Fills the view fields of an EditOutfallAnswerDialog by resource id from a view tree, and nulls
 * them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws with
 * the quoted field name if the id is missing or the view has the wrong class. The dialog's
 * initView dereferences these fields, so binding must finish before it runs.
 */
package cn.galdano.water.sz.river.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditOutfallAnswerDialog_ViewBinding implements Unbinder {
  private EditOutfallAnswerDialog target;

  public EditOutfallAnswerDialog_ViewBinding(EditOutfallAnswerDialog target) {
    // Uses the whole dialog window as the search root. The dialog's layout must already be set, or
    // the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for all fourteen ids. Every field name here matches its id.
   */
  public EditOutfallAnswerDialog_ViewBinding(EditOutfallAnswerDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.ifstream = Utils.findRequiredViewAsType(source, R.id.ifstream, "field 'ifstream'", RadioGroup.class);
    target.rainpolution = Utils.findRequiredViewAsType(source, R.id.rainpolution, "field 'rainpolution'", RadioGroup.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", RadioGroup.class);
    target.station = Utils.findRequiredViewAsType(source, R.id.station, "field 'station'", EditText.class);
    target.river = Utils.findRequiredViewAsType(source, R.id.river, "field 'river'", EditText.class);
    target.pipeline = Utils.findRequiredViewAsType(source, R.id.pipeline, "field 'pipeline'", EditText.class);
    target.facilities = Utils.findRequiredViewAsType(source, R.id.facilities, "field 'facilities'", EditText.class);
    target.garbage = Utils.findRequiredViewAsType(source, R.id.garbage, "field 'garbage'", EditText.class);
    target.green = Utils.findRequiredViewAsType(source, R.id.green, "field 'green'", EditText.class);
    target.equipment = Utils.findRequiredViewAsType(source, R.id.equipment, "field 'equipment'", EditText.class);
  }

  @Override
  public void unbind() {
    // The stored reference is cleared first, so a repeated unbind finds null and throws instead of
    // nulling the fields twice.
    EditOutfallAnswerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null. Any later click or handler use of them would
    // fail.
    target.close = null;
    target.recyclerView = null;
    target.ok = null;
    target.cancel = null;
    target.ifstream = null;
    target.rainpolution = null;
    target.amount = null;
    target.station = null;
    target.river = null;
    target.pipeline = null;
    target.facilities = null;
    target.garbage = null;
    target.green = null;
    target.equipment = null;
  }
}
