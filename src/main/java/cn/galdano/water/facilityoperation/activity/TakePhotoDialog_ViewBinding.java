/*
 * Finds the dialog's four views by id in a root view and stores them in the dialog's
 * package-visible fields, checking that each is a TextView or a RelativeLayout. unbind nulls all
 * four fields and drops the dialog reference. Calling unbind a second time throws
 * IllegalStateException.
 */
package cn.galdano.water.facilityoperation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  public TakePhotoDialog_ViewBinding(TakePhotoDialog target) {
    // The window's decor view is the default root, so ids anywhere in the dialog's window are
    // found.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.take_photo_tv = null;
    target.get_photo_tv = null;
    target.photo_tv = null;
    target.rl = null;
  }
}
