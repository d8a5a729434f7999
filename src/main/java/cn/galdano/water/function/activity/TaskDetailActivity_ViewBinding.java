/*
 * Connects TaskDetailActivity's sixteen annotated view fields to views in its layout and
 * disconnects them again. The constructor fills every field by id, and unbind sets the same fields
 * back to null so the activity no longer holds those views.
 */
package cn.galdano.water.function.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind and is null afterwards, which unbind uses to
   * detect a repeated call.
   */
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // The one-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the class given, otherwise it throws
    // with the quoted field name in the message. The classes used here are ImageView, TextView,
    // EditText, RecyclerView and LinearLayout.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
    target.excepytion_et = Utils.findRequiredViewAsType(source, R.id.excepytion_et, "field 'excepytion_et'", EditText.class);
    target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.had_upload_pic_rv = Utils.findRequiredViewAsType(source, R.id.had_upload_pic_rv, "field 'had_upload_pic_rv'", RecyclerView.class);
    target.play_video = Utils.findRequiredViewAsType(source, R.id.play_video, "field 'play_video'", ImageView.class);
    target.upload_pic = Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'upload_pic'", ImageView.class);
    target.upload_video = Utils.findRequiredViewAsType(source, R.id.upload_video, "field 'upload_video'", ImageView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.img1_ll = Utils.findRequiredViewAsType(source, R.id.img1_ll, "field 'img1_ll'", LinearLayout.class);
    target.img2_ll = Utils.findRequiredViewAsType(source, R.id.img2_ll, "field 'img2_ll'", LinearLayout.class);
    target.had_upload_video_pic_rv = Utils.findRequiredViewAsType(source, R.id.had_upload_video_pic_rv, "field 'had_upload_video_pic_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind reaches this check with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must be
    // added to the other as well.
    target.back = null;
    target.name_tv = null;
    target.img_1 = null;
    target.img_2 = null;
    target.pic_rv = null;
    target.excepytion_et = null;
    target.time_end = null;
    target.submit_tv = null;
    target.had_upload_pic_rv = null;
    target.play_video = null;
    target.upload_pic = null;
    target.upload_video = null;
    target.blank_data = null;
    target.img1_ll = null;
    target.img2_ll = null;
    target.had_upload_video_pic_rv = null;
  }
}
