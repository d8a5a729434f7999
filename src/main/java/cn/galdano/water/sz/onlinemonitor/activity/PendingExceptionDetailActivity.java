/*
 * Shows one pending exception work order passed in through the launching intent, and collects a
 * completion remark and photos to submit through the presenter. initView fills the header fields
 * and picks which sections to show from the order's situation type, building server picture URLs
 * for the read-only grid. The second grid lists captured photos, backed by bitmapList and files,
 * which run in parallel. Each camera or gallery photo goes into bitmapList just before the
 * trailing add-picture tile, and a re-encoded JPEG of it goes to the end of files, so index i
 * names the same photo in both. Submitting needs a non-empty remark and at least one file, then a
 * confirmation before the presenter uploads.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.facilityoperation.activity.ListTakePhotoAdapter;
import cn.galdano.water.sz.facilityoperation.activity.ShowPhotoAdapter;
import cn.galdano.water.facilityoperation.activity.TakePhotoDialog;
import cn.galdano.water.sz.facilityoperation.contract.TodoWorkDetailContract;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.sz.facilityoperation.presenter.TodoWorkDetailPresenter;
import cn.galdano.water.util.ContentUtils;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @基本功能:显示待处理异常工单的详细信息并提交处理结果
 **/
public class PendingExceptionDetailActivity extends BaseActivity<TodoWorkDetailPresenter> implements View.OnClickListener, TodoWorkDetailContract.View {
    private static String TAG = "TodoWorkDetailActivity";
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.watername_tv)
    TextView watername_tv;
    @BindView(R.id.deviceInfo_ll)
    LinearLayout deviceInfo_ll;
    @BindView(R.id.devicename_tv)
    TextView devicename_tv;
    @BindView(R.id.facilityename_tv)
    TextView facilityename_tv;
    @BindView(R.id.description_tv)
    TextView description_tv;
    @BindView(R.id.target_tv)
    TextView target_tv;
    @BindView(R.id.value_tv)
    TextView value_tv;
    @BindView(R.id.range_tv)
    TextView range_tv;
    @BindView(R.id.complete_remark_et)
    EditText complete_remark_et;
    @BindView(R.id.picture_rv)
    RecyclerView picture_rv;
    @BindView(R.id.complete_pics_rv)
    RecyclerView complete_pics_rv;
    @BindView(R.id.value_ll)
    LinearLayout value_ll;
    @BindView(R.id.problemPic_ll)
    LinearLayout problemPic_ll;
    @BindView(R.id.submit_tv)
    Button submit;
    @BindView(R.id.problemremark_ll)
    LinearLayout problemremark_ll;
    @BindView(R.id.layout)
    RelativeLayout layout;

    /**
     * Read from the "infos_data" extra in initData; initView dereferences it with no null check,
     * so the launching intent must carry it.
     */
    private OrderInfo info;
    /**
     * Shows the existing problem pictures from list; photoAdapter shows bitmapList.
     */
    private ShowPhotoAdapter adapter;
    private ListTakePhotoAdapter photoAdapter;
    /**
     * Full picture URLs built in initView before the adapter receives them.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Target file of the last camera capture or the path of the last gallery pick; saved and
     * restored with instance state so the camera result can still find the file if the activity is
     * recreated meanwhile.
     */
    private String photoPath;//照相图片路径
    /**
     * Request codes that onActivityResult switches on to tell a camera result from a gallery
     * result.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * Files to upload, one per real photo in bitmapList and in the same order; its size is the
     * photo count checked on submit.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Thumbnails shown in the photo grid; the add-picture placeholder from initData always stays
     * as the last element.
     */
    private List<Bitmap> bitmapList;//图片集合

    /**
     * Filled from the edit box on submit and handed to the presenter only after the user confirms.
     */
    private String completeRemark = "";

    @Override
    public int setLayoutResource() {
        // Set before the layout is returned so the window pans to keep the focused remark box
        // visible instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_pending_exception_detail;
    }

    /**
     * 加入到statusbarUtil中以面适配
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TodoWorkDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        info = getIntent().getParcelableExtra("infos_data");
        bitmapList = new ArrayList<>();
        // Placeholder tile for adding photos; later inserts use index size - 1 so it stays last.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        bitmapList.add(bitmap);

    }

    @Override
    public void initView() {
        ContentUtils.controlKeyboardLayout(layout, submit);

        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        number_tv.setSelected(true);
        name_tv.setSelected(true);
        number_tv.setText(info.getOrder_description().getCode());
        name_tv.setText(info.getOrder_description().getName());
        if (info.getOrder_description().getLevel() == 1) {
            level_tv.setText("一般");
        } else {
            level_tv.setText("加急");
        }
        time_tv.setText(info.getOrder_description().getCreatetime());
        watername_tv.setText(info.getOrder_detail().getWater_name());
        // Device and facility names are shown only for situation type 3; every other type hides
        // that block.
        if (info.getOrder_description().getSituation_type_id() == 3) {
            devicename_tv.setText(info.getOrder_detail().getDevice_name());
            facilityename_tv.setText(info.getOrder_detail().getFacility_name());
        } else {
            deviceInfo_ll.setVisibility(View.GONE);
        }
        // Description source by type: 1 and 4 use the situation remark, 5 the order description,
        // and any other type (2, 3, ...) the detail's explain text.
        if (info.getOrder_description().getSituation_type_id() == 1 || info.getOrder_description().getSituation_type_id() == 4) {
            description_tv.setText(info.getOrder_detail().getSituation_remark());
        } else if (info.getOrder_description().getSituation_type_id() == 5) {
            description_tv.setText(info.getOrder_description().getDescription());
        } else {
            description_tv.setText(info.getOrder_detail().getExplain());
        }
        // Type 2 shows the indicator name, its value and the range as lower limit, hyphen, upper
        // limit, and hides both the problem picture and problem remark sections; every other type
        // hides the value section instead.
        if (info.getOrder_description().getSituation_type_id() == 2) {
            problemPic_ll.setVisibility(View.GONE);
            problemremark_ll.setVisibility(View.GONE);
            target_tv.setText(info.getOrder_detail().getMonitor_index_name());
            value_tv.setText(info.getOrder_detail().getWarning_indicator_value() + "");
            range_tv.setText(info.getOrder_detail().getMonitor_lower_limit() + "-" + info.getOrder_detail().getMonitor_upper_limit());
        } else {
            value_ll.setVisibility(View.GONE);
            if (info.getOrder_description().getSituation_type_id() == 3) {
                // Pictures come as a bracketed, comma-separated list whose outer characters are
                // cut off, e.g. ["a.jpg","b.jpg"] gives "a.jpg","b.jpg", each piece loses its
                // first and last character, and a.jpg becomes server +
                // /tools/showpic?filename=a.jpg.
                if (info.getOrder_detail().getPics() != null) {
                    if (!"".equals(info.getOrder_detail().getPics())) {
                        //去掉最前面和最后面的中括号
                        String picStr = info.getOrder_detail().getPics().substring(1, info.getOrder_detail().getPics().length() - 1);
                        String spos[] = picStr.split(",");
                        for (String spo : spos) {
                            // Empty pieces are skipped; "[]" leaves an empty string that splits
                            // into one empty piece, so no URL is added.
                            if (!spo.equals("")) {
                                list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + spo.substring(1, spo.length() - 1));
                            }
                        }
                    }

                }
            } else if (info.getOrder_description().getSituation_type_id() == 5) {
                // Type 5 shows no problem pictures, so list stays empty.
                problemPic_ll.setVisibility(View.GONE);

            } else {
                // All remaining types read situation_pics in the same bracketed format.
                if (info.getOrder_detail().getSituation_pics() != null && !"".equals(info.getOrder_detail().getSituation_pics())) {
                    String picStr = info.getOrder_detail().getSituation_pics().substring(1, info.getOrder_detail().getSituation_pics().length() - 1);
                    String spos[] = picStr.split(",");
                    for (String spo : spos) {
                        if (!spo.equals("")) {
                            list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + spo.substring(1, spo.length() - 1));
                        }
                    }
                }
            }
        }
        // Adapters are created first because initPhotoRecyclerView attaches them; reversing the
        // calls would attach null adapters.
        initPhotoAdapter();
        initPhotoRecyclerView();
    }

    private void initPhotoRecyclerView() {
        // Both grids use two columns.
        picture_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        picture_rv.setAdapter(adapter);

        complete_pics_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        complete_pics_rv.setAdapter(photoAdapter);
    }

    private void initPhotoAdapter() {
        adapter = new ShowPhotoAdapter(getContext());
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                adapter.showPhoto(position);
            }
        });
        adapter.setDatas(getContext(), list);

        photoAdapter = new ListTakePhotoAdapter(getContext());
        photoAdapter.setOnAddClickListener(new ListTakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                showTakePhotoDialog();
            }
        });
        photoAdapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                // Removing the same index from both lists keeps them aligned; the adapter is then
                // refilled with the shorter bitmap list.
                bitmapList.remove(position);
                files.remove(position);
                photoAdapter.setDatas(getContext(), bitmapList);
            }
        });
        photoAdapter.setDatas(getContext(), bitmapList);
    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_tv:
                // Appending "" turns the Editable into a String; the check rejects only an empty
                // remark, so spaces alone pass.
                completeRemark = complete_remark_et.getText() + "";
                if ("".equals(completeRemark)) {
                    ToastUtils.showToast("请输入处理说明");
                } else if (files.size() == 0) {
                    ToastUtils.showToast("请添加照片");
                } else {
                    report();
                }
                break;

        }

    }

    /**
     * 弹出对话框选择照相或者相册
     */
    public void showTakePhotoDialog() {
        // Type 1 opens the camera and type 2 the gallery, but when the needed permission is not
        // yet granted only the permission request is made here and nothing is launched.
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(getContext());
        takePhotoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {

            @Override
            public void dealPhoto(int type) {
                switch (type) {
                    case 1:
                        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            PermissionUtils.requestCameraPermission(PendingExceptionDetailActivity.this);
                        } else {
                            takephoto();
                        }
                        break;
                    case 2:

                        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionUtils.requestSdcardPermission(PendingExceptionDetailActivity.this);
                        } else {
                            choosePhoto();
                        }
                        break;
                    default:
                }
            }
        });
        takePhotoDialog.show();
        setDialogSize(takePhotoDialog);
    }

    public void setDialogSize(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // Dialog width is 90% of the screen width, e.g. 1080 px wide gives 972 px.
        p.width = (int) (0.9 * dm.widthPixels);
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 调用系统照相机照相
     */
    public void takephoto() {
        // The photo directory is created on demand so the camera has somewhere to write.
        File dir = new File(Constant.photo_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // File name is the current time in milliseconds plus .jpg; photoPath keeps the full path
        // because the camera returns no image data here.
        String fileName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + fileName;
        File file = new File(Constant.photo_path, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps photoPath across recreation; onRestoreInstanceState reads it back under the same
        // key.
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
        // Results other than RESULT_OK are ignored, leaving both lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // 处理照相返回的信息，进行图片显示操作
                    Bitmap photo = ImageUtils.getSmallBitmap(photoPath);
                    // Inserting at size - 1 keeps the placeholder last, e.g. [p1, add] becomes
                    // [p1, p2, add].
                    bitmapList.add(bitmapList.size() - 1, photo);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    // The file queued for upload is a new JPEG written from the bitmap, not the
                    // camera's original file at photoPath.
                    File file = getFile(photo);
                    files.add(file);
                    break;
                case CHOOSE_PHOTO:
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The gallery returns a content URI; its DATA column is queried to get a file
                    // path for ImageUtils.
                    Cursor cursor = getContentResolver().query(Objects.requireNonNull(uri), filePathColumn, null, null, null);
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    // With no cursor, no DATA column, no row or an empty path, the cursor is
                    // closed if present and no photo is added.
                    if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    photoPath = cursor.getString(columnIndex);
                    cursor.close();
                    Bitmap photo2 = ImageUtils.getSmallBitmap(photoPath);
                    bitmapList.add(bitmapList.size() - 1, photo2);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    File file2 = getFile(photo2);
                    files.add(file2);
                    break;
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then copies the bytes in 100 KB
     * chunks into a new millisecond-named file under Constant.photo_path. A write exception is
     * printed and the File object is still returned.
     */
    public File getFile(Bitmap bm) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        String fileName = System.currentTimeMillis() + ".jpg";
        //将照片写入缓存文件中
        File imgFile = new File(Constant.photo_path + "/" + fileName);
        try (FileOutputStream fos = new FileOutputStream(imgFile)) {
            InputStream is = new ByteArrayInputStream(bos.toByteArray());
            int len = 0;
            byte[] buf = new byte[100 * 1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgFile;
    }


    /**
     * 上传工单数据
     */
    private void report() {
        // Nothing is sent until the user presses OK in the confirmation dialog.
        new ConfirmDialog(getContext()).setTitle("确定提交数据")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        // Order id and remark are set on the presenter before reportPic is called
                        // with the files.
                        mPresenter.setIds(info.getOrder_description().getId());
                        mPresenter.setComplete_remark(completeRemark);
                        mPresenter.reportPic(files);
                    }
                }).show();

    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上传成功");
        // Result code 1 is returned to the launching activity before closing.
        setResult(1);
        finish();
    }

}
