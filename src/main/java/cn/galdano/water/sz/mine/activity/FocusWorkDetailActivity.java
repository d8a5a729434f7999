/*
 * Shows one work order's details and lets the user attach completion photos and a remark, then
 * submit them. initData reads the order id from the intent and asks the presenter to load it, and
 * showData fills the text views. showData also hides sections by the order's situation type and
 * builds server URLs for the problem photos shown in picture_rv. Completion photos come from the
 * camera or the gallery through onActivityResult: each is shrunk, written to a new JPEG by
 * getFile, and added both to bitmapList for display and to files for upload. Submitting checks the
 * remark and photo count, asks for confirmation, then hands the order id, remark and files to the
 * presenter; reportSuccess sets result 1 and closes the screen.
 */
package cn.galdano.water.sz.mine.activity;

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

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.facilityoperation.activity.ListTakePhotoAdapter;
import cn.galdano.water.sz.facilityoperation.activity.ShowPhotoAdapter;
import cn.galdano.water.sz.mine.contract.FocusWorkDetailContract;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.sz.mine.presenter.FocusWorkDetailPresenter;
import cn.galdano.water.sz.onlinemonitor.activity.TakePhotoDialog;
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

public class FocusWorkDetailActivity extends BaseActivity<FocusWorkDetailPresenter> implements View.OnClickListener, FocusWorkDetailContract.View {
    private static String TAG = "FocusWorkDetailActivity";
    ImageView back;
    TextView number_tv;
    TextView name_tv;
    TextView level_tv;
    TextView time_tv;
    TextView watername_tv;
    LinearLayout deviceInfo_ll;
    TextView devicename_tv;
    TextView facilityename_tv;
    TextView description_tv;
    TextView target_tv;
    TextView value_tv;
    EditText complete_remark_et;
    RecyclerView picture_rv;
    RecyclerView complete_pics_rv;

    LinearLayout value_ll;
    LinearLayout problemPic_ll;
    TextView range_tv;
    Button submit;
    RelativeLayout layout;

    private ShowPhotoAdapter adapter;
    private ListTakePhotoAdapter photoAdapter;

    /**
     * Where the current photo lives: set by takephoto before the camera starts, or from the
     * gallery row in onActivityResult, which reads it back; it survives recreation through the
     * saved instance state.
     */
    private String photoPath;

    /**
     * Full URLs of the order's problem photos, filled by showData and displayed by adapter in
     * picture_rv.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Thumbnails shown in complete_pics_rv. The add-photo tile always stays as the last element,
     * so entry i for any i below size - 1 is the bitmap of files.get(i).
     */
    private List<Bitmap> bitmapList;

    /**
     * Request codes that onActivityResult switches on to tell a camera capture from a gallery
     * pick.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;

    /**
     * Upload files, kept in the same order as the photo bitmaps; submission is refused while this
     * is empty.
     */
    private List<File> files = new ArrayList<>();
    private String completeRemark = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_focus_work_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FocusWorkDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // An intent without the extra loads id 0. initPhotoAdapter reads bitmapList, so the list
        // must be created here before initView builds the adapters.
        int id = getIntent().getIntExtra("id", 0);
        mPresenter.loadData(id);

        bitmapList = new ArrayList<>();
        // The add tile is the only element at first; every photo is later inserted in front of it.
        Bitmap addBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        bitmapList.add(addBitmap);
    }

    @Override
    public void initView() {
        ContentUtils.controlKeyboardLayout(layout, submit);

        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        number_tv.setSelected(true);
        name_tv.setSelected(true);

        initPhotoAdapter();
        initPhotoRecyclerView();
    }

    private void initPhotoRecyclerView() {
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
        // Removing the same index from both lists keeps them in step, because both grow by one per
        // photo in the same order: deleting position 1 of [p0, p1, add] with files [f0, f1] leaves
        // [p0, add] and [f0].
        photoAdapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                bitmapList.remove(position);
                files.remove(position);
                photoAdapter.setDatas(getContext(), bitmapList);
            }
        });
        photoAdapter.setDatas(getContext(), bitmapList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_tv:
                // Prefixing an empty string turns the Editable into a String. Only an exactly
                // empty remark is refused, so a remark of spaces passes this check.
                completeRemark = "" + complete_remark_et.getText();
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
     * Choice 1 opens the camera and choice 2 the gallery, each only when its permission is already
     * granted; otherwise a permission request is made instead of opening anything.
     */
    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int which) {
                switch (which) {
                    case 1:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            takephoto();
                        } else {
                            PermissionUtils.requestCameraPermission(FocusWorkDetailActivity.this);
                        }
                        break;
                    case 2:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else {
                            PermissionUtils.requestCameraPermission(FocusWorkDetailActivity.this);
                        }
                        break;
                }
            }
        });
        dialog.show();
        setDialogSize(dialog);
    }

    public void setDialogSize(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // Dialog width is 90% of the screen width, truncated to an int: a 1080-pixel-wide display
        // gives 972.
        double width = dm.widthPixels * 0.9;
        attributes.width = (int) width;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 打开系统相机
     */
    public void takephoto() {
        // Creates the photo directory if absent, then names the file after the current millisecond
        // so each capture gets a file of its own.
        File file = new File(Constant.photo_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + fileName;
        File photo = new File(Constant.photo_path, fileName);
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size image to this file rather than return
        // it in the result intent, which is why photoPath must be remembered until the result
        // arrives.
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(photo));
        LogUtils.debug(TAG, "takephoto():file:" + photo);
        startActivityForResult(takePhoto, TAKE_PHOTO);
    }

    /**
     * 打开本地相册
     */
    private void choosePhoto() {
        // The pick returns a content URI, not a file path; onActivityResult resolves it through
        // the media store.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can push this activity out of memory; without saving photoPath, the
        // recreated activity would not know where the capture was written.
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
        // Cancelled or failed captures and picks change nothing.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The camera wrote to photoPath, so the scaled-down bitmap is read from there;
                    // getFile then re-encodes it into a separate file, and that copy is the one
                    // uploaded.
                    bitmap = ImageUtils.getSmallBitmap(photoPath);
                    // A photo whose file cannot be written is not shown.
                    File file = getFile(bitmap);
                    if (file == null) {
                        break;
                    }
                    // Inserting at size - 1 keeps the add tile last: with [p0, add] the new photo
                    // lands at index 1, giving [p0, p1, add], matching its index 1 in files.
                    bitmapList.add(bitmapList.size() - 1, bitmap);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    files.add(file);
                    break;
                case CHOOSE_PHOTO:
                    // The picked content URI is resolved to a file path through its DATA column. A
                    // null URI throws NullPointerException; no cursor or no path adds nothing.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(Objects.requireNonNull(uri), proj, null, null, null);
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(proj[0]);
                    if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    // photoPath now holds the gallery image's path. The picked file itself is not
                    // uploaded, only the re-encoded copy that getFile writes.
                    photoPath = cursor.getString(columnIndex);
                    cursor.close();
                    bitmap = ImageUtils.getSmallBitmap(photoPath);
                    File chosenFile = getFile(bitmap);
                    if (chosenFile == null) {
                        break;
                    }
                    bitmapList.add(bitmapList.size() - 1, bitmap);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    files.add(chosenFile);
                    break;
            }
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 into a new timestamp-named file under
     * Constant.photo_path. On any exception the stack trace is printed and null is returned.
     */
    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(Constant.photo_path + "/" + fileName);
        FileOutputStream fileOutputStream = null;
        try {
            // createNewFile's result is not checked; FileOutputStream creates or truncates the
            // file either way.
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
            // Copies the encoded bytes into the file in 100 KiB chunks until read returns -1.
            byte[] buffer = new byte[100 * 1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return file;
    }

    private void report() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle("确定提交数据").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                // Runs only after the user confirms. The id comes from the order the presenter
                // loaded, and completeRemark is the value checked in onClick; both are set before
                // reportPic is called with files.
                mPresenter.setIds(mPresenter.getData().getOrder_description().getId());
                mPresenter.setComplete_remark(completeRemark);
                mPresenter.reportPic(files);
            }
        }).show();
    }

    @Override
    protected void start() {

    }

    @Override
    public void showData(OrderInfo orderInfo) {
        number_tv.setText(orderInfo.getOrder_description().getCode());
        name_tv.setText(orderInfo.getOrder_description().getName());
        // Level 1 shows the first label; any other level shows the second.
        if (orderInfo.getOrder_description().getLevel() == 1) {
            level_tv.setText("一般");
        } else level_tv.setText("加急");
        time_tv.setText(orderInfo.getOrder_description().getCreatetime());
        watername_tv.setText(orderInfo.getOrder_detail().getWater_name());
        // Only situation type 3 keeps the device block. The description comes from
        // situation_remark for types 1 and 4, from the order description for types 5 and 7, and
        // from explain for all others.
        if (orderInfo.getOrder_description().getSituation_type_id() == 3) {
            devicename_tv.setText(orderInfo.getOrder_detail().getDevice_name());
            facilityename_tv.setText(orderInfo.getOrder_detail().getFacility_name());
        } else {
            deviceInfo_ll.setVisibility(View.GONE);
        }
        if (orderInfo.getOrder_description().getSituation_type_id() == 1 || orderInfo.getOrder_description().getSituation_type_id() == 4) {
            description_tv.setText(orderInfo.getOrder_detail().getSituation_remark());
        } else if (orderInfo.getOrder_description().getSituation_type_id() == 5 || orderInfo.getOrder_description().getSituation_type_id() == 7) {
            description_tv.setText(orderInfo.getOrder_description().getDescription());
        } else description_tv.setText(orderInfo.getOrder_detail().getExplain());
        // Type 2 shows the monitored value block and hides problem photos, with the range written
        // as lower-upper, e.g. limits 6 and 9 give 6-9. Every other type hides the value block and
        // takes photos from pics for type 3, shows none for type 5, and uses situation_pics
        // otherwise.
        if (orderInfo.getOrder_description().getSituation_type_id() == 2) {
            problemPic_ll.setVisibility(View.GONE);
            target_tv.setText(orderInfo.getOrder_detail().getMonitor_index_name());
            value_tv.setText("" + orderInfo.getOrder_detail().getWarning_indicator_value());
            range_tv.setText(orderInfo.getOrder_detail().getMonitor_lower_limit() + "-" + orderInfo.getOrder_detail().getMonitor_upper_limit());
        } else {
            value_ll.setVisibility(View.GONE);
            if (orderInfo.getOrder_description().getSituation_type_id() == 3) {
                if (orderInfo.getOrder_detail().getPics() != null) {
                    // The photo field is parsed by dropping its first and last characters,
                    // splitting on commas, and dropping each piece's first and last characters:
                    // ["a.jpg","b.jpg"] yields a.jpg and b.jpg, each appended as a showpic
                    // filename on the configured server. The empty piece from [] is skipped.
                    String[] split = orderInfo.getOrder_detail().getPics().substring(1, orderInfo.getOrder_detail().getPics().length() - 1).split(",");
                    for (String s : split) {
                        if (s.isEmpty()) continue;
                        list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + s.substring(1, s.length() - 1));
                    }
                }
            } else if (orderInfo.getOrder_description().getSituation_type_id() == 5) {
                problemPic_ll.setVisibility(View.GONE);
            } else {
                if (orderInfo.getOrder_detail().getSituation_pics() != null) {
                    String[] split = orderInfo.getOrder_detail().getSituation_pics().substring(1, orderInfo.getOrder_detail().getSituation_pics().length() - 1).split(",");
                    for (String s : split) {
                        if (s.isEmpty()) continue;
                        list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + s.substring(1, s.length() - 1));
                    }
                }
            }
        }
        adapter.setDatas(getContext(), list);
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上传成功");
        setResult(1);
        finish();
    }
}
