/*
 * Shows one work order passed in through the intent and lets the user attach photos and a
 * completion remark, then hands them to the presenter for upload. initData reads the order and
 * seeds the photo grid with a single add-picture bitmap, and initView fills the text fields and
 * picks the sections to show from the order's situation type id. Photos come back through
 * onActivityResult. Each is downscaled, saved again as a JPEG under Constant.photo_path, and then
 * appended to bitmapList and files in matching order. Submitting needs a remark and at least one
 * file, asks for confirmation, and on success reportSuccess returns result 1 and closes the
 * screen.
 */
package cn.galdano.water.facilityoperation.activity;

import android.Manifest;
import android.app.Activity;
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
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.facilityoperation.contract.TodoWorkDetailContract;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.facilityoperation.presenter.TodoWorkDetailPresenter;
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

public class TodoWorkDetailActivity extends BaseActivity<TodoWorkDetailPresenter> implements View.OnClickListener, TodoWorkDetailContract.View {

    private static String TAG = TodoWorkDetailActivity.class.getSimpleName();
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
    TextView range_tv;
    EditText complete_remark_et;
    RecyclerView picture_rv;
    RecyclerView complete_pics_rv;

    LinearLayout value_ll;
    LinearLayout problemPic_ll;

    Button submit;

    /**
     * URLs of the order's existing pictures, filled in initView and shown read-only in picture_rv.
     */
    private List<String> list = new ArrayList<>();
    private ShowPhotoAdapter adapter;
    private ListTakePhotoAdapter photoAdapter;
    /**
     * Request codes that tell the camera result and the gallery result apart in onActivityResult.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * Path the camera writes to. It is saved in onSaveInstanceState so it survives the activity
     * being recreated while the camera app is in front.
     */
    private String photoPath;
    /**
     * Thumbnails for complete_pics_rv, ending with the add-picture bitmap from initData. New
     * photos are inserted at size-1 so that bitmap stays last.
     */
    private List<Bitmap> bitmapList;
    /**
     * Saved JPEGs to upload, in the same order as the photos in bitmapList. Submit refuses while
     * this is empty.
     */
    private List<File> files = new ArrayList<>();
    private OrderInfo info;
    /**
     * Captured from the edit text on submit and read later by the confirm dialog callback.
     */
    private String completeRemark = "";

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
    public int setLayoutResource() {
        return R.layout.activity_todo_work_detail;
    }

    @Override
    protected void start() {
    }

    @Override
    public void initData() {
        // The order arrives under the "infos_data" extra; initView dereferences it with no null
        // check, so the caller must supply it.
        info = getIntent().getParcelableExtra("infos_data");
        bitmapList = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
        bitmapList.add(bitmap);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        number_tv.setSelected(true);
        name_tv.setSelected(true);
        number_tv.setText(info.getOrder_description().getCode());
        name_tv.setText(info.getOrder_description().getName());
        // Level 1 gets one label; every other level value gets the other.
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

        // The description source depends on type: 1 or 4 read the situation remark, 5 reads the
        // order description, and all others read the explain text.
        if (info.getOrder_description().getSituation_type_id() == 1 || info.getOrder_description().getSituation_type_id() == 4) {
            description_tv.setText(info.getOrder_detail().getSituation_remark());
        } else {
            if (info.getOrder_description().getSituation_type_id() == 5) {
                description_tv.setText(info.getOrder_description().getDescription());
            } else {
                description_tv.setText(info.getOrder_detail().getExplain());
            }
        }
        // Type 2 is a monitoring warning. It hides the problem pictures and shows the indicator
        // name, its value, and the range as "lower-upper".
        if (info.getOrder_description().getSituation_type_id() == 2) {
            problemPic_ll.setVisibility(View.GONE);
            target_tv.setText(info.getOrder_detail().getMonitor_index_name());
            value_tv.setText(info.getOrder_detail().getWarning_indicator_value() + "");
            range_tv.setText(info.getOrder_detail().getMonitor_lower_limit() + "-" + info.getOrder_detail().getMonitor_upper_limit());
        } else {
            value_ll.setVisibility(View.GONE);
            // Pictures come from getPics for type 3, are hidden for type 5, and come from
            // getSituation_pics for the rest.
            if (info.getOrder_description().getSituation_type_id() == 3) {
                if (info.getOrder_detail().getPics() != null) {
                    if (!"".equals(info.getOrder_detail().getPics())) {
                        String str = info.getOrder_detail().getPics();
                        // Strips the outer characters, splits on commas, then strips each piece's
                        // outer characters. For example, ["a.jpg","b.jpg"] gives "a.jpg","b.jpg",
                        // then a.jpg, and finally server + "/tools/showpic?filename=a.jpg".
                        String pic = str.substring(1, str.length() - 1);
                        String[] split = pic.split(",");
                        for (String s : split) {
                            // For "[]" the inner text is empty and split returns one empty piece,
                            // which this check skips, so the list stays empty.
                            if (!s.equals("")) {
                                list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + s.substring(1, s.length() - 1));
                            }
                        }
                    }
                }
            } else if (info.getOrder_description().getSituation_type_id() == 5) {
                problemPic_ll.setVisibility(View.GONE);
            } else {
                if (info.getOrder_detail().getSituation_pics() != null && !"".equals(info.getOrder_detail().getSituation_pics())) {
                    String str = info.getOrder_detail().getSituation_pics();
                    String pic = str.substring(1, str.length() - 1);
                    String[] split = pic.split(",");
                    for (String s : split) {
                        if (!s.equals("")) {
                            list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + s.substring(1, s.length() - 1));
                        }
                    }
                }
            }
        }
        // Adapters are built first because initPhotoRecyclerView attaches them; reversing the
        // order would attach null adapters.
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
        //加载照片的adapter
        adapter = new ShowPhotoAdapter(getContext());
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                adapter.showPhoto(position);
            }
        });
        adapter.setDatas(getContext(), list);

        //添加照片的adapter
        photoAdapter = new ListTakePhotoAdapter(getContext());
        photoAdapter.setOnAddClickListener(new ListTakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                showTakePhotoDialog();
            }
        });
        // The same index is removed from both lists. The indices line up because each photo enters
        // both lists together and the add-picture bitmap sits after them.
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
                // Concatenating with "" turns the Editable into a String.
                completeRemark = complete_remark_et.getText() + "";
                // The remark is checked before the photos, so only the first missing item is
                // reported.
                if ("".equals(completeRemark)) {
                    ToastUtils.showToast("请输入处理说明");
                } else if (files.size() == 0) {
                    ToastUtils.showToast("请添加照片");
                } else {
                    report();
                }

                break;
            default:
                break;
        }
    }

    public void showTakePhotoDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getContext());
        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int index) {
                // Choice 1 opens the camera and 2 opens the gallery, each only when its permission
                // is already granted; otherwise a permission request is made and nothing is
                // opened.
                switch (index) {
                    case 1:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
                            takephoto(); //拍照
                        } else {
                            PermissionUtils.requestCameraPermission(TodoWorkDetailActivity.this);
                        }
                        break;
                    case 2:
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto(); //相册选图片
                        } else {
                            PermissionUtils.requestCameraPermission(TodoWorkDetailActivity.this);
                        }
                        break;
                }
            }
        });
        dialog.show();
        // Called after show, and widens the dialog window to 90% of the screen width.
        setDialogSize(dialog);
    }

    public void setDialogSize(Dialog dialog) {
        //获取屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // For example, a screen 1080 px wide gives a dialog 972 px wide.
        layoutParams.width = (int) (metrics.widthPixels * 0.9); //宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(layoutParams);
    }

    public void takephoto() {
        // Creates the photo directory if needed and names the file with the current time in
        // milliseconds. The camera writes the full image to that file through the URI, and
        // photoPath records where to read it back.
        File dirs = new File(Constant.photo_path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        String photoName = System.currentTimeMillis() + ".jpg";// 照片命名
        photoPath = Constant.photo_path + "/" + photoName;
        File file = new File(Constant.photo_path, photoName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", photoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photo_path");
    }

    private void choosePhoto() {
        // Opens a picker over the external image store; the chosen item's URI comes back in the
        // result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results in either branch leave both lists unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:    //调用相机拍照
                if (resultCode == Activity.RESULT_OK) {
                    // Downscales the camera image and saves a fresh JPEG copy, so the upload uses
                    // the smaller bitmap, not the camera's file.
                    Bitmap bit = ImageUtils.getSmallBitmap(photoPath);
                    File file = getFile(bit);
                    if (file == null) {
                        ToastUtils.showToast("照片保存失败");
                        break;
                    }
                    // With only the add-picture bitmap present (size 1), the photo goes in at
                    // index 0, giving [photo, add].
                    bitmapList.add(bitmapList.size() - 1, bit);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    files.add(file);
                }
                break;
            case CHOOSE_PHOTO:  //打开相册
                if (resultCode == Activity.RESULT_OK) {
                    //解析相册返回的数据
                    Uri selectedImage = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // Resolves the picked URI to a file path through the DATA column.
                    Cursor c = getContentResolver().query(Objects.requireNonNull(selectedImage), filePathColumns, null, null, null);
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumns[0]);
                    // A null cursor, a missing column, no row or an empty path closes the cursor
                    // and ignores the pick without a message.
                    if (columnIndex < 0 || !c.moveToFirst() || TextUtils.isEmpty(c.getString(columnIndex))) {
                        if (c != null) {
                            c.close();
                        }
                        break;
                    }
                    photoPath = c.getString(columnIndex);
                    c.close();
                    Bitmap bit = ImageUtils.getSmallBitmap(photoPath);
                    File file = getFile(bit);
                    if (file == null) {
                        ToastUtils.showToast("照片保存失败");
                        break;
                    }
                    bitmapList.add(bitmapList.size() - 1, bit);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    files.add(file);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then copies the bytes in 100 KB
     * chunks to a new time-named file in the photo directory. Any exception returns null, and both
     * callers then show a toast and skip adding the photo.
     */
    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String photoName = System.currentTimeMillis() + ".jpg";
        File file = new File(Constant.photo_path + "/" + photoName);
        new File(Constant.photo_path).mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    private void report() {
        // The presenter receives the order id and remark before reportPic, so they must be set
        // first; nothing is sent unless the user confirms.
        new ConfirmDialog(getContext())
                .setTitle("确定提交数据")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        mPresenter.setIds(info.getOrder_description().getId());
                        mPresenter.setComplete_remark(completeRemark);
                        mPresenter.reportPic(files);
                    }
                }).show();
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上传成功");
        // Result code 1 tells the starting activity that the order was submitted.
        setResult(1);
        finish();
    }
}
