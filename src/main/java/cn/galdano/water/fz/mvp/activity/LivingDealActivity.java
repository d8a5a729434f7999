/*
 * Shows a repair card's on-site details and collects photos taken before and after the repair.
 * initData reads the card id from the "LivingDeal" extra, and initPresenter asks the presenter for
 * that card; onSuccess then fills the dates, text boxes and radio choices. Each add button sets
 * flag to 1 or 2 and starts the camera. onActivityResult uses flag to add a thumbnail, append the
 * file to the matching list and upload that list, and the returned url goes into beforeUrl or
 * afterUrl. The ok button posts the card id with both urls and closes the screen when the server
 * answers ret 1.
 */
package cn.galdano.water.fz.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.presenter.DetailDeviceRepairPresenter;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 故障现场以及实际服务内容
 */

public class LivingDealActivity extends BaseActivity<DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View, View.OnClickListener {
    /**
     * View fields are set by LivingDealActivity_ViewBinding and must be bound before initView,
     * setTitle or onSuccess touch them.
     */
    ImageView back;
    TextView title;
    TextView CreateTime;
    TextView EndTime;
    EditText Details;
    EditText Why;
    EditText Suggestion;
    RadioButton reason123_1;
    RadioButton reason123_2;
    RadioButton reason123_3;
    RadioGroup Reason123;
    RadioButton Solution_1;
    RadioButton Solution_2;
    RadioButton Solution_3;
    RadioButton Solution_4;
    RadioButton Solution_5;
    RadioGroup Solution;
    EditText Other;
    RadioButton SolutionResult_1;
    RadioButton SolutionResult_2;
    RadioButton SolutionResult_3;
    RadioButton SolutionResult_4;
    RadioGroup SolutionResult;
    EditText OtherReasons;
    Button ok;
    private LoadingDialog dialog;

    /**
     * Starts empty; upload refuses to send while it is empty or null.
     */
    private String ID="";

    @Override
    protected void initPresenter() {
        mPresenter = new DetailDeviceRepairPresenter();
        mPresenter.attachView(this);
        // Uses ID as it is at this moment, so the card id has to be read from the intent before
        // this runs; the presenter answers through onSuccess.
        mPresenter.getDeviceRepair(ID);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and the empty check in upload treats
        // that null like an empty id.
        ID = intent.getStringExtra("LivingDeal");
    }

    @Override
    public void setTitle() {
        title.setText("故障现场以及实际服务内容");
    }

    @Override
    public void initNet() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        // The photo buttons are declared further down with the other photo fields.
        add_before_tv.setOnClickListener(this);
        add_after_tv.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onSuccess(WorkCardInfo entity) {
        // A null card leaves every field as the layout drew it.
        if (entity != null) {
            // Both date fields get their stored time and a tap handler that opens a picker.
            setDatePicker(R.id.EndTime, entity.getEndTime());
            setDatePicker(R.id.CreateTime, entity.getCreateTime());
            Details.setText(entity.getDetails());
            Why.setText(entity.getWhy());
            Suggestion.setText(entity.getSuggestion());
            // Codes 1 to 3 check the button of the same number, so a code of 2 checks reason123_2.
            // Any other code leaves the group unchecked.
            switch (entity.getReason123()){
                case 1:
                    reason123_1.setChecked(true);
                    break;
                case 2:
                    reason123_2.setChecked(true);
                    break;
                case 3:
                    reason123_3.setChecked(true);
                    break;
            }
            // Codes 1 to 5 map to Solution_1 to Solution_5; any other code checks nothing.
            switch (entity.getSolution()){
                case 1:
                    Solution_1.setChecked(true);
                    break;
                case 2:
                    Solution_2.setChecked(true);
                    break;
                case 3:
                    Solution_3.setChecked(true);
                    break;
                case 4:
                    Solution_4.setChecked(true);
                    break;
                case 5:
                    Solution_5.setChecked(true);
                    break;
            }
            Other.setText(entity.getOther());
            // Codes 1 to 4 map to SolutionResult_1 to SolutionResult_4; any other code checks
            // nothing.
            switch (entity.getSolutionResult()){
                case 1:
                    SolutionResult_1.setChecked(true);
                    break;
                case 2:
                    SolutionResult_2.setChecked(true);
                    break;
                case 3:
                    SolutionResult_3.setChecked(true);
                    break;
                case 4:
                    SolutionResult_4.setChecked(true);
                    break;
            }
            OtherReasons.setText(entity.getOtherReasons());
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_living_case;
    }

    /**
     * 时间日历弹窗
     */
    private void setDatePicker(int id, String TimeStr) {
        // An empty stored time keeps the layout's own text. Each tap opens a new picker limited to
        // the range 2000 to now, starting at the current time, and the chosen value replaces the
        // text.
        final TextView textView = (TextView) findViewById(id);
        if (!TextUtils.isEmpty(TimeStr)) {
            textView.setText(TimeStr);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            //点击弹出时间选择器
            @Override
            public void onClick(View view) {
                CustomDatePicker datePicker = new CustomDatePicker(LivingDealActivity.this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                datePicker.showSpecificTime(true); // 显示时和分
                datePicker.setIsLoop(false); // 不允许循环滚动
                datePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
    }
    /**
     * The before button and the photo_reason123_ll strip hold the flag 1 photos; add_after_tv and
     * photo_solutionresult_ll hold the flag 2 photos.
     */
    TextView add_before_tv;
    LinearLayout photo_reason123_ll;
    TextView add_after_tv;
    LinearLayout photo_solutionresult_ll;
    /**
     * Request code passed to the camera and matched again in onActivityResult.
     */
    private final int TAKE_PHOTO = 111;
    /**
     * Grows by one file per accepted photo and is never trimmed, so each upload sends every photo
     * taken so far on that side.
     */
    private List<File> filesBefore = new ArrayList<>();
    private List<File> filesAfter = new ArrayList<>();
    /**
     * Path of the file the camera is writing; takePhoto sets it and onActivityResult reads it
     * back.
     */
    private String photoPath;
    /**
     * 1 routes the next photo to the before side, 2 routes it to the after side.
     */
    private int flag = 1;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_before_tv:
                // flag is set before the permission check, so it records the side even when the
                // branch only asks for camera permission and takes no photo.
                flag = 1;
                if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA))
                    takePhoto();
                else
                    PermissionUtils.requestCameraPermission(this);
                break;
            case R.id.add_after_tv:
                flag = 2;
                if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA))
                    takePhoto();
                else
                    PermissionUtils.requestCameraPermission(this);
                break;
            case R.id.ok:
                // Sends the urls as they stand, so a side with no successful upload sends an empty
                // string.
                uploadUrl(beforeUrl, afterUrl, ID);
                break;
        }
    }

    /**
     * Builds a 100 dp square thumbnail with a 10 dp margin on each side; type 1 goes to the before
     * strip and every other value to the after strip.
     */
    private void addImg(Bitmap bitmap, int type) {
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bitmap);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
        int margin = ConvertUtils.dp2px(10);
        lp.setMargins(margin, margin, margin, margin);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (type == 1) {
            photo_reason123_ll.addView(iv, lp);
        } else {
            photo_solutionresult_ll.addView(iv, lp);
        }
    }

    /**
     * 调用拍照功能
     */
    public void takePhoto() {
        //创建照片空间
        File folder = new File(Constant.photo_path);
        if (!folder.exists()) { //目录不存在，创建新的目录
            // Creates any missing parent folders so the camera has somewhere to write.
            folder.mkdirs();
        }
        // The name is the current time in milliseconds, so successive captures get different files
        // unless two fall in the same millisecond.
        String filename = System.currentTimeMillis() + ".jpg";
        // Stored before the camera starts, because the result intent carries no path.
        photoPath = Constant.photo_path + "/" + filename;

        File file = new File(Constant.photo_path, filename);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this file, which is why
        // onActivityResult reads photoPath and ignores data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be recreated while the camera is open; saving the path and side lets
        // the result still find the file and its strip.
        outState.putString("photoPath", photoPath);
        outState.putInt("flag", flag);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
        flag = savedInstanceState.getInt("flag");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing: no thumbnail, no list entry and no upload.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            if (requestCode == TAKE_PHOTO) {
                // A flag other than 1 or 2 drops the photo.
                switch (flag) {
                    case 1:
                        // 压缩图片
                        bitmap = ImageUtils.getSmallBitmap(photoPath);
                        // 添加显示图片
                        addImg(bitmap, flag);
                        //上传
                        File file1 = new File(photoPath);
                        // Appended before upload, so a second before photo sends both files again.
                        filesBefore.add(file1);
                        upload(filesBefore,flag);
                        break;
                    case 2:
                        //压缩
                        bitmap = ImageUtils.getSmallBitmap(photoPath);
                        addImg(bitmap, flag);
                        //上传
                        File file2 = new File(photoPath);
                        filesAfter.add(file2);
                        upload(filesAfter,flag);
                        break;
                }

            }
        }
    }

    /**
     * 上传图片
     */
    private void upload(List<File> files, final int flag) {
        // Checked before the loading dialog is created, so a missing id only shows a toast.
        if (TextUtils.isEmpty(ID)) {
            ToastUtils.showToast("planId is Empty");
            return;
        }

        // A new dialog each call replaces the reference, and the callbacks below dismiss whichever
        // one is stored last.
        dialog=new LoadingDialog(this);
        dialog.show();

        final Map<String, String> params = new HashMap<>();
        String requestUrl = ConfigManager.getInstance().getFzServer() + "/device/Picture/upload/picture";
        // The card id travels as a form field next to the files.
        params.put("ID", ID);

        if (files.isEmpty()) {
            ToastUtils.showToast("图片数量为0");
            return;
        }

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    // Only ret 1 counts as success; the url under data replaces any earlier url
                    // for the same side.
                    if (ret == 1) {
                        JSONObject data = object.getJSONObject("data");

                        // This is the final parameter captured at call time, not the field, so
                        // tapping the other button while the request runs does not move the url to
                        // the wrong side.
                        if (flag==1) {
                            beforeUrl = data.getString("url");
                        }else if (flag==2){
                            afterUrl = data.getString("url");
                        }
                    } else {
                        // Any other ret keeps the previous url and shows the code.
                        ToastUtils.showToast("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上报失败");
                }


                // Runs after both the success path and the parse-error path, so the dialog closes
                // in either case.
                dialog.dismiss();
            } @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
                dialog.dismiss();
            }
        }, requestUrl, params, files);
    }

    /**
     * 上传图片地址
     */
    private String beforeUrl = "";
    /**
     * Both start empty and keep the url from the latest successful upload of their side until the
     * screen closes.
     */
    private String afterUrl = "";
    /**
     * Posts the card id with both image urls. On ret 1 it closes the screen. Other ret values and
     * parse errors show a toast.
     */
    private void uploadUrl(String beforeUrl, String afterUrl, String PlanIDStr) {
        final Map<String, String> params = new HashMap<>();
        // Only the id and the two urls are posted; the text boxes and radio choices filled by
        // onSuccess are not part of this request.
        params.put("ID", PlanIDStr);
        params.put("BeforeImgUrl", beforeUrl);
        params.put("AfterImgUrl", afterUrl);

        String requestUrl = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair/postsave/";

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("上报成功");
                        // 未拍照上传时加载框尚未创建
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Closing happens only on ret 1; other answers leave the screen open so
                        // the user can try again.
                        finish();
                    } else {
                        ToastUtils.showToast("ret:" + ret);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上报失败");
                }
            }

            @Override
            public void failure(String error) {
                // A network failure shows the error and keeps the screen open.
                ToastUtils.showToast(error);
            }
        }, requestUrl, params);
    }
}
