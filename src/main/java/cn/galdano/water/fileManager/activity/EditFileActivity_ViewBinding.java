/*
 * Binds EditFileActivity's back, title, picture and remark views by id and releases them in
 * unbind. A missing or mistyped view fails with the quoted field name.
 */
package cn.galdano.water.fileManager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditFileActivity_ViewBinding implements Unbinder {
  private EditFileActivity target;

  @UiThread
  public EditFileActivity_ViewBinding(EditFileActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFileActivity_ViewBinding(EditFileActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditFileActivity target = this.target;
    // Unbinding twice throws, because the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.pic_iv = null;
    target.remark_tv = null;
  }
}
