/*
 * Full-screen player and camera control for one device. onCreate binds views through ButterKnife,
 * reads the VideoInfo passed by VideoActivity and, if the device is online, plays its watch URL;
 * onResume, onPause and onDestroy then start, pause and stop the player. Buttons send GET requests
 * with the device id to the aq server: /play and /stop switch the stream and show or hide the
 * player. The direction and zoom buttons go through moveOneStep, which calls /operate twice, one
 * second apart. Tapping the video area slides the side control panel in or out, tracked by
 * isShowControl.
 */
package cn.galdano.water.aq.video;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.video.view.IjkVideoView;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.AnimationUtil;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.video.VideoInfo;

public class VideoDetailActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
    public static final String TAG = "VideoDetailActivity";
    private VideoInfo info;

    /**
     * These fields are package-private so VideoDetailActivity_ViewBinding can assign them; they
     * stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.video_rl)
    RelativeLayout video_rl;
    @BindView(R.id.enlarge_video)
    Button enlarge;
    @BindView(R.id.reduce_video)
    Button reduce;
    @BindView(R.id.online)
    Button online;
    @BindView(R.id.offline)
    Button offline;
    @BindView(R.id.up_video)
    ImageView up;
    @BindView(R.id.left_video)
    ImageView left;
    @BindView(R.id.right_video)
    ImageView right;
    @BindView(R.id.down_video)
    ImageView down;
    @BindView(R.id.video_control)
    LinearLayout video_control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Assumes the caller put a Bundle under bundle that holds video_info; if the activity is
        // started any other way, a null bundle or info fails here or in initView.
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
        // An online device starts playing at once; otherwise the player stays hidden until
        // online() succeeds.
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

    public static final int SUCCESS = 123;
    public static final int FAIL = -123;


    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops the stream before the activity is torn down; onPause has already paused it by this
        // point.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enlarge_video:
                moveOneStep(11);   //放大
                break;
            case R.id.reduce_video:
                moveOneStep(12);  //缩小
                break;
            case R.id.online:
                online();
                break;
            case R.id.offline:
                offline();
                break;
            case R.id.up_video:
                // Codes 21 to 24 belong to the up, down, left and right arrows in that order, and
                // 11 and 12 to the zoom pair.
                moveOneStep(21);
                break;
            case R.id.down_video:
                moveOneStep(22);
                break;
            case R.id.left_video:
                moveOneStep(23); //left
                break;
            case R.id.right_video:
                moveOneStep(24); //right
                break;
            case R.id.video_rl:
                //显示或隐藏侧边摄像头控制视图
                if (isShowControl) {
                    hindControlView();
                } else {
                    showControlView();
                }
                break;
        }
    }

    private boolean isShowControl;

    private void hindControlView(){
        AnimationUtil.instance().moveToViewRight(video_control, 800);
        isShowControl=false;
    }
    private void showControlView(){
        AnimationUtil.instance().rightMoveToViewLocation(video_control, 800);
        isShowControl=true;
    }

    private void online() {
        // Player visibility doubles as the online flag: while the player is visible, no /play
        // request is sent.
        if (videoView.getVisibility() == View.VISIBLE){
            ToastUtils.showToast("设备已经上线");
            return;
        }
        // For a device with id 7, this is the server address followed by /play?id=7.
        String url = ConfigManager.getInstance().getAqServer() + "/play" + "?id=" + info.getId();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG, "success result:" + result);
                ToastUtils.showToast("上线成功");
                // Playback starts only after the server answers /play.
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
        }, url);
    }

    private void offline() {
        // Unlike online(), this makes no visibility check, so /stop is sent on every tap; the
        // player is hidden only when the server reports success.
        String url = ConfigManager.getInstance().getAqServer() + "/stop" + "?id=" + info.getId();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG, "success result:" + result);
                ToastUtils.showToast("下线成功");
                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
            }

            @Override
            public void failure(String result) {
                LogUtils.debug(TAG, "fail result:" + result);
                ToastUtils.showToast("下线失败");
            }
        }, url);
    }

    private void moveOneStep(final int operateCode) {
        // Sends the code with startStop=0 now and the same code with startStop=1 after 1000 ms.
        // For example, tapping up for device 7 sends operateCode=21&startStop=0 and, a second
        // later, operateCode=21&startStop=1.
        operate(0, operateCode);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                operate(1, operateCode);
            }
        }, 1000);
    }

    private void operate(int startAndStop, int operateCode) {
        // Speed is fixed at 4 for every operation, and both callbacks only log, so the user sees
        // nothing when a move fails.
        String url = ConfigManager.getInstance().getAqServer() + "/operate" + "?id=" + info.getId() + "&operateCode=" + operateCode + "&startStop=" + startAndStop + "&speed=4";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG, "success result:" + result);
            }

            @Override
            public void failure(String result) {
                LogUtils.debug(TAG, "fail result:" + result);
            }
        }, url);
    }

    /**
     * Created while the activity is constructed on the main thread, so the delayed runnables from
     * moveOneStep run on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.reduce_video:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtils.debug(TAG, "ACTION_DOWN");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LogUtils.debug(TAG, "ACTION_UP");
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs.
        return false;
    }
}
