/*
 * Looks up each widget of an EditGreenCardDialog by resource id in a view tree and stores it in
 * the dialog's matching field, then clears those fields again when unbind is called. Each lookup
 * goes through ButterKnife's findRequiredViewAsType, which throws with the quoted field name if
 * the id is absent or the view is not of the given class. The first such failure therefore stops
 * binding, and the fields after it stay unset. Binding must happen before the dialog touches its
 * fields. Unbinding is allowed once per binding object.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditGreenCardDialog_ViewBinding implements Unbinder {
  private EditGreenCardDialog target;

  /**
   * Searches the dialog's whole window. The dialog's content view must already be set, or the
   * required lookups below will throw.
   */
  public EditGreenCardDialog_ViewBinding(EditGreenCardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id. Target is kept so that unbind can find the
   * dialog again.
   */
  public EditGreenCardDialog_ViewBinding(EditGreenCardDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.completecontent_tv = Utils.findRequiredViewAsType(source, R.id.completecontent_tv, "field 'completecontent_tv'", EditText.class);
    target.completetime_tv = Utils.findRequiredViewAsType(source, R.id.completetime_tv, "field 'completetime_tv'", TextView.class);
    target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", EditText.class);
    target.endtime_tv = Utils.findRequiredViewAsType(source, R.id.endtime_tv, "field 'endtime_tv'", TextView.class);
    target.greename_tv = Utils.findRequiredViewAsType(source, R.id.greename_tv, "field 'greename_tv'", EditText.class);
    target.greenchargename_tv = Utils.findRequiredViewAsType(source, R.id.greenchargename_tv, "field 'greenchargename_tv'", EditText.class);
    target.greencycle_tv = Utils.findRequiredViewAsType(source, R.id.greencycle_tv, "field 'greencycle_tv'", EditText.class);
    target.greenimg_tv = Utils.findRequiredViewAsType(source, R.id.greenimg_tv, "field 'greenimg_tv'", EditText.class);
    target.greentel_tv = Utils.findRequiredViewAsType(source, R.id.greentel_tv, "field 'greentel_tv'", EditText.class);
    target.greenvideo_tv = Utils.findRequiredViewAsType(source, R.id.greenvideo_tv, "field 'greenvideo_tv'", EditText.class);
    target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", EditText.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", EditText.class);
    // This field is read from the create_time id rather than an id named after the field, so a
    // change to that layout id must be made here too.
    target.starttime_tv = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'starttime_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", EditText.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", EditText.class);
    target.isbroken_tv = Utils.findRequiredViewAsType(source, R.id.isbroken_tv, "field 'isbroken_tv'", EditText.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    // The binding's own reference is cleared before the fields are. A second unbind call then sees
    // null and throws instead of repeating the work.
    EditGreenCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the dialog's references to the views. The dialog must not use
    // these fields after unbind.
    target.back = null;
    target.title_user_dialog = null;
    target.completecontent_tv = null;
    target.completetime_tv = null;
    target.createtime_tv = null;
    target.description_tv = null;
    target.endtime_tv = null;
    target.greename_tv = null;
    target.greenchargename_tv = null;
    target.greencycle_tv = null;
    target.greenimg_tv = null;
    target.greentel_tv = null;
    target.greenvideo_tv = null;
    target.place_tv = null;
    target.remark_tv = null;
    target.starttime_tv = null;
    target.status_tv = null;
    target.username_tv = null;
    target.isbroken_tv = null;
    target.confirm_user_dialog = null;
  }
}
