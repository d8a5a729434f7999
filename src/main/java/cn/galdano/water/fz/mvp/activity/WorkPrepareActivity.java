/*
 * Lets the user take camera photos, shows each as a thumbnail in a row, and submits them in two
 * chained requests. upload sends every captured file in one post with the plan id. On success it
 * hands the returned data.url to uploadUrl, which saves it on the repair record as the before or
 * after image chosen by the "type_img" extra, then closes the screen when ret is 1. Captures go
 * through takePhoto and onActivityResult, and onSaveInstanceState and onCreate carry photoPath
 * across recreation.
 */
package cn.galdano.water.fz.mvp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkPrepareActivity extends Activity implements View.OnClickListener{

    private final String TAG = "WorkPrepareActivity";
    /**
     * Set before the camera starts and read back when it returns.
     */
    private String photoPath;//照片存放路径
    /**
     * Plan id from the "id" extra; it is sent as ID in both requests, and an empty value stops
     * upload.
     */
    private String planId;
    private LoadingDialog dialog;
    /**
     * Every captured file, in capture order; all of them go into the single upload request.
     */
    private List<File> files = new ArrayList<>();
    private LinearLayout photo_ll;
    /**
     * Picks the field that uploadUrl sends: "before_img" sends BeforeImgUrl, "after_img" sends
     * AfterImgUrl, and any other value sends only ID.
     */
    private String type_img;
    private final int SUCCESS = 123;
    private final int FAIL = -123;
    /**
     * Request code that onActivityResult checks to recognise a camera result.
     */
    private final int TAKE_PHOTO = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a capture that returns after the activity was
        // recreated still finds its file.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.prepare_report);
        Intent intent = getIntent();
        planId = intent.getStringExtra("id");
        type_img = intent.getStringExtra("type_img");
        initView();
    }

    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        Button commit = (Button) findViewById(R.id.commit);
        RelativeLayout add_photo = (RelativeLayout) findViewById(R.id.add_photo);
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
        add_photo.setOnClickListener(this);
        photo_ll = (LinearLayout) findViewById(R.id.photo_content);
        TextView title_tv = (TextView) findViewById(R.id.title);
        title_tv.setText("上传图片");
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
            case R.id.add_photo:
                // Captures only when the camera permission is already granted; otherwise this tap
                // only requests it.
                if (PermissionUtils.checkPermission(WorkPrepareActivity.this, Manifest.permission.CAMERA)) {
                    takePhoto();
                }else {
                    PermissionUtils.requestCameraPermission(WorkPrepareActivity.this);
                }
                break;
        }
    }

    private void upload() {
        if (TextUtils.isEmpty(planId)) {
            ToastUtils.showToast("planId is Empty");
            return;
        }

        // The same dialog spans both requests; uploadUrl dismisses it when the save returns.
        dialog = new LoadingDialog(this);
        dialog.show();

        Map<String, String> map = new HashMap<>();
        String url = ConfigManager.getInstance().getFzServer() + "/device/Picture/upload/picture";
        map.put("ID", planId);
        if (files.isEmpty()) {
            ToastUtils.showToast("图片数量为0");
            dialog.dismiss();
            return;
        } else {
            // One request carries all the files, and the reply gives a single url in data.url.
            OkHttp.instance().post(new HttpCallbackOnUiThread() {
                @Override
                public void success(String json) {
                    LogUtils.debug(TAG, json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 1) {
                            LogUtils.debug(TAG, "json:" + jsonObject.toString());
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            String str = dataObj.getString("url");
                            // Only a ret of 1 moves on to saving the url, and the dialog is left
                            // for uploadUrl to close.
                            uploadUrl(str, planId);
                        } else {
                            ToastUtils.showToast("ret:"+ret);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("上报失败");
                    }
                }

                @Override
                public void failure(String error) {
                    ToastUtils.showToast(error);
                    dialog.dismiss();
                }

            }, url, map, files);
        }
    }

    /**
     * Posts the plan id and the uploaded image's url to the repair save endpoint.
     */
    private void uploadUrl(String imgUrl, String planId) {
        Map<String, String> map = new HashMap<>();
        map.put("ID", planId);
        // The key that carries the url depends on whether the photos were taken before or after
        // the repair.
        if (type_img.equals("before_img")) {
            map.put("BeforeImgUrl",imgUrl);
        } else if (type_img.equals("after_img")) {
            map.put("AfterImgUrl",imgUrl);
        }
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair/postsave/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                LogUtils.debug("XJL", "uploadUrl JSON:" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("上报成功");
                        // The screen is closed only when the save returns ret 1.
                        dialog.dismiss();
                        finish();
                    } else {
                        ToastUtils.showToast("ret:"+ret);
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上报失败");
                    dialog.dismiss();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
                dialog.dismiss();
            }
        }, url, map);
    }

    /**
     * 动态添加图片到linearlayout上
     */
    private void addImg(Bitmap bitmap) {
        // Each thumbnail is a 100dp square with 10dp margins on every side, cropped to fill it,
        // and thumbnails are appended in capture order.
        ImageView img_new = new ImageView(this);
        img_new.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100f) , ConvertUtils.dp2px(100f));
        int image_margin = ConvertUtils.dp2px(10f);
        params.setMargins(image_margin, image_margin, image_margin, image_margin);
        img_new.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo_ll.addView(img_new, params);
    }

    public void takePhoto(){
        File file = new File(Constant.photo_path);
        //将图片保存到指定的文件夹下
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name comes from the current time in milliseconds, so successive captures write to
        // separate files.
        String name_photo = System.currentTimeMillis() + ".jpg";
        // Recorded before launching, so onActivityResult decodes the file the camera writes
        // through the EXTRA_OUTPUT uri.
        photoPath = Constant.photo_path + "/" + name_photo;
        File new_pic = new File(Constant.photo_path, name_photo);
        // 1.创建拍照Intent
        Intent takepictureintent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 2.设置拍照所得照片的输出目录
        takepictureintent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(new_pic));
        // 3.开始拍照
        startActivityForResult(takepictureintent, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore it if the activity is recreated while the camera is
        // open.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture adds a thumbnail and a file; a cancelled one leaves both
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {
                Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                addImg(bitmap);
                File file = new File(photoPath);
                files.add(file);
            }
        }
    }

}
