/*
 * Screen with a record button and a video view: tapping the button opens CustomRecordActivity.
 * onActivityResult plays the returned video URI when a result arrives with RESULT_OK and request
 * code RECORD_SYSTEM_VIDEO.
 */
package cn.galdano.water.fz.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.activity.CustomRecordActivity;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;

public class UploadFileActivity extends BaseSimapleActivity {
    /**
     * The request code that onActivityResult checks before playing a video.
     */
    public final static int RECORD_SYSTEM_VIDEO = 1;
    @BindView(R.id.take_video)
    Button takeVideo;

    @BindView(R.id.videoView)
    VideoView videoView;

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_upload_file;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        takeVideo.setOnClickListener(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_video:
                // 跳转到视屏录制界面
                startActivity(new Intent(this, CustomRecordActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before data is read, so a null intent on cancel is
        // never touched.
        if (resultCode != RESULT_OK) {
           return;
        }
        if (requestCode == RECORD_SYSTEM_VIDEO) {
            // The URI from the result intent is set on the view, and playback starts right away.
            videoView.setVideoURI(data.getData());
            videoView.start();
        }
    }
}
