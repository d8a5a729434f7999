/*
 * Looks up the accident case form's back button, twelve input views and report button and stores
 * them on the dialog. Each view is found by id under the root with Utils.findRequiredViewAsType,
 * so a missing or wrongly typed view throws as soon as binding runs. unbind clears the stored
 * dialog first and then sets every field back to null; a second call throws IllegalStateException.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddAccidentCaseDialog_ViewBinding implements Unbinder {
    private AddAccidentCaseDialog target;

    /**
     * A dialog has its own window, so its decor view is the root searched; the dialog's layout
     * must be set before this constructor runs or the lookups fail.
     */
    public AddAccidentCaseDialog_ViewBinding(AddAccidentCaseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAccidentCaseDialog_ViewBinding(AddAccidentCaseDialog target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.casename_et = Utils.findRequiredViewAsType(source, R.id.casename_et, "field 'casename_et'", EditText.class);
        // casetime_et is bound as a TextView rather than an EditText because the dialog fills it
        // from the date picker instead of by typing.
        target.casetime_et = Utils.findRequiredViewAsType(source, R.id.casetime_et, "field 'casetime_et'", TextView.class);
        target.source_et = Utils.findRequiredViewAsType(source, R.id.source_et, "field 'source_et'", EditText.class);
        target.area_et = Utils.findRequiredViewAsType(source, R.id.area_et, "field 'area_et'", EditText.class);
        target.major_et = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'major_et'", EditText.class);
        target.numbers_et = Utils.findRequiredViewAsType(source, R.id.numbers_et, "field 'numbers_et'", EditText.class);
        target.transfer_et = Utils.findRequiredViewAsType(source, R.id.transfer_et, "field 'transfer_et'", EditText.class);
        target.loss_et = Utils.findRequiredViewAsType(source, R.id.loss_et, "field 'loss_et'", EditText.class);
        target.spot_et = Utils.findRequiredViewAsType(source, R.id.spot_et, "field 'spot_et'", EditText.class);
        target.cause_et = Utils.findRequiredViewAsType(source, R.id.cause_et, "field 'cause_et'", EditText.class);
        target.description_et = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'description_et'", EditText.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes later unbind calls fail fast instead of
        // clearing fields that may already be bound again.
        AddAccidentCaseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.casename_et = null;
        target.casetime_et = null;
        target.source_et = null;
        target.area_et = null;
        target.major_et = null;
        target.numbers_et = null;
        target.transfer_et = null;
        target.loss_et = null;
        target.spot_et = null;
        target.cause_et = null;
        target.description_et = null;
        target.report = null;
    }
}
