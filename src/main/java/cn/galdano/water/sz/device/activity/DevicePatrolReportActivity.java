/*
 * Collects a device patrol report. initData passes the order from the launching intent's "bundle"
 * extra to the presenter. takePhoto starts the camera, which writes to a timestamped file under
 * Constant.photo_path, and onActivityResult adds each returned photo as a thumbnail in
 * photo_content and as a file in files. Tapping report copies the form fields into a
 * DevicePatrolReport and hands it, with every file taken so far, to the presenter. photoPath is
 * the state shared between the camera launch and its result, so it is saved and restored with the
 * instance state.
 */
package cn.galdano.water.sz.device.activity;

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
import cn.galdano.water.sz.device.contract.DevicePatrolReportContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.sz.device.entity.DevicePatrolReport;
import cn.galdano.water.sz.device.presenter.DevicePatrolReportPresenter;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DevicePatrolReportActivity extends BaseActivity<DevicePatrolReportPresenter> implements View.OnClickListener, DevicePatrolReportContract.View {
    private static final String TAG = "DevicePatrolReportActivity";
    ImageView back;
    EditText PatrolDeviceSN;
    EditText PatrolDeviceName;
    EditText PatrolDeviceDepart;
    EditText PatrolDeviceCatalog;
    EditText PatrolDeviceMan;
    EditText PatrolDeviceTel;
    EditText QuestionMemo;
    ImageView add_pic;
    LinearLayout photo_content;
    TextView report;

    /**
     * Request code that onActivityResult matches to recognise the camera's result.
     */
    private final int TAKE_PHOTO = 111;
    /**
     * Photos taken so far, in capture order; it grows by one per successful capture and is not
     * cleared here, so each report call sends the whole list.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Path of the file the camera is currently writing to; set before the camera starts and read
     * when its result comes back.
     */
    private String photoPath;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_patrol_report;
    }

    @Override
    public void start() {

    }

    @Override
    public void initData() {
        // The order arrives inside a nested bundle extra; without that bundle the presenter is
        // given no order.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return;
        }
        DevicePatrolOrder order = bundle.getParcelable("order");
        mPresenter.setOrder(order);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DevicePatrolReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        add_pic.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_pic:
                takePhoto();
                break;
            case R.id.report:
                report();
                break;
        }
    }

    /**
     * Builds the report from the current text of each field, empty strings included, plus the user
     * id stored as a string in shared preferences and parsed to an int.
     */
    private void report() {
        DevicePatrolReport report = new DevicePatrolReport();
        report.setPatrolDeviceSN(PatrolDeviceSN.getText().toString());
        report.setPatrolDeviceCatalog(PatrolDeviceCatalog.getText().toString());
        report.setPatrolDeviceDepart(PatrolDeviceDepart.getText().toString());
        report.setPatrolDeviceTel(PatrolDeviceTel.getText().toString());
        report.setQuestionMemo(QuestionMemo.getText().toString());
        report.setPatrolDeviceMan(PatrolDeviceMan.getText().toString());
        report.setPatrolDeviceName(PatrolDeviceName.getText().toString());
        report.setUserid(Integer.parseInt(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid")));
        mPresenter.report(files, report);
    }

    private void takePhoto() {
        // Without the camera permission, the permission is requested and this click takes no
        // photo.
        if (!PermissionUtils.checkPermission(this, "android.permission.CAMERA")) {
            startRequestPermission();
        } else {
            // Creates the photo directory on first use so the camera has a place to write the
            // file.
            File file = new File(Constant.photo_path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A millisecond timestamp names each file, e.g. 1500000000000.jpg, so later photos do
            // not overwrite earlier ones.
            String picName = System.currentTimeMillis() + ".jpg";
            photoPath = Constant.photo_path + "/" + picName;
            File picFile = new File(Constant.photo_path, picName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera app writes the full image to picFile instead of
            // returning it in the intent, so the result is later found through photoPath.
            Uri uri = FileUtils.getUriForFile(picFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 321);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        // Cancelled or failed captures are ignored, so they add neither a thumbnail nor a file
        // entry.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The thumbnail is decoded from photoPath; whether it is null is only logged,
                    // and addImg runs in either case.
                    Bitmap pic = ImageUtils.getSmallBitmap(photoPath);
                    LogUtils.debug(TAG, (pic == null) + "");
                    addImg(pic);
                    // The file itself, not the bitmap, is what report later passes to the
                    // presenter.
                    File file = new File(photoPath);
                    files.add(file);
                    break;
            }
        }

    }

    /**
     * Appends a center-cropped thumbnail of 100 by 100 dp with a 10 dp margin on every side; dp2px
     * converts these sizes to pixels for the current screen density.
     */
    private void addImg(Bitmap pic) {
        ImageView img = new ImageView(this);
        img.setImageBitmap(pic);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
        int margin = ConvertUtils.dp2px(10);
        params.setMargins(margin, margin, margin, margin);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo_content.addView(img, params);
    }
}
