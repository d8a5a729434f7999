/*
 * Shows the details of one work order and collects a completion report made of a remark and
 * photos. initData reads the order id from the launching intent and hands it to the presenter.
 * showData, part of the view contract, fills the text views and the read-only problem-photo grid
 * from an OrderInfo. The photo grid is editable: each photo from the camera or gallery is shrunk,
 * shown in bitmapList and written to a JPEG in files, and the two lists are kept index-aligned. On
 * submit, after a confirm dialog, the presenter receives the order id, the remark and files;
 * reportSuccess then closes the screen with result code 1.
 */
package cn.galdano.water.mine.activity;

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
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.mine.contract.FocusWorkDetailContract;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.mine.presenter.FocusWorkDetailPresenter;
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
    @BindView(R.id.range_tv)
    TextView range_tv;
    @BindView(R.id.submit_tv)
    Button submit;

    /**
     * Read-only grid of problem-photo URLs held in list.
     */
    private ShowPhotoAdapter adapter;
    /**
     * Editable grid fed from bitmapList; it reports add and delete taps back to this activity.
     */
    private ListTakePhotoAdapter photoAdapter;

    /**
     * Server image URLs built in showData and shown by adapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Thumbnails of the photos taken so far, followed by one trailing add-picture placeholder that
     * stays last. Position i for a real photo matches files[i].
     */
    private List<Bitmap> bitmapList;

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;

    /**
     * Path of the last camera target or gallery pick. It is kept across recreation by
     * onSaveInstanceState, because the camera writes here while this activity may be destroyed.
     */
    private String photoPath;
    /**
     * JPEG files to upload, one for each real photo in bitmapList and in the same order.
     */
    private List<File> files = new ArrayList<>();
    private String remark = "";


    @Override
    protected void start() {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_focus_work_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FocusWorkDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the launching intent carries no "id" extra.
        int id = getIntent().getIntExtra("id", 0);
        mPresenter.loadData(id);

        // The list starts with only the add-picture placeholder, so the grid first shows just the
        // add cell. initPhotoAdapter reads this list, so initData must run before initView.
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

        // The adapters are built before the RecyclerViews are given them; the other order would
        // attach null adapters.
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
        photoAdapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int position) {
                // Removing at the same position from both lists keeps them aligned. This relies on
                // files having one entry for each real photo in bitmapList.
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
                // Concatenating with "" turns the Editable into a String. An empty remark or no
                // photos shows a toast; only when both are present does the confirm dialog open.
                remark = "" + complete_remark_et.getText();
                if ("".equals(remark))
                    ToastUtils.showToast("请输入处理说明");
                else if (files.size() == 0)
                    ToastUtils.showToast("请添加照片");
                else
                    report();
                break;
        }
    }

    public void showTakePhotoDialog() {
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(getContext());
        takePhotoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int i) {
                // 1 means the camera and 2 means the gallery. Each path runs only if its
                // permission is already granted and requests permission otherwise, so after a
                // grant the user taps again.
                switch (i) {
                    case 1:
                        //调用相机
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA))
                            takephoto();
                        else
                            PermissionUtils.requestCameraPermission(FocusWorkDetailActivity.this);
                        break;
                    case 2:
                        //调用相册
                        if (PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choosePhoto();
                        } else
                            PermissionUtils.requestCameraPermission(FocusWorkDetailActivity.this);
                        break;
                }
            }
        });
        takePhotoDialog.show();
        // Runs after show(), so the width is applied to the dialog's live window.
        setDialogSize(takePhotoDialog);
    }

    /**
     * 动态设置dialog显示范围
     */
    public void setDialogSize(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes();  //获取对话框当前的参数值
        // For example, a 1080 px wide screen gives a 972 px wide dialog. Only the width is
        // changed.
        p.width = (int) (dm.widthPixels * 0.9);    //宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p);
    }

    //拍照
    public void takephoto() {
        // The photo directory is created if missing so the camera app has a place to write.
        File file = new File(Constant.photo_path);
        if (!file.exists())
            file.mkdirs();
        // The millisecond timestamp names the file. photoPath keeps the full path, because the
        // camera returns no image data when EXTRA_OUTPUT is set and onActivityResult must read the
        // file from disk.
        String photo_name = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + photo_name;
        file = new File(Constant.photo_path, photo_name);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The File is wrapped into a content Uri by FileUtils before it is handed to the camera
        // app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug(TAG, "takephoto():file:" + file);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    //打开相册
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and the photo lists stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    Bitmap bmp = ImageUtils.getSmallBitmap(photoPath);
                    // Inserting at size()-1 keeps the placeholder last. For example, [add] becomes
                    // [photo, add], and [p1, add] becomes [p1, photo, add].
                    bitmapList.add(bitmapList.size() - 1, bmp);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    // The adapter is set again after new data to force the grid to redraw.
                    complete_pics_rv.setAdapter(photoAdapter);

                    // The shrunk bitmap, not the full camera file, is what gets saved and
                    // uploaded. If saving fails, the thumbnail is taken back out so that
                    // bitmapList and files stay aligned.
                    File file = getFile(bmp);
                    if (file != null) {
                        files.add(file);
                    } else {
                        bitmapList.remove(bmp);
                        photoAdapter.setDatas(getContext(), bitmapList);
                    }
                    break;
                case CHOOSE_PHOTO:
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // This resolves the picked URI to a file path through the MediaStore DATA
                    // column. A null URI makes requireNonNull throw; a gallery that gives no cursor
                    // or no path adds nothing.
                    Cursor c = getContentResolver().query(Objects.requireNonNull(uri), filePathColumn, null, null, null);
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumn[0]);
                    if (columnIndex < 0 || !c.moveToFirst() || TextUtils.isEmpty(c.getString(columnIndex))) {
                        if (c != null) {
                            c.close();
                        }
                        break;
                    }
                    // From here on the gallery pick goes through the same shrink,
                    // insert-before-placeholder and save steps as the camera branch.
                    photoPath = c.getString(columnIndex);
                    c.close();

                    Bitmap smallBitmap = ImageUtils.getSmallBitmap(photoPath);
                    bitmapList.add(bitmapList.size() - 1, smallBitmap);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);

                    File smallfile = getFile(smallBitmap);
                    if (smallfile != null) {
                        files.add(smallfile);
                    } else {
                        // Undoes the insert when the JPEG could not be written, so the thumbnail
                        // is not left without a file.
                        bitmapList.remove(smallBitmap);
                        photoAdapter.setDatas(getContext(), bitmapList);
                    }
                    break;
            }
        }
    }


    /**
     * 将Bitmap保存到文件
     */
    public File getFile(Bitmap bitmap) {
        //创建ByteArrayOutputStream对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将Bitmap压缩成字节数组输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //定义存储的文件名
        String photo_name = System.currentTimeMillis() + ".jpg";
        //创建大小适合的文件
        File file = new File(Constant.photo_path + "/" + photo_name);
        // On any exception the stack trace is printed and null is returned.
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            //写文件
            InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
            // The in-memory bytes are copied in chunks of 100 KB (102400 bytes) until read returns
            // -1.
            byte[] buffer = new byte[102400];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both success and failure. A failure to close is swallowed
            // and does not turn a written file into null.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return file;
    }

    private void report() {
        //设置弹窗点击事件
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle("确定提交数据");
        dialog.setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                // The order id comes from the order the presenter already loaded, so submitting
                // requires that the loading step finished first. The id and remark are set before
                // reportPic uploads files.
                mPresenter.setIds(mPresenter.getData().getOrder_description().getId());
                mPresenter.setComplete_remark(remark);
                mPresenter.reportPic(files);
            }
        }).show();
    }

    @Override
    public void showData(OrderInfo order) {
        number_tv.setText(order.getOrder_description().getCode());
        name_tv.setText(order.getOrder_description().getName());
        // Level 1 gets one label, and every other level gets the second label.
        if (order.getOrder_description().getLevel() == 1)
            level_tv.setText("一般");
        else
            level_tv.setText("加急");
        time_tv.setText(order.getOrder_description().getCreatetime());
        watername_tv.setText(order.getOrder_detail().getWater_name());
        // Situation type 3 shows device and facility names. Every other type hides that row.
        if (order.getOrder_description().getSituation_type_id() == 3) {
            devicename_tv.setText(order.getOrder_detail().getDevice_name());
            facilityename_tv.setText(order.getOrder_detail().getFacility_name());
        } else {
            deviceInfo_ll.setVisibility(View.GONE);
        }
        // The description source depends on the type: situation_remark for types 1 and 4,
        // description for type 5, and explain for all other types.
        if (order.getOrder_description().getSituation_type_id() == 1 || order.getOrder_description().getSituation_type_id() == 4)
            description_tv.setText(order.getOrder_detail().getSituation_remark());
        else if (order.getOrder_description().getSituation_type_id() == 5)
            description_tv.setText(order.getOrder_description().getDescription());
        else
            description_tv.setText(order.getOrder_detail().getExplain());

        // Type 2 is a monitoring alarm. It shows the index name, the current value and a range
        // such as "0.5-8.0" built as lower + "-" + upper, and it has no problem photos.
        if (order.getOrder_description().getSituation_type_id() == 2) {
            problemPic_ll.setVisibility(View.GONE);
            target_tv.setText(order.getOrder_detail().getMonitor_index_name());
            value_tv.setText(order.getOrder_detail().getWarning_indicator_value() + "");
            range_tv.setText(order.getOrder_detail().getMonitor_lower_limit() + "-" + order.getOrder_detail().getMonitor_upper_limit());
        } else {
            value_ll.setVisibility(View.GONE);
            //从选择文件中解析
            if (order.getOrder_description().getSituation_type_id() == 3) {
                if (order.getOrder_detail().getPics() != null) {
                    // Strips the first and last character and splits on commas. Then each item
                    // loses its outer character pair. For example, ["a.jpg","b.jpg"] gives a.jpg
                    // and b.jpg, each appended to the server's showpic URL. "[]" gives one empty
                    // item, which is skipped.
                    String[] pics = order.getOrder_detail().getPics().substring(1, order.getOrder_detail().getPics().length() - 1).split(",");
                    for (String picName : pics)
                        if (!picName.isEmpty())
                            list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" +
                                    picName.substring(1, picName.length() - 1));
                }
            } else if (order.getOrder_description().getSituation_type_id() == 5) {
                problemPic_ll.setVisibility(View.GONE);
            } else {
                //问题照片
                if (order.getOrder_detail().getSituation_pics() != null) {
                    // Same parsing as the type 3 branch, but it reads situation_pics. This branch
                    // covers types 1, 4 and any type other than 2, 3 and 5.
                    String[] pics = order.getOrder_detail().getSituation_pics().substring(1, order.getOrder_detail().getSituation_pics().length() - 1).split(",");
                    for (String picName : pics)
                        if (!picName.isEmpty())
                            list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" +
                                    picName.substring(1, picName.length() - 1));
                }
            }
        }
        adapter.setDatas(getContext(), list);
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上传成功");
        // Result code 1 lets the calling screen know a report was uploaded.
        setResult(1);
        finish();
    }
}
