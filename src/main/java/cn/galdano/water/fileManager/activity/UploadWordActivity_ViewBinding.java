/*
 * Fills the upload activity's view fields from a layout tree and later clears them again. The
 * one-argument constructor searches the activity window's root view and hands over to the
 * two-argument constructor, which looks up each id and casts it to the field's declared type.
 * unbind drops the stored activity reference and then sets every bound field to null; after that,
 * a second unbind call throws.
 */
package cn.galdano.water.fileManager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UploadWordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is null after unbind, and that is how a repeated
   * unbind is detected.
   */
  private UploadWordActivity target;

  public UploadWordActivity_ViewBinding(UploadWordActivity target) {
    // The window's root view is the search root. The activity's content must already be set when
    // this runs, or the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public UploadWordActivity_ViewBinding(UploadWordActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a different class, makes construction
    // fail, and the quoted field name appears in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.progress_rl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progress_rl'", RelativeLayout.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    target.add_file_tv = Utils.findRequiredViewAsType(source, R.id.add_file_tv, "field 'add_file_tv'", TextView.class);
    target.add_file_rl = Utils.findRequiredViewAsType(source, R.id.add_file_rl, "field 'add_file_rl'", RelativeLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.river_tv = Utils.findRequiredViewAsType(source, R.id.river_tv, "field 'river_tv'", TextView.class);
    target.river_rl = Utils.findRequiredViewAsType(source, R.id.river_rl, "field 'river_rl'", RelativeLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.type_rl = Utils.findRequiredViewAsType(source, R.id.type_rl, "field 'type_rl'", RelativeLayout.class);
    target.device_tv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'device_tv'", TextView.class);
    target.device_rl = Utils.findRequiredViewAsType(source, R.id.device_rl, "field 'device_rl'", RelativeLayout.class);
    target.flow_tv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flow_tv'", TextView.class);
    target.flow_rl = Utils.findRequiredViewAsType(source, R.id.flow_rl, "field 'flow_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UploadWordActivity target = this.target;
    // The guard rejects a second unbind, because the reference is cleared the first time through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call reaches the guard above instead
    // of nulling the fields twice.
    this.target = null;

    target.back = null;
    target.title = null;
    target.content_et = null;
    target.progress_tv = null;
    target.progress_rl = null;
    target.confirm_tv = null;
    target.add_file_tv = null;
    target.add_file_rl = null;
    target.cancel_tv = null;
    target.river_tv = null;
    target.river_rl = null;
    target.type_tv = null;
    target.type_rl = null;
    target.device_tv = null;
    target.device_rl = null;
    target.flow_tv = null;
    target.flow_rl = null;
  }
}
