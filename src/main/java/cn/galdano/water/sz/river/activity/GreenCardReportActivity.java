/*
 * Form for reporting a solution. It has text fields, a completion date chosen from a picker, and a
 * two-column grid of camera photos. The grid's bitmap list always ends with an add-picture
 * placeholder. Tapping that last cell checks the camera permission and then launches the camera
 * with a fixed output file. The file path is kept in a field that is also saved in instance state,
 * so the result handler can find the file. A successful capture inserts a bitmap before the
 * placeholder and appends the file to the presenter's file list. report() reads every field into a
 * GreenSolution and hands it, together with those files, to the presenter.
 */
package cn.galdano.water.sz.river.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.river.contract.GreenCardReportContract;
import cn.galdano.water.sz.river.entity.GreenSolution;
import cn.galdano.water.sz.river.presenter.GreenCardReportPresenter;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GreenCardReportActivity extends BaseActivity<GreenCardReportPresenter> implements View.OnClickListener, GreenCardReportContract.View {

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public final static int TAKE_PHOTO = 111;

    /**
     * Empty: this form loads nothing when it starts.
     */
    @Override
    protected void start() {

    }

    ImageView back;
    TextView report;
    EditText solutionname;
    EditText description;
    EditText chargename;
    TextView completetime;
    EditText place;
    EditText completecontent;
    RecyclerView recyclerView;
    /**
     * Grid data. The last element is always the placeholder, and captured photos sit before it in
     * capture order.
     */
    private List<Bitmap> bitmaps;
    /**
     * Target path of the most recent camera launch. onActivityResult reads it back to find the new
     * image.
     */
    private String photoPath;
    private BaseRecyclerViewAdapter<Bitmap> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new GreenCardReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        bitmaps = new ArrayList<>();
        // Seeds the list with the placeholder, so a fresh form has size 1 and one tappable cell.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        bitmaps.add(bitmap);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
        completetime.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {

        adapter = new BaseRecyclerViewAdapter<Bitmap>(this, bitmaps, R.layout.item_photo) {
            @Override
            public void bindView(ViewHolder holder, Bitmap item) {
                holder.setImageBitmap(R.id.photo, item);
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the placeholder cell opens the camera. For example, with two photos the
                // size is 3, so position 2 triggers takePhoto while positions 0 and 1 do nothing.
                if (position == bitmaps.size() - 1) {
                    takePhoto();
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                report();
                break;
            case R.id.completetime:
                chooseTime();
                break;
            default:
                break;
        }
    }

    private void chooseTime() {
        // The picker's range runs from the fixed start string up to the current minute. The
        // callback writes the chosen text straight into completetime, and report() later sends
        // that text unchanged.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                completetime.setText(time);
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动

        // Opens positioned on today's date.
        customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd"));
    }

    private void report() {

        // All values are taken as typed. Nothing is checked, so empty fields are sent as empty
        // strings, and completetime stays empty if no date was picked.
        GreenSolution greenSolution = new GreenSolution();
        greenSolution.setChargename(chargename.getText().toString());
        greenSolution.setCompletecontent(completecontent.getText().toString());
        greenSolution.setCompletetime(completetime.getText().toString());
        greenSolution.setPlace(place.getText().toString());
        greenSolution.setDescription(description.getText().toString());
        greenSolution.setSolutionname(solutionname.getText().toString());
        // The photo files come from the presenter's own list, which onActivityResult fills one
        // file per successful capture.
        mPresenter.report(mPresenter.getFiles(), greenSolution);
    }


    /**
     * Entered from the placeholder cell's click.
     */
    public void takePhoto() {

        // Without the camera permission, the permission is requested and the camera is not
        // opened, so the user has to tap the placeholder again.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            startRequestPermission();
        } else {
            // 判断照片存储目录是否存在
            File photoFileDir = new File(Constant.photo_path);
            if (!photoFileDir.exists()) {
                if (!photoFileDir.mkdirs()) {
                    // If the directory cannot be created, the tap reports it.
                    ToastUtils.showToast("无法创建照片目录");
                    return;
                }
            }

            // 照片以当前时间为名称
            String photoName = System.currentTimeMillis() + ".jpg";
            // Built from the same directory and name as outputImage below, so new File(photoPath)
            // in onActivityResult refers to exactly the file the camera was told to write.
            photoPath = Constant.photo_path + "/" + photoName;

            // 创建图片
            File outputImage = new File(Constant.photo_path, photoName);

            // 启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to this uri. The result intent is
            // then not relied on, and the image is found through photoPath instead.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(outputImage));
            startActivityForResult(intent, TAKE_PHOTO);

        }
    }


    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 321);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoPath must survive if this activity is recreated while the camera app is in front;
        // otherwise onActivityResult would decode a null path.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pending capture path before onActivityResult needs it.
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                // A cancelled or failed capture leaves both the grid and the file list untouched.
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    // Inserting at size-1 keeps the placeholder last. For example, [P] becomes [A,
                    // P] and then [A, B, P].
                    bitmaps.add(bitmaps.size() - 1, bitmap);
                    adapter.notifyDataSetChanged();

                    File outputImage = new File(photoPath);
                    // Files are appended in the same order as the bitmaps, so file i matches
                    // bitmap i. The placeholder has no file.
                    mPresenter.getFiles().add(outputImage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_green_card_report;
    }
}
