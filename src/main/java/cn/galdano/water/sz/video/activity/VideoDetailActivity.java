/*
 * Plays one device's live stream and sends control commands for that device to the server.
 * onCreate binds the views through ButterKnife and reads the VideoInfo placed by VideoActivity.
 * initView then registers this activity as the click listener and starts playback of the watch URL
 * only when the device is flagged online. Tapping the video area slides the control panel in or
 * out. The online and offline buttons request the server's "/play" or "/stop" path and show or
 * hide the player when the request succeeds. The zoom and direction buttons call moveOneStep,
 * which sends a start request and then, one second later, a stop request with the same code.
 */
package cn.galdano.water.sz.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.video.VideoInfo;
import cn.galdano.water.video.view.IjkVideoView;
import cn.galdano.water.util.AnimationUtil;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

public class VideoDetailActivity extends Activity implements View.OnClickListener,
        View.OnTouchListener {
    public static final String TAG = "VideoDetailActivity";
    public static final int SUCCESS = 123;
    public static final int FAIL = -123;

    /**
     * These are the operation codes sent as the operateCode query parameter: codes 11 and 12 are
     * zoom, codes 21 to 24 are tilt and pan.
     */
    public static final int zoom_in = 11;
    public static final int zoom_out = 12;
    public static final int tilt_up = 21;
    public static final int tilt_down = 22;
    public static final int pan_left = 23;
    public static final int pan_right = 24;

    /**
     * These fields have no access modifier so that VideoDetailActivity_ViewBinding in the same
     * package can assign them. They stay null until ButterKnife.bind runs.
     */
    IjkVideoView videoView;
    RelativeLayout video_rl;
    Button enlarge;
    Button reduce;
    Button online;
    Button offline;
    ImageView up;
    ImageView left;
    ImageView right;
    ImageView down;
    LinearLayout video_control;
    /**
     * Starts false, so the first tap on the video area shows the control panel.
     */
    private boolean isShowControl;
    private VideoInfo info;
    /**
     * Created when the activity is constructed, so its delayed tasks run on that thread's looper.
     * moveOneStep uses it to schedule the stop request.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Binding must happen before initView, which dereferences every bound view.
        ButterKnife.bind(this);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Without the "bundle" extra, getBundleExtra returns null and the next line throws
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        info = bundle.getParcelable("video_info");
        initView();
    }

    private void initView() {
        video_rl.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        reduce.setOnClickListener(this);
        online.setOnClickListener(this);
        offline.setOnClickListener(this);
        up.setOnClickListener(this);
        down.setOnClickListener(this);
        left.setOnClickListener(this);
        right.setOnClickListener(this);

        if (info.getOnline()) {
            LogUtils.debug(TAG, "video is not online");
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(info.getWatchUrl());
            videoView.setAspectRatio(2);
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and starting again in onResume keeps playback tied to the activity being in
        // the foreground.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the listed ids do anything; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.video_rl:
                if (isShowControl) {
                    // Which way to animate is decided by isShowControl alone, not by where the
                    // panel currently sits.
                    hindControlView();
                } else {
                    showControlView();
                }
                break;
            case R.id.enlarge_video:
                moveOneStep(zoom_in);
                break;
            case R.id.reduce_video:
                moveOneStep(zoom_out);
                break;
            case R.id.online:
                online();
                break;
            case R.id.offline:
                offline();
                break;
            case R.id.up_video:
                moveOneStep(tilt_up);
                break;
            case R.id.down_video:
                moveOneStep(tilt_down);
                break;
            case R.id.left_video:
                moveOneStep(pan_left);
                break;
            case R.id.right_video:
                moveOneStep(pan_right);
                break;
        }
    }

    private void hindControlView() {
        AnimationUtil.instance().moveToViewRight(video_control, 800);
        isShowControl = false;
    }

    private void showControlView() {
        AnimationUtil.instance().rightMoveToViewLocation(video_control, 800);
        isShowControl = true;
    }

    private void online() {
        // The player's visibility stands in for the online state: when the player is visible, no
        // request is sent.
        if (videoView.getVisibility() == View.VISIBLE) {
            ToastUtils.showToast("设备已经上线");
            return;
        }
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG, "showOrder result:" + result);
                ToastUtils.showToast("上线成功");

                // Repeats the player setup from initView, because the player may have been hidden
                // and stopped by offline or may never have started.
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath(info.getWatchUrl());
                videoView.setAspectRatio(2);
                videoView.start();
            }

            @Override
            public void failure(String result) {
                LogUtils.debug(TAG, "fail result:" + result);
                ToastUtils.showToast("上线失败");
            }
        }, ConfigManager.getInstance().getSzServer() + "/play?id=" + info.getId());
    }

    private void offline() {
        // Unlike online, this sends the stop request whatever the player's current visibility.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG, "showOrder result:" + result);
                ToastUtils.showToast("下线成功");

                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
            }

            @Override
            public void failure(String result) {
                LogUtils.debug(TAG, result);
                ToastUtils.showToast("下线失败");
            }
        }, ConfigManager.getInstance().getSzServer() + "/stop?id=" + info.getId());
    }

    /**
     * The second request has the same code but startStop 1. Tapping left therefore sends
     * operateCode=23&startStop=0, and 1000 ms later operateCode=23&startStop=1.
     */
    private void moveOneStep(final int operateCode) {
        // send the operation, then a second request one second later
        operate(0, operateCode);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                operate(1, operateCode);
            }
        }, 1000);
    }

    /**
     * Builds a URL such as "/operate?id=5&operateCode=11&startStop=0&speed=4" for device 5 zooming
     * in. It uses a plain HttpCallback whose methods only log, so they touch no views.
     */
    private void operate(int operate, int operateCode) {
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG, "showOrder result:" + result);
            }

            @Override
            public void fail(String result) {
                LogUtils.debug(TAG, "fail result:" + result);
            }
        }, ConfigManager.getInstance().getSzServer() + "/operate?id=" + info.getId()
                + "&operateCode=" + operateCode + "&startStop=" + operate + "&speed=" + 4);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.reduce_video) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LogUtils.debug(TAG, "ACTION_DOWN");
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                LogUtils.debug(TAG, "ACTION_UP");
            }
        }
        return false;
    }
}
