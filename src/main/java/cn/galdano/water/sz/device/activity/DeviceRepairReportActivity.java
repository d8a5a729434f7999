/*
 * Collects a device repair report from seven text fields, plus any number of camera photos, and
 * hands both to DeviceRepairReportPresenter. Tapping add_pic checks the camera permission and then
 * starts a camera app that writes a timestamped JPEG under Constant.photo_path. That path is kept
 * in photoPath and saved with the instance state, so it survives if the activity is recreated
 * while the camera is open. On a successful result, onActivityResult shows a 100dp thumbnail in
 * photo_content and appends the file to files. report() copies the fields into a
 * DeviceRepairReport and sends it together with every photo collected so far.
 */
package cn.galdano.water.sz.device.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.device.contract.DeviceRepairReportContract;
import cn.galdano.water.sz.device.entity.DeviceRepairReport;
import cn.galdano.water.sz.device.presenter.DeviceRepairReportPresenter;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceRepairReportActivity extends BaseActivity implements View.OnClickListener, DeviceRepairReportContract.View {
    private final static String TAG = "DeviceRepairReportActivity";
    /**
     * Request code that onActivityResult matches to recognise the camera's result.
     */
    private final int TAKE_PHOTO = 111;
    ImageView back;

    TextView title;

    EditText DeviceName;

    EditText DeviceType;

    EditText DeviceDesc;

    EditText Address;

    EditText DeviceWay;

    EditText DeviceReason;

    EditText DeviceMan;
    //照片组
    LinearLayout photo_content;
    ImageView add_pic;
    TextView report;

    /**
     * Absolute path of the photo the camera is writing right now; it is set just before the camera
     * starts and read again when the result comes back.
     */
    private String photoPath;

    /**
     * Photos accepted so far, in the order they were taken; the list only grows and is passed
     * whole on every report.
     */
    private List<File> files = new ArrayList<>();

    private DeviceRepairReportPresenter presenter;

    @Override
    protected void initPresenter() {
        // The presenter is kept in this class's own field, and report() calls it from there.
        presenter = new DeviceRepairReportPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title.setText("设备维修上报");
        back.setOnClickListener(this);
        report.setOnClickListener(this);
        add_pic.setOnClickListener(this);
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_repair_report;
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
        }

    }

    /**
     * Fields are read as typed, so an empty field is sent as an empty string; nothing is checked
     * before the presenter is called.
     */
    private void report(){
        DeviceRepairReport report = new DeviceRepairReport();
        report.setAddress(Address.getText().toString());
        report.setDeviceName(DeviceName.getText().toString());
        report.setDeviceType(DeviceType.getText().toString());
        report.setDeviceDesc(DeviceDesc.getText().toString());
        report.setDeviceWay(DeviceWay.getText().toString());
        report.setDeviceReason(DeviceReason.getText().toString());
        report.setDeviceMan(DeviceMan.getText().toString());

        // The files list is not cleared afterwards, so a second tap on report sends the same
        // photos again.
        presenter.report(files, report);

    }

    private void takePhoto() {
        // Without the permission this only asks for it and returns, so the user must tap add_pic
        // again once it is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            startRequestPermission();
        } else {
            File path = new File(Constant.photo_path);
            if (!path.exists()) {
                path.mkdirs();
            }

            // The name is the current time in milliseconds plus ".jpg", so each capture gets its
            // own file name.
            String photoName = System.currentTimeMillis() + ".jpg";

            // Built from the same directory and name as photoFile, so photoPath and the file the
            // camera writes point to the same place.
            photoPath = Constant.photo_path + "/" + photoName;

            File photoFile = new File(Constant.photo_path, photoName);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full image to this URI instead of returning it in the
            // result intent, which is why onActivityResult reads photoPath and not the intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(photoFile));
            startActivityForResult(intent, TAKE_PHOTO);

        }
    }

    private void startRequestPermission() {
        // The request code 321 is not checked anywhere in this class.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 321);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be destroyed; saving the path lets
        // onActivityResult find the photo after the activity is recreated.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled capture adds nothing, and photoPath still holds the unused name until the
        // next capture.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO) {
                // The thumbnail comes from ImageUtils.getSmallBitmap, while the upload list keeps
                // the file at its path on disk.
                Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                // Logs only whether decoding returned null; the thumbnail view is added either
                // way.
                LogUtils.debug(TAG, (bitmap == null) + "");
                addImg(bitmap);
                File file = new File(photoPath);
                files.add(file);
            }
        }
    }

    private void addImg(Bitmap bitmap) {
        ImageView img = new ImageView(this);
        img.setImageBitmap(bitmap);

        // A 100dp square with 10dp margins on every side, so each thumbnail takes 120dp along
        // photo_content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));

        int margin = ConvertUtils.dp2px(10);
        params.setMargins(margin, margin, margin, margin);
        // CENTER_CROP fills the square and crops off whatever extends past it, instead of
        // letterboxing.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo_content.addView(img, params);

    }




}
