package cn.galdano.water.fileManager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;

/**
 * 自定义录像：在本页用相机录一段视频。
 * Opened with "patrol_video" it returns the file as "url_video_patrol" (result code 33333);
 * otherwise it opens UploadVideoActivity with the file, passing on the "upload_intent",
 * "river_intent" or "collect_intent" it was given, or "file_path" alone.
 */
public class CustomRecordActivity extends Activity implements View.OnClickListener {
    public static final int RESULT_PATROL_VIDEO = 33333;

    private SurfaceView surface_view;
    private TextView record_tv;
    private Chronometer time_tv;
    private Camera camera;
    private MediaRecorder recorder;
    private boolean recording;
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_record);
        surface_view = findViewById(R.id.surface_view);
        record_tv = findViewById(R.id.record_tv);
        time_tv = findViewById(R.id.time_tv);
        findViewById(R.id.back).setOnClickListener(this);
        record_tv.setOnClickListener(this);
        surface_view.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)
                || !PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.record_tv:
                if (recording) {
                    stopRecord();
                    if (videoPath != null) {
                        deliver(videoPath);
                    } else {
                        ToastUtils.showToast("无法录像");
                    }
                } else {
                    startRecord();
                }
                break;
        }
    }

    private void startRecord() {
        File dir = new File(Constant.video_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoPath = Constant.video_path + "/VID_" + TimeUtils.getCurrentTime("yyyyMMdd_HHmmss") + ".mp4";
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(surface_view.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            recording = true;
            record_tv.setText("停止");
            time_tv.setBase(SystemClock.elapsedRealtime());
            time_tv.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            ToastUtils.showToast("无法录像");
        }
    }

    private void stopRecord() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            new File(videoPath).delete();
            videoPath = null;
        }
        release();
        recording = false;
        time_tv.stop();
        record_tv.setText("录像");
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    /**
     * Hands the recorded file on, as the caller asked.
     */
    private void deliver(String path) {
        Intent from = getIntent();
        if (from.hasExtra("patrol_video")) {
            Intent data = new Intent();
            data.putExtra("url_video_patrol", path);
            setResult(RESULT_PATROL_VIDEO, data);
            finish();
            return;
        }
        Intent intent = new Intent(this, UploadVideoActivity.class);
        UploadInfo info = from.getParcelableExtra("upload_intent");
        UploadRiverInfo riverInfo = from.getParcelableExtra("river_intent");
        SelectCollectInfo collectInfo = from.getParcelableExtra("collect_intent");
        if (info != null) {
            info.setUrl(path);
            intent.putExtra("upload_intent", info);
        } else if (riverInfo != null) {
            riverInfo.setPath(path);
            intent.putExtra("river_intent", riverInfo);
        } else if (collectInfo != null) {
            collectInfo.setPath(path);
            intent.putExtra("collect_intent", collectInfo);
        } else {
            intent.putExtra("file_path", path);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recording) {
            stopRecord();
        }
    }
}
