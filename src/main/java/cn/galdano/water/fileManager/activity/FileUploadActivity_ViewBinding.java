/*
 * Assigns each bound view field of FileUploadActivity from the view with the matching ID under a
 * root view, and sets them all back to null in unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package cn.galdano.water.fileManager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FileUploadActivity_ViewBinding implements Unbinder {
  private FileUploadActivity target;

  @UiThread
  public FileUploadActivity_ViewBinding(FileUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileUploadActivity_ViewBinding(FileUploadActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of another class makes the constructor
    // throw, with the quoted field name in the message, so the layout and the field types must
    // stay in step.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
    target.collect_rv = Utils.findRequiredViewAsType(source, R.id.collect_rv, "field 'collect_rv'", RecyclerView.class);
    target.tab_cancel_collect = Utils.findRequiredViewAsType(source, R.id.tab_cancel_collect, "field 'tab_cancel_collect'", TextView.class);
    target.photo_rb = Utils.findRequiredViewAsType(source, R.id.photo_rb, "field 'photo_rb'", RadioButton.class);
    target.video_rb = Utils.findRequiredViewAsType(source, R.id.video_rb, "field 'video_rb'", RadioButton.class);
    target.word_rb = Utils.findRequiredViewAsType(source, R.id.word_rb, "field 'word_rb'", RadioButton.class);
    target.open_case_rb = Utils.findRequiredViewAsType(source, R.id.open_case_rb, "field 'open_case_rb'", RadioButton.class);
    target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", ImageView.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileUploadActivity target = this.target;
    // unbind may run only once; target is cleared before the fields, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.search = null;
    target.collect_tv = null;
    target.collect_rv = null;
    target.tab_cancel_collect = null;
    target.photo_rb = null;
    target.video_rb = null;
    target.word_rb = null;
    target.open_case_rb = null;
    target.upload_tv = null;
    target.choose_tv = null;
  }
}
