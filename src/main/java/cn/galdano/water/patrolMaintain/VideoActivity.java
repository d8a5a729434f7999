/*
 * Records short videos through the system camera app, shows a thumbnail for each, and posts every
 * recorded file to the server together with the plan id from the launching intent. takeVideo picks
 * a timestamped path and starts the capture. onActivityResult then adds a thumbnail and the file
 * to the files list, and upload sends that list in a single post. The HTTP callbacks report their
 * outcome to the handler as SUCCESS or FAIL messages, and the handler shows a toast and closes the
 * screen on success.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.util.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends Activity implements View.OnClickListener {
    private final String TAG = "VideoActivity";

    private LinearLayout videoLayout;

    /**
     * SUCCESS and FAIL are the message codes the handler switches on.
     */
    private final int SUCCESS = 123;
    private final int FAIL = -123;

    private String planId;
    /**
     * Request code that onActivityResult matches to recognise the capture result.
     */
    private final int REQUST_VIDEO = 111;

    private Uri fileUri = null;//视频文件访问路径
    private String videoPath;//视频文件路径

    /**
     * Files queued for upload, in the order they were recorded; each entry also has a thumbnail in
     * videoLayout.
     */
    private List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path chosen by takeVideo. The activity may be destroyed while the camera
        // app runs, and the result must still find its file.
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("videoPath");
        }
        setContentView(R.layout.activity_video_report);
        // The "id" extra is sent as the id field on upload; it is null if the intent lacks it.
        planId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        findViewById(R.id.add_video).setOnClickListener(this);
        videoLayout = (LinearLayout) findViewById(R.id.video_content);
        ((TextView) findViewById(R.id.title)).setText("上传视频");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                upload();
                break;
            case R.id.add_video:
                takeVideo();
                break;
        }
    }

    private void takeVideo() {
        // Creates the video directory before the camera app is asked to write into it.
        File file = new File(Constant.video_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fname = "";
        // The file name is the current time down to the second plus .mp4, placed under
        // Constant.video_path.
        String date = TimeUtils.getCurrentTime("yyyyMMdd_HHmmss");
        fname = date + ".mp4";
        videoPath = Constant.video_path + "/" + fname; //实际文件路径
        File destFile = new File(videoPath);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // videoPath is set before launch, so onActivityResult knows which file the camera app
        // wrote to.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(destFile));
        // EXTRA_DURATION_LIMIT is measured in seconds, so recordings stop after 30 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);  //限制时长
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//0代表低质量，1代表高质量
                startActivityForResult(intent, REQUST_VIDEO);
    }

    private void upload() {
        // The map is passed as the request parameters, alongside the token read from preferences.
        Map<String, String> map = new HashMap<>();
        String url = ConfigManager.getInstance().getDServer() + "/maintain/upload/video";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        map.put("id", planId);
        // Nothing is sent while no video has been recorded; the user gets a toast instead.
        if (files.isEmpty()) {
            ToastUtils.showToast("视频数量为0");
            return;
        }
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String response) {
                LogUtils.debug(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only ret equal to 1 counts as success. Any other value is reported as "ret:"
                    // followed by the value. A response that is not JSON, or that lacks an int
                    // ret, is reported as JSONException.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        handler.sendEmptyMessage(SUCCESS);
                    } else
                        handler.sendMessage(MessageUtils.create("ret:" + ret, FAIL));
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendMessage(MessageUtils.create("JSONException", FAIL));
                }
            }

            @Override
            public void fail(String msg) {
                // The failure message from the HTTP layer becomes the toast text unchanged.
                handler.sendMessage(MessageUtils.create(msg, FAIL));
            }
        }, url, token, map, files);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putString("videoPath", videoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUST_VIDEO) {
            try {
                // If data or its URI is null the requested output file is used. addView runs before
                // files.add, so a failed thumbnail also keeps the file out and the two stay in
                // step.
                Uri uri = data != null ? data.getData() : null;
                if (uri == null) uri = Uri.fromFile(new File(videoPath));
                LogUtils.debug(TAG, "onActivityResult:" + uri.toString());
                addView(uri);
                files.add(new File(videoPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one thumbnail per call to videoLayout, in a 100 dp square with 10 dp margins. If
     * getVideoThumb returns null, an empty image view is still added.
     */
    private void addView(Uri uri) {
        LogUtils.debug(TAG, "uri=" + uri);
        Bitmap bitmap = VideoUtils.getVideoThumb(uri);
        ImageView imageView = new ImageView(VideoActivity.this);
        imageView.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
        int margin = ConvertUtils.dp2px(10);
        params.setMargins(margin, margin, margin, margin);
        videoLayout.addView(imageView, params);
    }


    /**
     * Created with the activity on the main thread, so handleMessage runs there and may show
     * toasts and call finish.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    ToastUtils.showToast("上报成功");
                    finish();
                    break;
                case FAIL:
                    // A FAIL message with no object shows a generic toast, and one whose object is
                    // not a String shows nothing.
                    if (msg.obj == null)
                        ToastUtils.showToast("上报失败");
                    else if (msg.obj instanceof String) {
                        ToastUtils.showToast((String) msg.obj);
                    }
                    break;
            }
        }
    };
}
