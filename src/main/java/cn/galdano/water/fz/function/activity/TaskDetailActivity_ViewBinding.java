package cn.galdano.water.fz.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * ButterKnife binding for TaskDetailActivity: assigns its 16 @BindView fields from the layout
 * and clears them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img1_ll = Utils.findRequiredViewAsType(source, R.id.img1_ll, "field 'img1_ll'", LinearLayout.class);
    target.img2_ll = Utils.findRequiredViewAsType(source, R.id.img2_ll, "field 'img2_ll'", LinearLayout.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.excepytion_et = Utils.findRequiredViewAsType(source, R.id.excepytion_et, "field 'excepytion_et'", EditText.class);
    target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.upload_pic = Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'upload_pic'", ImageView.class);
    target.upload_video = Utils.findRequiredViewAsType(source, R.id.upload_video, "field 'upload_video'", ImageView.class);
    target.play_video = Utils.findRequiredViewAsType(source, R.id.play_video, "field 'play_video'", ImageView.class);
    target.had_upload_pic_rv = Utils.findRequiredViewAsType(source, R.id.had_upload_pic_rv, "field 'had_upload_pic_rv'", RecyclerView.class);
    target.had_upload_video_pic_rv = Utils.findRequiredViewAsType(source, R.id.had_upload_video_pic_rv, "field 'had_upload_video_pic_rv'", RecyclerView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img1_ll = null;
    target.img2_ll = null;
    target.img_1 = null;
    target.img_2 = null;
    target.excepytion_et = null;
    target.time_end = null;
    target.name_tv = null;
    target.upload_pic = null;
    target.upload_video = null;
    target.play_video = null;
    target.had_upload_pic_rv = null;
    target.had_upload_video_pic_rv = null;
    target.submit_tv = null;
    target.pic_rv = null;
    target.blank_data = null;
  }
}
