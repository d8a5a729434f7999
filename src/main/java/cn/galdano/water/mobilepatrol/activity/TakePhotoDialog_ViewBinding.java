/*
 * Binds TakePhotoDialog's four view fields by id from a root view, failing if any is missing or of
 * the wrong type. unbind clears them again.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  public TakePhotoDialog_ViewBinding(TakePhotoDialog target) {
    // Without an explicit root, views are looked up under the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
    this.target = target;

    target.take_photo_tv = Utils.findRequiredViewAsType(source, R.id.take_photo_tv, "field 'take_photo_tv'", TextView.class);
    target.get_photo_tv = Utils.findRequiredViewAsType(source, R.id.get_photo_tv, "field 'get_photo_tv'", TextView.class);
    target.photo_tv = Utils.findRequiredViewAsType(source, R.id.photo_tv, "field 'photo_tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.take_photo_tv = null;
    target.get_photo_tv = null;
    target.photo_tv = null;
    target.rl = null;
  }
}
