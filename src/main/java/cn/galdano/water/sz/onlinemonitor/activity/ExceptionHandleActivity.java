/*
 * Runs a screen where the user collects photos by camera capture or gallery pick and sees them in
 * two two-column grids. picInfo holds the bitmaps the adapter draws, with the add image from
 * initData kept after the photos, and files holds a File for each photo at the same index. Tapping
 * the add tile opens TakePhotoDialog, which checks the permission for the chosen source and then
 * starts the camera or the picker. onActivityResult inserts the new bitmap before the add image,
 * appends its File and refreshes the adapter. photoPath is kept across instance-state saves so a
 * camera result can still find its file.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.Constant;
import cn.galdano.water.facilityoperation.activity.TakePhotoDialog;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExceptionHandleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;

    private static String TAG = "ExceptionHandleActivity";
    /**
     * Bitmaps in display order: added photos first, then the add-image tile appended by initData,
     * so a photo at index k matches files.get(k).
     */
    private List<Bitmap> picInfo = new ArrayList<>();
    /**
     * Path of the file the camera was told to write to, or of the last gallery pick; camera
     * results are read from this path, not from the result intent.
     */
    private String photoPath;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell
     * camera results from gallery results.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * One File per added photo, appended in the same order the bitmaps are inserted into picInfo,
     * so the two lists stay index-aligned.
     */
    private List<File> files = new ArrayList<>();
    private boolean enabled = true;

    @BindView(R.id.before_rv)
    RecyclerView before_rv;
    @BindView(R.id.after_rv)
    RecyclerView after_rv;

    private TakePhotoAdapter adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_exception_handle;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void start() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void initData() {
        // This bitmap is the tile that opens the photo dialog; it must be in picInfo before any
        // result arrives, because results insert at size() - 1.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        picInfo.add(bitmap);

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        // The adapter is built first because initPhotoRecyclerView attaches it to both grids.
        initPhotoAdapter();
        initPhotoRecyclerView();
    }

    private void initPhotoAdapter() {
        adapter = new TakePhotoAdapter(ExceptionHandleActivity.this.getContext());
        adapter.setOnAddClickListener(new TakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                // The tapped position is ignored; any tap on the add tile opens the source dialog.
                showTakePhotoDialog();
            }
        });
        adapter.setOnClickListener(new TakePhotoAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {

            }
        });
        adapter.setOnDeleteClickListener(new TakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                // The same index is removed from both lists to keep them aligned, e.g. picInfo [A,
                // B, add] and files [fA, fB] become [A, add] and [fA] after deleting 1.
                picInfo.remove(position);
                files.remove(position);

                adapter.setDatas(ExceptionHandleActivity.this.getContext(), picInfo);
            }
        });

        adapter.setDatas(this.getContext(), picInfo);
    }

    private void initPhotoRecyclerView() {

        before_rv.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        before_rv.setAdapter(adapter);

        // Both grids share this one adapter, so they always show the same list, and any change
        // shows up in both.
        after_rv.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        after_rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    public void showTakePhotoDialog() {
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(this.getContext());

        takePhotoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int flage) {
                // Flag 1 leads to the camera and flag 2 to the gallery; when the permission is
                // missing, only the request is made and no capture or pick starts in this call.
                switch (flage) {
                    case 1:
                        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            PermissionUtils.requestCameraPermission(ExceptionHandleActivity.this);
                        } else {
                            takephoto();
                        }
                        break;
                    case 2:
                        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionUtils.requestSdcardPermission(ExceptionHandleActivity.this);
                        } else {
                            choosePhoto();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        takePhotoDialog.show();
        // The width is applied after show(), on the window of the dialog that is already showing.
        setDialogSize(takePhotoDialog);
    }

    public void setDialogSize(Dialog dialog) {
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();

        // The width is 90% of the screen width, truncated, e.g. 1080 px gives 972 px; the height
        // is left unchanged.
        p.width = (int) (d.widthPixels * 0.9);

        dialog.getWindow().setAttributes(p);
    }

    public void takephoto() {
        // The photo directory is created on first use so the camera has somewhere to write the
        // file.
        File new_file = new File(Constant.photo_path);
        if (!new_file.exists()) {
            new_file.mkdirs();
        }
        // The file is named after the current time in milliseconds, e.g. 1234.jpg, and photoPath
        // is set before launch because the result handler reads it.
        String filename = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + filename;

        File file = new File(Constant.photo_path, filename);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera save the full image to this URI, built by
        // FileUtils.getUriForFile, instead of returning it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void choosePhoto() {
        // ACTION_PICK on the external images URI returns the content URI of the picked image in
        // the result's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera path if the activity is recreated while the camera is open;
        // onRestoreInstanceState reads it back.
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
        // Results other than RESULT_OK, such as a cancel, add nothing for either request code.
        if (requestCode == TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                // Inserting at size() - 1 keeps the add tile last; with an empty picInfo the index
                // would be -1 and add would throw.
                picInfo.add(picInfo.size() - 1, bitmap);
                adapter.setDatas(ExceptionHandleActivity.this.getContext(), picInfo);
                // The adapter is set again on both grids after its data is replaced.
                before_rv.setAdapter(adapter);
                after_rv.setAdapter(adapter);

                File file = new File(photoPath);
                files.add(file);
            }
        } else if (requestCode == CHOOSE_PHOTO) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // requireNonNull throws if the result carries no URI; the query asks only for the
                // DATA column, which holds the file system path.
                Cursor cursor = getContentResolver().query(Objects.requireNonNull(uri), filePathColumn, null, null, null);
                int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                // If there is no cursor, no DATA column, no row or an empty path, the cursor is
                // closed and nothing is added.
                if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                // This overwrites photoPath with the picked file's path, which the File below is
                // built from.
                photoPath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                picInfo.add(picInfo.size() - 1, bitmap);
                adapter.setDatas(ExceptionHandleActivity.this.getContext(), picInfo);
                before_rv.setAdapter(adapter);
                after_rv.setAdapter(adapter);
                File file = new File(photoPath);
                files.add(file);
            }
        }
    }
}
