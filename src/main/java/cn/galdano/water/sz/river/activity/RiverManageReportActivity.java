/*
 * Collects a river treatment report from text fields, a chosen date and camera photos, then hands
 * it to the presenter to send. Photos are taken by the system camera into a file under
 * Constant.photo_path. The path is kept in photoPath and survives activity recreation through the
 * saved state; on a successful result the file is shown as a thumbnail and appended to the
 * presenter's file list. report() reads every field at tap time and passes that file list along
 * with the report.
 */
package cn.galdano.water.sz.river.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.river.contract.RiverManageReportContract;
import cn.galdano.water.sz.river.entity.RiverManageReport;
import cn.galdano.water.sz.river.presenter.RiverManageReportPresenter;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.io.File;

public class RiverManageReportActivity extends BaseActivity<RiverManageReportPresenter> implements View.OnClickListener, RiverManageReportContract.View {
    private static final String TAG = "RiverManageReportActivity";
    ImageView back;
    TextView report;

    EditText OrderName, RiverAddress, RiverReason, RiverMan, SolutionContent;
    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    public static final int TAKE_PHOTO = 111;
    /**
     * Path of the photo the camera was last asked to write. It is set just before the camera
     * starts and read back when its result arrives.
     */
    private String photoPath;
    ImageView add_pic;
    LinearLayout photo_content;
    TextView SolutionTime;

    @Override
    protected void initPresenter() {
        mPresenter = new RiverManageReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        add_pic.setOnClickListener(this);
        report.setOnClickListener(this);
        SolutionTime.setOnClickListener(this);
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_manage_report;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                report();
                break;
            case R.id.add_pic:
                takePhoto();
                break;
            case R.id.SolutionTime:
                chooseTime();
                break;

        }
    }

    private void chooseTime() {

        // The picker allows dates from "2010-01-01 00:00" up to the current minute. The chosen
        // string goes straight into SolutionTime.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                SolutionTime.setText(time);
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd"));
    }

    private void report() {
        RiverManageReport report = new RiverManageReport();
        report.setOrderName(OrderName.getText().toString());
        report.setRiverAddress(RiverAddress.getText().toString());
        report.setRiverMan(RiverMan.getText().toString());
        report.setRiverReason(RiverReason.getText().toString());
        report.setSolutionContent(SolutionContent.getText().toString());
        // The stored user id string is parsed as an int. A missing or non-numeric value throws
        // NumberFormatException, and no report is sent.
        report.setUserid(Integer.parseInt(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid")));
        report.setSolutionTime(SolutionTime.getText().toString());

        // The files passed are the ones added in onActivityResult, in the order the photos were
        // taken.
        mPresenter.report(mPresenter.getFiles(), report);

    }

    public void takePhoto() {
        // Without camera permission this only asks for it. No photo is taken in this call, so the
        // user taps again once permission is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            startRequestPermission();
        } else {
            File filePath = new File(Constant.photo_path);
            if (!filePath.exists()) {
                // mkdirs creates any missing parent folders. If it fails, the user sees a toast
                // and the camera is not launched.
                if (!filePath.mkdirs()) {
                    ToastUtils.showToast("无法创建照片目录");
                    return;
                }
            }
            // Naming by the current millisecond time keeps successive captures in separate files.
            String filename = System.currentTimeMillis() + ".jpg";
            photoPath = Constant.photo_path + "/" + filename;
            File mPhotoFile = new File(Constant.photo_path, filename);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera gets the target file as a Uri in EXTRA_OUTPUT and writes the full image
            // there, so the result intent is not read for the picture.
            Uri uri = FileUtils.getUriForFile(mPhotoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 321);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps photoPath if the activity is destroyed while the camera is in front, so the result
        // can still find its file.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, so nothing is added to the file list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The thumbnail is a reduced bitmap decoded from the file. The log records
                    // only whether decoding returned null.
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    LogUtils.debug(TAG, (bitmap == null) + "");
                    addImg(bitmap);
                    File file = new File(photoPath);
                    mPresenter.getFiles().add(file);
                    break;

            }
        }
    }

    private void addImg(Bitmap bitmap) {
        //new一个ImageView，并设置图片
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        //设置图片参数，含长宽及与其它控件之间的间隔
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100f), ConvertUtils.dp2px(100f));
        params.setMargins(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f));
        //设置图片填充方式
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //将图片更新到UI中
        photo_content.addView(imageView, 0, params);
    }
}
