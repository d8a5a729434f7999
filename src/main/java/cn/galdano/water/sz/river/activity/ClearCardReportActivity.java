/*
 * Lets the user fill in a report form, attach camera photos and send both through
 * ClearCardReportPresenter. The photo grid is backed by `bitmaps`, whose last entry is always the
 * add-picture placeholder; tapping that placeholder runs `takePhoto`. `takePhoto` remembers the
 * target path in `photoPath`, and `onActivityResult` reads it back. A successful capture adds a
 * scaled bitmap to the grid and the photo file to the presenter's file list. `report` copies the
 * form fields into a ClearSolution and hands it to the presenter together with that file list.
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

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.river.contract.ClearCardReportContract;
import cn.galdano.water.sz.river.entity.ClearSolution;
import cn.galdano.water.sz.river.presenter.ClearCardReportPresenter;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClearCardReportActivity extends BaseActivity<ClearCardReportPresenter> implements View.OnClickListener, ClearCardReportContract.View {


    /**
     * Request code for the camera intent; `onActivityResult` handles a result only when the code
     * matches this value and the capture succeeded.
     */
    public static final int TAKE_PHOTO = 111;



    /**
     * Photos shown in the grid, in capture order, followed by the add-picture placeholder. The
     * placeholder must stay last, because the click handler and the insert in `onActivityResult`
     * both locate it at `size() - 1`.
     */
    private List<Bitmap> bitmaps;
    /**
     * Full path of the file the camera was asked to write. It is set before the camera starts and
     * read when the result comes back.
     */
    private String photoPath;
    private BaseRecyclerViewAdapter<Bitmap> adapter;


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.solutionname)
    EditText solutionname;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.chargename)
    EditText chargename;
    @BindView(R.id.completetime)
    TextView completetime;
    @BindView(R.id.place)
    EditText place;
    @BindView(R.id.completecontent)
    EditText completecontent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;



    @Override
    public int setLayoutResource() {
        return R.layout.activity_clear_card_report;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClearCardReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void start() {

    }

    @Override
    public void initData() {
        // Seeds the list with the placeholder only, so an empty form shows a single add tile.
        // `initRecyclerView` needs this list to exist before it builds the adapter.
        bitmaps = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.add_pic);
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
        // The adapter shares the `bitmaps` list itself, so any insert into that list shows up
        // after `notifyDataSetChanged`.
        adapter = new BaseRecyclerViewAdapter<Bitmap>(this,bitmaps,R.layout.item_photo) {
            @Override
            public void bindView(ViewHolder holder, Bitmap obj) {
                holder.setImageBitmap(R.id.photo,obj);
            }
        };

        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // the last item is the "add picture" placeholder
                if(position==bitmaps.size()-1){
                    takePhoto();
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        // Two columns: one photo plus the placeholder fill a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.completetime:
                chooseTime();
                break;
            case R.id.report:
                report();
                break;
        }
    }


    private void chooseTime() {
        // The picker's range runs from a fixed start of 2010-01-01 00:00 up to the current minute,
        // and it opens on today's date. The chosen string goes straight into the completion-time
        // field, which `report` later reads as plain text.
        CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                completetime.setText(time);
            }
        },"2010-01-01 00:00",TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        picker.showSpecificTime(false);
        picker.setIsLoop(false);
        picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd"));
    }


    private void report() {
        // Every field is sent exactly as typed, with no checks; an untouched completion time sends
        // whatever text the layout gives that view.
        ClearSolution solution = new ClearSolution();
        solution.setChargename(chargename.getText().toString());
        solution.setCompletecontent(completecontent.getText().toString());
        solution.setCompletetime(completetime.getText().toString());

        solution.setPlace(place.getText().toString());
        solution.setDescription(description.getText().toString());
        solution.setSolutionname(solutionname.getText().toString());
        // The photo files travel separately from the form object, in the order the photos were
        // taken.
        mPresenter.report(mPresenter.getFiles(),solution);
    }



    public void takePhoto() {
        // Without the camera permission, this tap only requests it and no camera is opened.
        if(!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA) ){
            startRequestPermission();
        }else{
            File file = new File(Constant.photo_path);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    // If the photo directory cannot be created, the tap reports it instead of
                    // opening the camera.
                    ToastUtils.showToast("无法创建照片目录");
                    return;
                }
            }
            // Naming the file by the current millisecond keeps each capture from overwriting an
            // earlier one.
            String fileName = System.currentTimeMillis() + ".jpg";
            // Built from the same directory and name as `imageFile`, so the path read back in
            // `onActivityResult` is the file the camera wrote.
            photoPath = Constant.photo_path + "/" + fileName;
            File imageFile = new File(Constant.photo_path, fileName);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(imageFile));
            startActivityForResult(intent, TAKE_PHOTO);
        }

    }

    private void startRequestPermission() {
        // Asks only for the camera permission; the user has to tap the placeholder again
        // afterwards to actually take a photo.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},321);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is kept in the saved state so that `onActivityResult` can still find the photo
        // if the activity is recreated while the camera is in front.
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
        // A cancelled or failed capture changes nothing, so neither the grid nor the file list
        // gains an entry.
        if( resultCode == RESULT_OK&&requestCode==TAKE_PHOTO){
            Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
            // Inserting at `size() - 1` puts the photo just before the placeholder. For example,
            // `[placeholder]` becomes `[photo, placeholder]`, and a second capture gives `[photo,
            // photo2, placeholder]`.
            bitmaps.add(bitmaps.size()-1,bitmap);
            adapter.notifyDataSetChanged();

            File file = new File(photoPath);
            // Keeps the presenter's file list in step with the grid, one file per added photo, for
            // use by `report`.
            mPresenter.getFiles().add(file);
        }
    }

}
