/*
 * Lets the user take photos for a plan and upload them together. Each photo from the camera app is
 * written to a timestamped file under Constant.photo_path. A thumbnail of each photo is added to a
 * horizontal list, and its file is queued in files. On commit, every queued file is posted
 * together with the plan id from the intent. A success answer closes the screen, and any failure
 * shows a toast.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureActivity extends Activity implements View.OnClickListener {
    private final String TAG = "PictureActivity";
    private LinearLayout photo_ll;
    private String photoPath;
    /**
     * Files are added only after the camera returns RESULT_OK, and all of them are sent by upload.
     */
    private List<File> files = new ArrayList<>();

    /**
     * 上报成功
     */
    private final int SUCCESS = 123;
    /**
     * 上报失败
     */
    private final int FAIL = -123;
    /**
     * 拍照
     */
    private final int TAKE_PHOTO = 111;
    /**
     * 拿到计划编号
     */
    private String planId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path of a photo being taken survives recreation of the activity while the camera app
        // is in front, so onActivityResult can still find the file.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_picture_report);
        // The caller passes the plan number as the "id" extra; it is sent as the upload's id
        // field.
        planId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        ImageView back = findViewById(R.id.back);
        Button commit = findViewById(R.id.commit);
        RelativeLayout add_photo = findViewById(R.id.add_photo);
        photo_ll = findViewById(R.id.photo_content);
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
        add_photo.setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        title.setText("上传图片");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                upload();
                break;
            case R.id.add_photo:
                takePhoto();
                break;
        }
    }

    /**
     * 图片上报
     */
    private void upload() {
        Map<String, String> params = new HashMap<>();
        String url = ConfigManager.getInstance().getDServer() + "/maintain/upload/picture";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        params.put("id", planId);
        // Every upload sends prepare=True along with the id.
        params.put("prepare","True");
        // No request is made without at least one photo; the user only sees a toast.
        if (files.isEmpty()) {
            ToastUtils.showToast("图片数量为0");
            return;
        }
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String response) {
                // The raw response is logged before it is parsed.
                LogUtils.debug(TAG, response);
                try {
                    JSONObject result = new JSONObject(response);
                    int ret = result.getInt("ret");
                    // Only ret 1 counts as success; other values and unparseable bodies both end
                    // up as FAIL messages.
                    if (ret == 1) {
                        handler.sendEmptyMessage(SUCCESS);
                    } else {
                        Message msg = MessageUtils.create("ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void fail(String errorMsg) {
                Message msg = MessageUtils.create(errorMsg, FAIL);
                handler.sendMessage(msg);
            }
        }, url, token, params, files);

    }


    /**
     * Created with the activity on the main thread, so the toasts and finish run there whatever
     * thread the OkHttp callbacks use.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAIL:
                    if (msg.obj == null)
                        ToastUtils.showToast("上报失败");
                    else if (msg.obj instanceof String)
                        ToastUtils.showToast((String) msg.obj);
                    break;
                case SUCCESS:
                    ToastUtils.showToast("上报成功");
                    // The screen closes only after a successful upload, and queued photos are then
                    // dropped with it.
                    PictureActivity.this.finish();
                    break;
            }
        }
    };


    private void addImg(Bitmap bm) {

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bm);

        // Thumbnails are fixed at 100dp square with 10dp margins, and centre-crop fills the
        // square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
        int margin = ConvertUtils.dp2px(10);
        params.setMargins(margin, margin, margin, margin);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo_ll.addView(imageView, params);
    }

    public void takePhoto() {
        File file = new File(Constant.photo_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A millisecond timestamp name keeps each shot in its own file, e.g. 1700000000000.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + fileName;
        File out = new File(photoPath);
        Intent captureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to this file, so
        // onActivityResult reads the file and ignores the returned intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileUtils.getUriForFile(out));
        startActivityForResult(captureIntent, TAKE_PHOTO);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture adds nothing, and photoPath just points at a file that was never
        // written.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {
                // Only the preview uses a reduced bitmap; the full-size file is what gets
                // uploaded.
                Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                addImg(bitmap);
                File tempFile = new File(photoPath);
                files.add(tempFile);
            }
        }
    }

}
