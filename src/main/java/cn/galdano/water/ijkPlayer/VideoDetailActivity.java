/*
 * Plays one video in an IjkVideoView, taking the source from the launching Intent. A non-empty
 * "url_video_patrol" string extra is played directly. Otherwise the VideoInfo parcelable in the
 * "bundle" extra supplies the watch URL and the text for the two caption rows. onCreate binds the
 * views, then sets up the title bar and the player; the lifecycle callbacks start, pause and stop
 * playback, and the back button ends the activity.
 */
package cn.galdano.water.ijkPlayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.ijkPlayer.media.AndroidMediaController;
import cn.galdano.water.ijkPlayer.media.IjkVideoView;
import cn.galdano.water.config.Constant;

public class VideoDetailActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "VideoDetailActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private AndroidMediaController mMediaController;

    @BindView(R.id.time_video)
    TextView time_video;
    @BindView(R.id.mark_video)
    TextView mark_video;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    /**
     * Stays null unless the Intent carried a "bundle" extra.
     */
    private VideoInfo info;
    private SeekBar seekBar;
    private String url_video_patrol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_fz);
        // Must follow setContentView so the @BindView fields are found in the inflated layout;
        // initView and initVideo read those fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // When present and non-empty, this URL takes priority over the bundled VideoInfo in
        // initVideo.
        url_video_patrol = intent.getStringExtra("url_video_patrol");
        Bundle bundlePar = intent.getBundleExtra("bundle");
        if (bundlePar != null) {
            info = bundlePar.getParcelable("video_info");
        }
        initView();
        initVideo();
    }

    private void initView() {
        title.setText("视频播放");
        back.setOnClickListener(this);
    }

    private void initVideo() {
        // TextUtils.isEmpty is true for both a missing extra (null) and "", so either case plays
        // from the VideoInfo.
        if (TextUtils.isEmpty(url_video_patrol)) {
            time_video.setText("时间 :" + info.getName());
            mark_video.setText("备注 :" + info.getUsername());
            videoView.setVideoPath(info.getWatchUrl());
        } else {
            time_video.setVisibility(View.GONE);
            mark_video.setVisibility(View.GONE);
            videoView.setVideoPath(url_video_patrol);
        }

        mMediaController = new AndroidMediaController(this, false);
        videoView.setMediaController(mMediaController);

        int realWidth = Constant.point.x;
        int realHeight = Constant.point.y;

        // Integer division, so a portrait size such as 1080/1920 gives 0 and takes the else branch
        // with 4, while 1920/1080 gives 1.
        int t = realWidth / realHeight;

        if (t != 0) {
            videoView.setAspectRatio(t);    //可修改视频比例
        } else {
            videoView.setAspectRatio(4);    //可修改视频比例
        }
        videoView.start();

    }

    /**
     * 全屏与半屏切换
     */
    private void fullChangeScreen() {
        // Tests the requested orientation, not the physical one, so any value other than
        // landscape, including unspecified, switches to landscape.
        if (VideoDetailActivity.this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            VideoDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            VideoDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback after onPause; on first launch this follows the start already made in
        // initVideo.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The back view is the only one registered with this listener, in initView.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
