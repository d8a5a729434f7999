package cn.galdano.water.sz.facilityoperation.activity;

import cn.galdano.water.facilityoperation.activity.TakePhotoDialog;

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

public class TodoWorkDetailActivity extends BaseActivity<TodoWorkDetailPresenter> implements View.OnClickListener, TodoWorkDetailContract.View {
    private static String TAG = "TodoWorkDetailActivity";
    ImageView back;
    RecyclerView complete_pics_rv;
    EditText complete_remark_et;
    TextView description_tv;
    LinearLayout deviceInfo_ll;
    TextView devicename_tv;
    TextView facilityename_tv;
    RelativeLayout layout;
    TextView level_tv;
    TextView name_tv;
    TextView number_tv;
    RecyclerView picture_rv;
    LinearLayout problemPic_ll;
    LinearLayout problemremark_ll;
    TextView range_tv;
    Button submit;
    TextView target_tv;
    TextView time_tv;
    LinearLayout value_ll;
    TextView value_tv;
    TextView watername_tv;

    /**
     * Read-only grid of the order's problem pictures, fed from list.
     */
    private ShowPhotoAdapter adapter;
    private OrderInfo info;
    private String photoPath;

    /**
     * Full image URLs built in initView from the order's picture names.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to tell a
     * camera result from a gallery result.
     */
    private final int TAKE_PHOTO = 111;

    private final int CHOOSE_PHOTO = 222;
    private ListTakePhotoAdapter photoAdapter;

    /**
     * Thumbnails shown in complete_pics_rv. The add_pic tile added in initData stays last, so
     * photo i sits at index i, the same index as its file in files.
     */
    private List<Bitmap> bitmapList;
    /**
     * Saved JPEG files to upload, in the same order as the photos in bitmapList.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Remark text captured when submit is tapped and handed to the presenter on confirmation.
     */
    private String str = "";

    @Override
    public int setLayoutResource() {
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_todo_work_detail;
    }

    @Override
    protected void start() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TodoWorkDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // initView dereferences info without checks, so the intent must carry this extra.
        info = getIntent().getParcelableExtra("infos_data");

        bitmapList = new ArrayList<>();
        // Placeholder tile that the adapter shows for adding a photo.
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
        number_tv.setText(info.getOrder_description().getCode());
        name_tv.setText(info.getOrder_description().getName());
        // Level 1 selects the first label; every other value, including 0, selects the second.
        if (info.getOrder_description().getLevel() == 1){
            level_tv.setText("一般");
        }else {
            level_tv.setText("加急");
        }
        time_tv.setText(info.getOrder_description().getCreatetime());
        watername_tv.setText(info.getOrder_detail().getWater_name());
        if (info.getOrder_description().getSituation_type_id() == 3){
            devicename_tv.setText(info.getOrder_detail().getDevice_name());
            facilityename_tv.setText(info.getOrder_detail().getFacility_name());
        }else{
            deviceInfo_ll.setVisibility(View.GONE);
        }
        // The description source depends on type: types 1 and 4 use situation_remark, types 5 and
        // 7 use description, and every other type uses explain.
        if (info.getOrder_description().getSituation_type_id() == 1 ||info.getOrder_description().getSituation_type_id() == 4){
            description_tv.setText(info.getOrder_detail().getSituation_remark());
        }else if (info.getOrder_description().getSituation_type_id() == 5||
                info.getOrder_description().getSituation_type_id() == 7){
            description_tv.setText(info.getOrder_description().getDescription());
        }else{
            description_tv.setText(info.getOrder_detail().getExplain());
        }

        // For type 2 the range is shown as "lower-upper"; for example, limits 0.5 and 8.0 give
        // "0.5-8.0".
        if (info.getOrder_description().getSituation_type_id() == 2){
            //仪表数据超标

            problemPic_ll.setVisibility(View.GONE);
            problemremark_ll.setVisibility(View.GONE);
            target_tv.setText(info.getOrder_detail().getMonitor_index_name());
            value_tv.setText(info.getOrder_detail().getWarning_indicator_value() + "");
            range_tv.setText(info.getOrder_detail().getMonitor_lower_limit() + "-" + info.getOrder_detail().getMonitor_upper_limit());
        }else{
            // The value row is hidden for every type except 2. Pictures come from pics for type 3,
            // none are shown for type 5, and situation_pics is used otherwise.
            value_ll.setVisibility(View.GONE);
            if (info.getOrder_description().getSituation_type_id() == 3){
                if (info.getOrder_detail().getPics() != null && !"".equals(info.getOrder_detail().getPics())){
                    // Strips the first and last character, splits on commas, and each piece then
                    // loses its own end characters. For example, ["a.jpg","b.jpg"] yields a.jpg
                    // and b.jpg.
                    String[] urls = info.getOrder_detail().getPics().substring(1, info.getOrder_detail().getPics().length()-1).split(",");

                    for (String str : urls) {
                        // An empty-bracket value such as [] becomes "", which splits into a single
                        // empty piece that is skipped here.
                        if (!str.equals("")){
                            list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + str.substring(1, str.length()-1));
                        }
                    }
                }
            }else if (info.getOrder_description().getSituation_type_id() == 5) {
                problemPic_ll.setVisibility(View.GONE);
            }else{
                String situation_pics = info.getOrder_detail().getSituation_pics();
                LogUtils.debug(TAG, "situation_pics:" + situation_pics);
                // TextUtils.isEmpty covers both null and "", so a missing situation_pics adds
                // nothing.
                if (!TextUtils.isEmpty(situation_pics)){
                    String[] url = info.getOrder_detail().getSituation_pics().substring(1, info.getOrder_detail().getSituation_pics().length()-1).split(",");

                    for (String str : url) {
                        if (!str.equals("")) {
                            list.add(ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + str.substring(1, str.length() - 1));
                        }
                    }
                }
            }
        }
        // Both adapters must exist before initPhotoRecyclerView attaches them to the grids.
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
            public void onAddClickListener(int pos) {
                showTakePhotoDialog();
            }
        });
        // Removing the same index from both lists keeps each thumbnail paired with its file.
        photoAdapter.setOnDeleteClickListener(new ListTakePhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(int pos) {
                bitmapList.remove(pos);
                files.remove(pos);
                photoAdapter.setDatas(getContext(), bitmapList);

            }
        });
        photoAdapter.setDatas(getContext(), bitmapList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.submit_tv:
                // Appending the Editable to "" yields its text as a String. A remark made only of
                // spaces passes the empty check.
                str = "" + complete_remark_et.getText();
                if ("".equals(str)){
                    ToastUtils.showToast("请输入处理说明");
                }else if( files.size() == 0){
                    ToastUtils.showToast("请添加照片");
                }else{
                    report();
                }
                break;
        }
    }

    public void showTakePhotoDialog() {
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(getContext());

        takePhotoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
            @Override
            public void dealPhoto(int i) {
                // Choice 1 opens the camera and choice 2 opens the gallery. Each launches only if
                // its permission is already granted; otherwise a permission request is made and
                // nothing is launched.
                if (i == 1){
                    if (PermissionUtils.checkPermission(getContext(),"android.permission.CAMERA")){
                        takephoto();
                    }else{
                        PermissionUtils.requestCameraPermission(TodoWorkDetailActivity.this);
                    }
                }else if (i == 2){
                    if (PermissionUtils.checkPermission(getContext(),"android.permission.READ_EXTERNAL_STORAGE")){
                        choosePhoto();
                    }else{
                        PermissionUtils.requestCameraPermission(TodoWorkDetailActivity.this);
                    }
                }
            }
        });

        takePhotoDialog.show();
        // Runs after show(). The width is set to 90% of the screen, so a 1080-pixel-wide screen
        // gives 972.
        setDialogSize(takePhotoDialog);

    }

    /**
     * 设置dialog大小
     * @param dialog
     */
    public void setDialogSize(Dialog dialog){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // requireNonNull throws if the dialog has no window.
        WindowManager.LayoutParams p = Objects.requireNonNull(dialog.getWindow()).getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (dm.widthPixels * 0.9);
        dialog.getWindow().setAttributes(p);
    }

    public void takephoto() {
        File file = new File(Constant.photo_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A timestamped name such as 1700000000000.jpg is used. photoPath records the path so
        // onActivityResult can load the captured image.
        String name = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + name;
        File file2 = new File(Constant.photo_path, name);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With EXTRA_OUTPUT set, the camera writes the image to this file, and the TAKE_PHOTO
        // branch reads it back from photoPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file2));
        LogUtils.debug(TAG,"takephoto():file:" + file2);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps photoPath if the activity is recreated while the camera is in front. Without it,
        // the TAKE_PHOTO result would read a null path.
        outState.putString("photo_path", photoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photo_path");
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick adds nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The captured image is loaded and then saved again by getFile, so files holds
                    // the new JPEG rather than the camera's file.
                    Bitmap photo = ImageUtils.getSmallBitmap(photoPath);
                    File file = getFile(photo);
                    if (file == null) {
                        ToastUtils.showToast("照片保存失败");
                        break;
                    }
                    // Inserting at size - 1 keeps the add tile last. For example, [add] becomes
                    // [p1, add], then [p1, p2, add].
                    bitmapList.add(bitmapList.size() - 1, photo);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    files.add(file);

                    break;
                case CHOOSE_PHOTO:
                    Uri ImageUrl = data.getData();
                    String[] ImgData = new String[] { MediaStore.Images.Media.DATA };
                    // Queries the picked image's DATA column for its file path. requireNonNull
                    // throws if the result carries no Uri.
                    Cursor cursor = getContentResolver().query(Objects.requireNonNull(ImageUrl), ImgData, null, null, null);
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(ImgData[0]);
                    // If the column is missing, no row is found or the path is empty, the cursor
                    // is closed and no photo is added.
                    if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    photoPath = cursor.getString(columnIndex);
                    cursor.close();
                    photo = ImageUtils.getSmallBitmap(photoPath);
                    file = getFile(photo);
                    if (file == null) {
                        ToastUtils.showToast("照片保存失败");
                        break;
                    }
                    bitmapList.add(bitmapList.size() - 1, photo);
                    photoAdapter.setDatas(getContext(), bitmapList);
                    complete_pics_rv.setAdapter(photoAdapter);
                    files.add(file);
                    break;
            }
        }
    }

    /**
     * 根据Bitmap的到文件
     */
    public File getFile(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes the bitmap as a quality-100 JPEG in memory, then copies it in 100 KB chunks into
        // a new timestamped file under Constant.photo_path.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        String name = System.currentTimeMillis() + ".jpg";
        File f = new File(Constant.photo_path + "/" + name);
        new File(Constant.photo_path).mkdirs();
        // try-with-resources closes the stream. Any exception returns null, and both callers then
        // show a toast and skip adding the photo.
        try (FileOutputStream fos = new FileOutputStream(f)) {
            InputStream is = new ByteArrayInputStream(baos.toByteArray());

            byte[] buffer =new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1){
                fos.write(buffer,0, len);
            }

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return f;
    }

    /**
     * 点击提交开始上传数据
     */
    private void report(){
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        // The presenter receives values only after the user confirms in the dialog.
        confirmDialog.setTitle("确定提交数据").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
            @Override
            public void OnOkClick() {
                // The order id and remark are set on the presenter before reportPic is called with
                // the files.
                mPresenter.setIds(info.getOrder_description().getId());
                mPresenter.setComplete_remark(str);
                mPresenter.reportPic(files);

            }
        }).show();
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast("上传成功");
        // Returns result code 1 to the caller, then closes the screen.
        setResult(1);
        finish();
    }


}
