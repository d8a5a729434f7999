/*
 * Screen for filing a river patrol report against an order taken from the launching intent. Photos
 * are taken through the camera app and written to files under Constant.photo_path, then shown as
 * thumbnails and collected in files. On the report tap, the form fields and the stored user id are
 * copied into a RiverPatrolReport and handed to the presenter together with those photo files.
 * photoPath is the state shared between takePhoto and onActivityResult, and it is kept in the
 * saved instance state so it survives recreation while the camera app is in front.
 */
package cn.galdano.water.sz.river.activity;

import android.Manifest;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.river.contract.RiverPatrolReportContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.entity.RiverPatrolReport;
import cn.galdano.water.sz.river.presenter.RiverPatrolReportPresenter;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RiverPatrolReportActivity extends BaseActivity<RiverPatrolReportPresenter> implements View.OnClickListener , RiverPatrolReportContract.View{
    private static final String TAG = "RiverPatrolReportActivity";
    ImageView back;
    ImageView add_pic;
    LinearLayout photo_content;
    TextView report;
    EditText RiverSegment;
    EditText RiverDepart;
    EditText RiverMan;
    EditText RiverTel;
    EditText QuestionMemo;
    RadioGroup QuestionCatalog;
    /**
     * Request code that ties the camera launch in takePhoto to its result in onActivityResult.
     */
    private final int TAKE_PHOTO = 111;
    /**
     * Full path of the photo being captured. It is set before the camera opens and read back when
     * the result arrives.
     */
    private String photoPath;
    /**
     * Captured photo files in the order they were taken. Each successful capture appends one, and
     * nothing removes entries.
     */
    private List<File> files = new ArrayList<>();


    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_patrol_report;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Without the bundle no order is given to the presenter, and the screen still opens.
        if(bundle==null){
            return;
        }
        RiverPatrolOrder order = bundle.getParcelable("order");
        mPresenter.setOrder(order);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RiverPatrolReportPresenter();
        // attachView gives the presenter this view to call back through
        // RiverPatrolReportContract.View.
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        // These fields must already be bound to their views when this runs, or these calls would
        // dereference null.
        back.setOnClickListener(this);
        add_pic.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View view) {
        // The three listeners set in initView all land here and are told apart by view id.
        switch (view.getId()){
            case R.id.report:
                report();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add_pic:
                takePhoto();
                break;
            default:
                break;
        }
    }

    private void report() {
        RiverPatrolReport report = new RiverPatrolReport();
        // If no radio button is checked, getCheckedRadioButtonId returns -1, the default branch
        // runs and the category stays unset.
        switch(QuestionCatalog.getCheckedRadioButtonId()){
            case R.id.QuestionCatalog1:
                report.setQuestionCatalog("污物堆积");
                break;
            case R.id.QuestionCatalog2:
                report.setQuestionCatalog("河道侵占");
                break;
            case R.id.QuestionCatalog3:
                report.setQuestionCatalog("污水偷排");
                break;
            default: break;
        }

        report.setRiverSegment(RiverSegment.getText().toString());
        report.setRiverDepart(RiverDepart.getText().toString());
        report.setRiverMan(RiverMan.getText().toString());
        report.setRiverTel(RiverTel.getText().toString());
        report.setQuestionMemo(QuestionMemo.getText().toString());
        // The user id is stored as a string in shared preferences, so it must hold a decimal
        // integer for parseInt to succeed.
        report.setUserid(Integer.parseInt(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid")));
        // Every photo taken so far on this screen goes with the report.
        mPresenter.report(files, report);
    }

    /**
     * 选择并跳转照相页面
     */
    private void takePhoto() {
        // When the camera permission is missing, this tap only requests it. The camera opens on a
        // later tap once the permission is granted.
        if(!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)){
            startRequestPermission();
        }else{
            File file = new File(Constant.photo_path);
            // The directory is created on first use. If that fails, a toast is shown and nothing
            // is recorded or launched.
            if(!file.exists()){
                if(!file.mkdirs()){
                    ToastUtils.showToast("无法创建照片目录");
                    return;
                }
            }
            //文件名（全路径名= 文件目录 + 拍照id + jpg）
            String photoId = System.currentTimeMillis() + ".jpg";
            //照片存放全路径
            photoPath = Constant.photo_path + "/" + photoId;
            // Same file as photoPath, built as a File so it can be turned into a URI for the
            // camera app.
            File mPhotoFile = new File(Constant.photo_path, photoId);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //通过uri将相机与应用联系到一起
            Uri uri = FileUtils.getUriForFile(mPhotoFile);
            // EXTRA_OUTPUT makes the camera app write the image to this URI, so the result intent
            // carries no image and the file is read back from photoPath.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    /**
     * 开启运行时权限
     */
    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 321);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be destroyed while the camera app is showing, so the pending path is
        // saved to be restored below.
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
        // A cancelled capture adds no thumbnail and no file.
        if(resultCode==RESULT_OK) {
            if (requestCode == TAKE_PHOTO){
                // This bitmap is only for the on-screen thumbnail. The file at photoPath is what
                // is collected for upload.
                Bitmap bm = ImageUtils.getSmallBitmap(photoPath);
                LogUtils.debug(TAG, (bm==null) + "");
                addImg(bm);

                File f = new File(photoPath);
                files.add(f);
            }
        }
    }

    /**
     * 根据bitmap图片添加img
     * @param bm
     */
    private void addImg(Bitmap bm) {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bm);
        // Each thumbnail is a 100 dp square with 10 dp margins on all sides, converted to pixels
        // by ConvertUtils.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
        int margin = ConvertUtils.dp2px(10);
        params.setMargins(margin, margin, margin, margin);
        // CENTER_CROP fills the square and crops the longer side of the photo.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Thumbnails are appended in capture order, so their order matches the files list.
        photo_content.addView(imageView,params);
    }




}
