/*
 * Reports that preparation for a maintenance plan is done: the user takes one or more photos with
 * the camera, which appear as thumbnails, then commits them to the server in one multipart post.
 * The plan id comes from the launching intent's "id" extra. takePhoto records the target path in
 * photoPath, and onActivityResult uses that path to add a thumbnail and a file to the upload list.
 * photoPath is kept across recreation through the saved-instance bundle. The HTTP callback reports
 * back through a Handler, which shows a toast and, on success, closes the screen.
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
import android.text.TextUtils;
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

/**
 *  上报作业准备
 */

public class WorkPrepareActivity extends Activity implements View.OnClickListener{
    private final String TAG = "WorkPrepareActivity";
    private LinearLayout photo_ll;
    /**
     * Path the camera writes the next photo to. It is set before the camera starts and read in
     * onActivityResult, so it must survive the activity being recreated while the camera is open.
     */
    private String photoPath;
    private String planId;
    /**
     * Photo files to send, in the order they were taken, matching the order of the thumbnails in
     * photo_ll.
     */
    private List<File> files = new ArrayList<>();

    /**
     * Handler message codes for the upload result; TAKE_PHOTO is the request code that
     * onActivityResult matches.
     */
    private final int SUCCESS = 123;
    private final int FAIL = -123;
    private final int TAKE_PHOTO = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending photo path if the system rebuilt this activity, for example while
        // the camera app was in front.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.prepare_report);
        planId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        ImageView back = ((ImageView)findViewById(R.id.back));
        back.setOnClickListener(this);
        Button commit = ((Button)findViewById(R.id.commit));
        commit.setOnClickListener(this);
        RelativeLayout add_photo = ((RelativeLayout)findViewById(R.id.add_photo));
        add_photo.setOnClickListener(this);
        photo_ll = (LinearLayout) findViewById(R.id.photo_content);
        TextView title = ((TextView)findViewById(R.id.title));
        title.setText("上报作业准备");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                upload();
                break;
            case R.id.add_photo:
                takePhoto();
                break;
            default:
                break;
        }
    }

    private void upload(){
        // A missing plan id stops the upload with a toast before any request is built.
        if(TextUtils.isEmpty(planId)){
            ToastUtils.showToast("planId is Empty");
            return;
        }
        Map<String,String> params = new HashMap<>();
        String url = ConfigManager.getInstance().getDServer() + "/maintain/upload/picture";
        params.put("id",planId);
        params.put("prepare","True");
        params.put("status","6");
        // At least one photo is required; with none the user gets a toast and no request is sent.
        if(files.isEmpty()){
            ToastUtils.showToast("图片数量为0");
            return;
        }
        // The login token stored in shared preferences goes with the request alongside the form
        // fields and files.
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String body) {
                LogUtils.debug(TAG,body);
                try {
                    JSONObject json = new JSONObject(body);
                    // The reply must be a JSON object with an integer "ret": 1 means success, and
                    // any other value, for example 0, is shown as "ret:0". Missing or unparsable
                    // JSON gives the "JSONException" text instead.
                    int ret = json.getInt("ret");
                    if(ret == 1){
                        handler.sendEmptyMessage(SUCCESS);
                    }else{
                        Message msg = MessageUtils.create("ret:"+ret,FAIL);
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("JSONException",FAIL);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(String msg) {
                // The transport error text is dropped; an empty FAIL message makes the handler
                // show the generic failure toast.
                handler.sendEmptyMessage(FAIL);
            }
        },url,token,params,files);
    }

    /**
     * Created while the activity is being constructed, so it handles messages on the main looper;
     * the HTTP callback only posts messages here, and the toasts and finish run on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SUCCESS:
                    ToastUtils.showToast("上报成功");
                    finish();
                    break;
                case FAIL:
                    // A FAIL without an attached object gets the generic text, while a String
                    // object is shown as it is.
                    if(msg.obj == null){
                        ToastUtils.showToast("上报失败");
                    }else if(msg.obj instanceof String){
                        ToastUtils.showToast((String)msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void addImg(Bitmap bitmap){
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ConvertUtils.dp2px(100),ConvertUtils.dp2px(100));
        // Each thumbnail is a 100dp square with a 10dp margin on every side, center-cropped to
        // fill the square.
        int gap = ConvertUtils.dp2px(10);
        params.setMargins(gap,gap,gap,gap);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo_ll.addView(imageView,params);
    }

    public void takePhoto() {
        File photoDir = new File(Constant.photo_path);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        File photofile;
        // The file is named after the current time in milliseconds, giving names like
        // "<millis>.jpg" under Constant.photo_path.
        String photoName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + photoName;
        photofile = new File(Constant.photo_path, photoName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri gotophotofile = FileUtils.getUriForFile(photofile);
        // "output" is the key the camera intent reads as its output location, so the full-size
        // image is written to photofile instead of being returned as a small bitmap in the result.
        intent.putExtra("output", gotophotofile);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns here, so no thumbnail or file is added for it.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode){
            case TAKE_PHOTO:
                // A scaled-down bitmap is decoded for the thumbnail, while the full file at
                // photoPath is what gets uploaded.
                Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                addImg(bitmap);
                File file = new File(photoPath);
                files.add(file);
                break;
            default:
                break;
        }

    }
}
