/*
 * Plays one device's stream and sends it control commands. onCreate binds the views, sets the
 * fullscreen flag and reads the VideoInfo passed in the nested Bundle. initView then makes this
 * activity the click listener for every control and starts the watch URL when the device is marked
 * online. The video view's visibility doubles as the on-line state: online() sends no request
 * while it is visible, and the success callbacks of online() and offline() show or hide it. Zoom
 * and direction buttons go through moveOneStep, which sends a start command and, a second later, a
 * stop command.
 */
package cn.galdano.water.video;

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
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.AnimationUtil;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.video.view.IjkVideoView;

public class VideoDetailActivity extends Activity implements View.OnClickListener,View.OnTouchListener{

    public final static String TAG = "VideoDetailActivity";

    public static final int SUCCESS = 123;
    public static final int FAIL = -123;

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

    /**
     * Starts false and only hindControlView and showControlView change it, so the first tap on
     * video_rl calls showControlView.
     */
    private boolean isShowControl ;

    private VideoInfo info;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        //获取传递过来的视频信息
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Needs the launching intent to carry both the bundle and the parcelable, as
        // VideoActivity.onItemClick supplies them.
        info = bundle.getParcelable("video_info");
        initView();
    }

    private void initView(){
        video_rl.setOnClickListener(this);

        enlarge.setOnClickListener(this);
        reduce.setOnClickListener(this);
        online.setOnClickListener(this);
        offline.setOnClickListener(this);
        up.setOnClickListener(this);
        down.setOnClickListener(this);
        left.setOnClickListener(this);
        right.setOnClickListener(this);

        if (info.getOnline()){
            LogUtils.debug(TAG,"video is not online");
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(info.getWatchUrl());
            // The same playback steps are repeated in online()'s success callback, so a change to
            // how the stream starts must be made in both places.
            videoView.setAspectRatio(2);
            videoView.start();
        }else {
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
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.video_rl:
                if(isShowControl){
                    hindControlView();
                }else {
                    showControlView();
                }
                break;
            case R.id.enlarge_video:// 放大
                // Operate codes sent by this switch are 11 enlarge, 12 reduce, 21 up, 22 down, 23
                // left and 24 right, passed unchanged as operateCode.
                moveOneStep(11);
                break;
            case R.id.reduce_video:// 缩小
                moveOneStep(12);
                break;
            case R.id.online://上线
                online();
                break;
            case R.id.offline://下线
                offline();
                break;
            case R.id.up_video:// 上
                moveOneStep(21);
                break;
            case R.id.down_video:// 下
                moveOneStep(22);
                break;
            case R.id.left_video:// 左
                moveOneStep(23);
                break;
            case R.id.right_video:// 右
                moveOneStep(24);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏视频控制界面
     */
    private void hindControlView(){
        AnimationUtil.instance().moveToViewRight(video_control,800);
        isShowControl = false;
    }

    /**
     * 展示视频控制界面
     */
    private void showControlView(){
        AnimationUtil.instance().rightMoveToViewLocation(video_control,800);
        isShowControl = true;
    }

    private void online(){
        // The check reads the view, not info.getOnline(), so a visible video view counts as
        // already on line and no /play request is sent.
        if(videoView.getVisibility() == View.VISIBLE){
            ToastUtils.showToast("设备已经上线");
            return;
        }
        String url = ConfigManager.getInstance().getDServer()+"/play?id="+info.getId();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG,"loginSuccess result:"+result);
                ToastUtils.showToast("上线成功");
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath(info.getWatchUrl());
                videoView.setAspectRatio(2);
                videoView.start();
            }

            @Override
            public void failure(String result) {
                LogUtils.debug(TAG,"fail result:"+result);
                ToastUtils.showToast("上线失败");
            }
        },url);
    }

    private void offline(){
        // Unlike online() there is no visibility check, so /stop is requested even when the view
        // is already hidden.
        String url = ConfigManager.getInstance().getDServer()+"/stop?id="+info.getId();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG,"loginSuccess result:"+result);
                ToastUtils.showToast("下线成功");
                videoView.setVisibility(View.GONE);
                videoView.stopPlayback();
            }

            @Override
            public void failure(String result) {
                LogUtils.debug(TAG,"fail result:"+result);
                ToastUtils.showToast("下线失败");
            }
        },url);
    }

    /**
     * 移动一步
     * @param operateCode
     */
    private void moveOneStep(final int operateCode){

        // startStop 0 begins the movement and the posted Runnable sends startStop 1 for the same
        // code 1000 ms later, without waiting for the start request's response.
        operate(0,operateCode);// 开始移动

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                operate(1,operateCode);// 停止移动
            }
        },1000);
    }

    /**
     * 监控操作
     * @param startStop
     * @param operateCode
     */
    private void operate(int startStop,int operateCode){
        // For id 7, operateCode 21 and startStop 0 this builds
        // <server>/operate?id=7&operateCode=21&startStop=0&speed=4; speed is fixed at 4.
        String url = ConfigManager.getInstance().getDServer()+"/operate?id="+info.getId()
                +"&operateCode="+operateCode+"&startStop="+startStop+"&speed="+4;
        // Uses the plain HttpCallback, whose failure method is fail; both outcomes are only
        // logged, so the user sees nothing either way.
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String result) {
                LogUtils.debug(TAG,"loginSuccess result:"+result);
            }

            @Override
            public void fail(String result) {
                LogUtils.debug(TAG,"fail result:"+result);

            }
        },url);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() == R.id.reduce_video){
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                LogUtils.debug(TAG,"ACTION_DOWN");
            }else if(event.getAction() == MotionEvent.ACTION_UP){
                LogUtils.debug(TAG,"ACTION_UP");
            }

        }
        // Returning false leaves the event unconsumed, so other handling of the touch still
        // proceeds.
        return false;
    }
}
