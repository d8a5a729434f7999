/*
 * Fills the dialog's photo_iv field with the ImageView found by ID in the source view, or in the
 * dialog window's decor view for the one-argument constructor, and clears it in unbind.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowPhotoDialog_ViewBinding implements Unbinder {
  private ShowPhotoDialog target;

  public ShowPhotoDialog_ViewBinding(ShowPhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPhotoDialog_ViewBinding(ShowPhotoDialog target, View source) {
    this.target = target;

    target.photo_iv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photo_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPhotoDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_iv = null;
  }
}
