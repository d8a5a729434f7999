/*
 * Collects repair photos from the camera or the gallery and shows them in a two-column grid. The
 * grid's list holds the photo bitmaps followed by one "add" tile, and a parallel file list holds
 * the matching image files. Tapping the add tile opens a dialog whose choice launches either a
 * capture or a pick activity. onActivityResult then downscales the new image, inserts it in front
 * of the add tile and records its file. The path of a pending capture is kept across
 * instance-state saves because the result handler reads it.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import cn.galdano.water.facilityoperation.activity.TakePhotoDialog;

import android.app.Activity;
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
import android.widget.Button;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PictureFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Assigned by the generated view binding, so it is null until binding has run.
     */
    RecyclerView pic_rv;
    Button submit_tv;

    /**
     * Request code that onActivityResult uses to tell a camera result apart from a gallery result.
     */
    private final int TAKE_PHOTO = 111;

    private final int CHOOSE_PHOTO = 222;

    private ListTakePhotoAdapter adapter;
    /**
     * Path of the capture in progress, or of the last gallery pick; the TAKE_PHOTO branch of
     * onActivityResult reads it back.
     */
    private String photoPath;
    private static String TAG = PictureFragment.class.getSimpleName();

    /**
     * Bitmaps shown in the grid; the last element is always the "add" tile, and photos sit in
     * front of it.
     */
    private List<Bitmap> infos;


    /**
     * Image files in the same order as the photo bitmaps in infos, without an entry for the add
     * tile, so files index i matches infos index i.
     */
    private List<File> files = new ArrayList<>();

    @Override
    protected void initData() {
        // Starts the grid with only the add tile, so a fresh screen shows one cell.
        infos = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        infos.add(bitmap);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // The adapter is built before the RecyclerView is set up, because initPhotoRecyclerView
        // attaches whatever is in the adapter field and would otherwise attach null.
        submit_tv.setOnClickListener(this);
        initPhotoAdapter();
        initPhotoRecyclerView();

    }

    private void initPhotoRecyclerView() {
        pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        pic_rv.setAdapter(adapter);
    }


    private void initPhotoAdapter() {
        adapter = new ListTakePhotoAdapter(getContext());
        adapter.setOnAddClickListener(new ListTakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                showTakePhotoDialog();
            }
        });
        adapter.setOnClickListener(new ListTakePhotoAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {

            }
        });

        // A delete removes the same position from both lists, which keeps them aligned only
        // because every insert also adds to both at matching indexes.
        adapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                infos.remove(position);
                files.remove(position);
                // Re-sends the shortened list so the grid redraws without the removed photo.
                adapter.setDatas(getContext(), infos);
            }
        });
        adapter.setDatas(getContext(), infos);
    }


    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int what) {
                // The dialog reports 1 for the camera and 2 for the gallery; each path checks its
                // permission first and asks for it instead of launching when it is missing.
                switch (what) {
                    case 1:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            PermissionUtils.requestCameraPermission(getActivity());
                        }

                        break;
                    case 2:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            PermissionUtils.requestCameraPermission(getActivity());
                        }
                        break;
                }
            }
        });
        dialog.show();
        setDialogSize(dialog);
    }


    /**
     * Makes the dialog 90% of the screen width, for example 972 px on a 1080 px wide screen;
     * showTakePhotoDialog calls it right after show().
     */
    public void setDialogSize(Dialog dialog) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        dialog.getWindow().setAttributes(params);
    }


    //启动相机的意图
    public void takephoto() {
        // Creates the photo directory on first use so the camera app has somewhere to write.
        File dir = new File(Constant.photo_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp gives each capture its own file name.
        String photoName = System.currentTimeMillis() + ".jpg";
        // Stored before launching so the result handler knows which file the camera wrote.
        photoPath = Constant.photo_path + "/" + photoName;
        File file = new File(Constant.photo_path, photoName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size image to this URI instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);
    }


    //选择相册的意图
    private void choosePhoto() {
        // Opens the system picker limited to images in external media storage.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture path if the fragment is recreated while the camera activity is
        // in front.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; on first creation photoPath stays null until
        // a capture or pick sets it.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves both lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO: {
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    // Inserts at size minus one, so the add tile stays last: with the list [add]
                    // the photo goes to index 0, giving [photo, add].
                    infos.add(infos.size() - 1, bitmap);
                    adapter.setDatas(getContext(), infos);
                    // The adapter is attached again after the data update, which redraws the grid.
                    pic_rv.setAdapter(adapter);
                    File file = new File(photoPath);
                    files.add(file);
                    break;
                }
                case CHOOSE_PHOTO: {
                    Uri selectedImage = data.getData();
                    // Asks the media store for the file-system path of the picked image rather
                    // than reading through the content URI.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = Objects.requireNonNull(getActivity()).getContentResolver().query(Objects.requireNonNull(selectedImage), filePathColumns, null, null, null);
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumns[0]);
                    // Gives up without changing either list when the cursor is null, lacks the
                    // path column, is empty or holds an empty path, closing the cursor first when
                    // there is one.
                    if (columnIndex < 0 || !c.moveToFirst() || TextUtils.isEmpty(c.getString(columnIndex))) {
                        if (c != null) {
                            c.close();
                        }
                        break;
                    }
                    // The gallery path replaces photoPath, so it no longer points at the last
                    // capture.
                    photoPath = c.getString(columnIndex);
                    c.close();
                    // From here it follows the capture branch: downscaled bitmap inserted before
                    // the add tile, file appended to the parallel list.
                    Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                    infos.add(infos.size() - 1, bitmap);
                    adapter.setDatas(getContext(), infos);
                    pic_rv.setAdapter(adapter);
                    File file = new File(photoPath);

                    files.add(file);
                    break;
                }
            }
        }
    }


    @Override
    public int setLayoutResource() {
        return R.layout.fragment_repair_pic;
    }

    @Override
    protected void start() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv:
                // Submitting only logs each collected file path.
                for (int i = 0; i < files.size(); i++) {
                    LogUtils.debug(TAG, files.get(i).toString());
                }
                break;
            default:
                break;
        }
    }
}
