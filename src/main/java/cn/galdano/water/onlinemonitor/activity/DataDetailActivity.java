/*
 * Shows one abnormal data record, passed in the launching Intent, and lets the user attach photos
 * in a two-column grid. initData reads the record and puts the add-picture bitmap into the photo
 * list. initView then builds TakePhotoAdapter around that list. Tapping the add tile opens a
 * dialog to choose camera or gallery; either choice checks a permission and starts an activity for
 * result. onActivityResult compresses the returned image, inserts it just before the add tile and
 * appends its File to a parallel list. photoPath carries the image path across the camera round
 * trip and is kept in the saved instance state.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.Constant;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DataDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back) ImageView back;
    @BindView(R.id.name_tv) TextView name_tv;
    @BindView(R.id.datanumber_tv) TextView datanumber_tv;
    @BindView(R.id.status_tv) TextView status_tv;
    @BindView(R.id.stationnumber_tv) TextView stationnumber_tv;
    @BindView(R.id.type_tv) TextView type_tv;
    @BindView(R.id.river_tv) TextView river_tv;
    @BindView(R.id.target_tv) TextView target_tv;
    @BindView(R.id.number_tv) TextView number_tv;
    @BindView(R.id.time_tv) TextView time_tv;
    @BindView(R.id.normalnumber_tv) TextView normalnumber_tv;
    @BindView(R.id.chargeman_tv) TextView chargeman_tv;
    @BindView(R.id.phone_tv) TextView phone_tv;
    @BindView(R.id.charge_ll) LinearLayout charge_ll;
    @BindView(R.id.photo_rv) RecyclerView photo_rv;
    @BindView(R.id.description) EditText explain_et;
    @BindView(R.id.deal_ll)LinearLayout deal_ll;

    private AbnormalDataInfo info;

    private TakePhotoAdapter adapter;

    /**
     * Both request codes are matched in the switch of onActivityResult to tell a camera return
     * (111) from a gallery return (222).
     */
    private final int TAKE_PHOTO = 111;                                     //调用到系统相机app的返回码
    private final int CHOOSE_PHOTO = 222;
    private static String TAG = "DataDetailActivity";
    /**
     * Set in takephoto before the camera starts and in the gallery branch from the media query. It
     * is written to and read from the instance state under the key "photoPath".
     */
    private String photoPath;                                           //拍照或选取的照片文件的路径

    /**
     * The last entry is always the add-button bitmap, so this list holds one more entry than
     * files; picInfo[i] shows files[i] for every i below files.size().
     */
    private List<Bitmap> picInfo = new ArrayList<>();                       //简单的压缩过的图片
    private List<File> files = new ArrayList<>();                           //拍摄或选取的照片文件
    /**
     * Passed to the adapter once, in initPhotoAdapter; changing it later does not reach the
     * adapter.
     */
    private boolean photoEditable = true;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {

        // Reads the record from the "datas" extra; this is null when the extra is absent.
        info = (AbnormalDataInfo) getIntent().getParcelableExtra("datas");

        //添加图片按钮的添加
        //将其主动添加到列表里面，并作为最后一个,使其始终添加到列表的最后一个
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        // Until a photo arrives, the add tile is the only entry, so the grid shows just that tile.
        picInfo.add(bitmap);
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);

        //初始化照片适配器以及其监听
        initPhotoAdapter();

        //初始化照片视图的列表
        initPhotoRecyclerView();
    }


    /**
     * 添加照片、拍照或者从相册取照片的adapter
     */
    private void initPhotoAdapter() {
        adapter = new TakePhotoAdapter(getContext());
        //设置是否可编辑
        adapter.setPhotoEditEnable(photoEditable);
        // The clicked position is ignored; any tap on the add tile opens the same source-choice
        // dialog.
        adapter.setOnAddClickListener(new TakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                //弹出拍照上传的对话框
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
                //删除拍摄的照片
                picInfo.remove(position);
                // Removing the same index from both lists keeps them paired. Example: picInfo [a,
                // b, add] and files [fa, fb]; deleting 0 leaves [b, add] and [fb].
                files.remove(position);
                // Hands the shortened list back to the adapter so the grid redraws without the
                // deleted photo.
                adapter.setDatas(getContext(), picInfo);
            }
        });

        adapter.setDatas(getContext(), picInfo);
    }


    private void initPhotoRecyclerView() {
        // Two columns, so photos and the trailing add tile fill rows of two.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        photo_rv.setLayoutManager(mLayoutManager);
        photo_rv.setAdapter(adapter);
    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View view) {
        // Only the back button has this activity as its click listener, so it is the only id
        // handled.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * 显示图片获取的方式的选择
     */
    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int type) {
                // Type 1 means camera and type 2 means gallery; any other value does nothing. When
                // the permission check fails, this call only makes a permission request and starts
                // no capture or pick.
                switch (type) {
                    case 1:
                        //如果这个权限没有被申请
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            PermissionUtils.requestCameraPermission(DataDetailActivity.this);
                        }
                        break;

                    case 2:
                        //如果这个权限没有被申请
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            PermissionUtils.requestCameraPermission(DataDetailActivity.this);
                        }
                        break;
                }
            }
        });
        dialog.show();
        setDialogSize(dialog);
    }

    /**
     * 设置dialog大小
     */
    public void setDialogSize(Dialog dialog) {
//        获取Dialog的属性
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // Sets the dialog to 90% of the screen width, e.g. 1080 px wide gives (int)(972.0) = 972
        // px. The height is left as the dialog's layout sets it.
        params.width = (int) (dm.widthPixels * 0.9);
//        设置属性
        dialog.getWindow().setAttributes(params);
    }


    /**
     * 拍照操作,将图片路径传到此data参数中
     */
    public void takephoto() {
        //文件名
        String fileName;

        //判断文件是否存在不存在的话进行创建
        File filepath = new File(Constant.photo_path);
        // Creates the photo folder, with any missing parents, the first time it is needed.
        if (!filepath.exists()) { filepath.mkdirs(); }

        //以时间作为照片文件名
        fileName = System.currentTimeMillis() + ".jpg";
        //将路径和文件名进行拼接
        photoPath = Constant.photo_path + "/" + fileName;
        //根据路径与文件名获取文件
        File file = new File(Constant.photo_path, fileName);
        //启动系统自带的相机进行拍照
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT tells the camera app to write the full image to this URI, which points at
        // the same file as photoPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);

    }


    /**
     * 从系统相册中选取照片
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending path if the activity is recreated while the camera app is in front, so
        // the later TAKE_PHOTO result can still find the file.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    /**
     * 系统相机与系统相册返回处理,将选取到的照片路径传到此data参数中
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed returns leave both photo lists unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            //从相册选取照片后的结果反馈
            case CHOOSE_PHOTO:
                // Needs the Intent: the gallery reply carries the chosen image's content URI as
                // its data.
                Uri originalUri = data.getData();        //获得图片的uri
                //将图片的Uri转换为真实路径的字符串
                String[] proj = {MediaStore.Images.Media.DATA};
                // requireNonNull throws if the gallery reply has no URI. The query asks only for
                // the DATA column, which holds a file path.
                Cursor cursor = getContentResolver().query(Objects.requireNonNull(originalUri), proj, null, null, null);
                // A null cursor gives -1, and the || in the next line then stops before the cursor
                // is used.
                int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(proj[0]);
                // Gives up, adding nothing, when the column is missing, the result is empty or the
                // path is empty; the cursor is closed on every path out.
                if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    break;
                }
                //获取图片的真实路径
                photoPath = cursor.getString(columnIndex);
                cursor.close();
                //将图片进行压缩
                Bitmap bitmap = ImageUtils.getSmallBitmap(photoPath);
                //将选取的图片加在“添加按钮”的前面.
                picInfo.add(picInfo.size() - 1, bitmap);
                adapter.setDatas(getContext(), picInfo);

                //解决数据更新问题
                photo_rv.setAdapter(adapter);
                File imageFile = new File(photoPath);
                files.add(imageFile);
                break;

            // photoPath here was set by takephoto, or restored from the instance state after
            // recreation.
            case TAKE_PHOTO:
                //压缩拍摄的图片，因为原图太大，直接上传程序会卡主
                Bitmap bitmap1 = ImageUtils.getSmallBitmap(photoPath);
                //将拍摄的图片加在“添加按钮”的前面.
                picInfo.add(picInfo.size() - 1, bitmap1);
                adapter.setDatas(getContext(), picInfo);

                //解决数据更新问题
                photo_rv.setAdapter(adapter);
                File imageFile1 = new File(photoPath);
                files.add(imageFile1);
                break;
        }
    }

    /**
     * 设置布局文件
     */
    @Override
    public int setLayoutResource() {
        return R.layout.activity_data_detail;
    }
}
