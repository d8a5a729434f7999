/*
 * Looks up the dialog's ImageView by R.id.photo_iv in the given root view and stores it in the
 * dialog's photo_iv field. unbind clears that field and can run once; a second call throws
 * IllegalStateException.
 */
package cn.galdano.water.facilityoperation.activity;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_iv = null;
  }
}
