/*
 * Binds TakePhotoDialog's six option views to its fields by resource id and nulls them on unbind.
 * Each lookup is required, so a layout without any of these ids fails at bind time. A second
 * unbind() on the same instance throws.
 */
package cn.galdano.water.fileManager.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  public TakePhotoDialog_ViewBinding(TakePhotoDialog target) {
    // Looks up the views under the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
    this.target = target;

    target.take_photo_tv = Utils.findRequiredViewAsType(source, R.id.take_photo_tv, "field 'take_photo_tv'", TextView.class);
    target.get_photo_tv = Utils.findRequiredViewAsType(source, R.id.get_photo_tv, "field 'get_photo_tv'", TextView.class);
    target.photo_tv = Utils.findRequiredViewAsType(source, R.id.photo_tv, "field 'photo_tv'", TextView.class);
    target.take_photo_sys_tv = Utils.findRequiredViewAsType(source, R.id.take_photo_sys_tv, "field 'take_photo_sys_tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // view is a plain View, so it is found without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    // this.target is cleared by the first call, so calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.take_photo_tv = null;
    target.get_photo_tv = null;
    target.photo_tv = null;
    target.take_photo_sys_tv = null;
    target.rl = null;
    target.view = null;
  }
}
