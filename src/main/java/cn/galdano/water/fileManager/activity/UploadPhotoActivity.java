/*
 * Collects photos and the details that go with them, then posts each photo to a server endpoint
 * chosen by river mode or by the selected flow. Photos come from intent extras in initData, and
 * from the camera or gallery in onActivityResult. Each one is stamped with the stored address,
 * shown in the grid through infos, and written to a file kept at the same index in files.
 * Drop-down choices come from fixed lists and from a river list fetched at startup; picking a
 * river and then a type fills the device list. Taps and dialog choices go through a Handler whose
 * message codes run permission checks, the river fetch, validation and the upload.
 */
package cn.galdano.water.fileManager.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.TakePhotoAdapter;
import cn.galdano.water.fileManager.base.BasePhotoWithoutBroadcastActivity;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fileManager.entity.DeviceEntity;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;
import cn.galdano.water.fz.view.SpinnerPopWindow;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.util.WaterMarkUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so every row and label registered in initView is handled by the
 * single onClick switch.
 */
public class UploadPhotoActivity extends BasePhotoWithoutBroadcastActivity implements View.OnClickListener {
    RecyclerView photo_rv;
    ImageView back;
    TextView title, cancel_tv, confirm_tv;
    EditText content_et;
    /**
     * Bitmaps shown in the grid; the add-photo tile decoded in initData stays as the last entry
     * because new photos are inserted at size minus one and the long-click handler refuses to
     * remove the last position.
     */
    private List<Bitmap> infos;
    private TakePhotoAdapter adapter;
    /**
     * Absolute path the camera app is told to write to; set in takephoto and read back when the
     * TAKE_PHOTO1 result arrives.
     */
    private String photoPath = "";
    /**
     * datas, typeList and flowList are fixed label lists for the three pop windows; a list
     * position there is turned into a code by adding one.
     */
    private List<String> datas, typeList, flowList;
    private List<String> deviceStrList, riverList;
    /**
     * River, UP, Photo, GetPhoto and ClickRiver are Handler message codes; TAKE_PHOTO1 and
     * CHOOSE_PHOTO are request codes matched in onActivityResult. All seven values differ, so no
     * case in either switch can catch another's code.
     */
    private final int River = 1111, TAKE_PHOTO1 = 2, CHOOSE_PHOTO = 222, UP = 2222, Photo = 3333, GetPhoto = 4444, ClickRiver = 5555;
    RelativeLayout progress_rl, type_rl, device_rl, flow_rl, river_rl;
    TextView progress_tv, type_tv, device_tv, flow_tv, river_tv;
    private SpinnerPopWindow popWindow, popTypeWindow, popFlowWindow, popDeviceWindow, popRiverWindow;
    /**
     * Watermarked files to upload, one per real photo, in the same order as infos without its
     * trailing tile; its size is the number of upload requests sent.
     */
    private List<File> files = new ArrayList<>();
    private UploadInfo info;
    private UploadRiverInfo riverInfo;  // 河道上传传递过来的信息
    private SelectCollectInfo collectInfo;  // 集中接入进来的信息
    /**
     * TypeID is "1" to "4" (typeList position plus one) and BelongID is the chosen facility ID; an
     * empty value means not chosen, which the UP check rejects outside river mode.
     */
    private String TypeID = "", BelongID = "";
    /**
     * Flow code "1", "2" or "3" from popFlowWindow or the incoming UploadInfo; uploadInstallPic
     * uses it to pick the endpoint.
     */
    private String flow = "";
    // 1:安装前 2:安装中  3:安装后
    private int step = 0;
    /**
     * Read once in initData and passed to every upload call.
     */
    private String token = "";
    private List<DeviceEntity> deviceList;
    /**
     * Set from the river extra or from popRiverWindow; in river mode it is the only field UP
     * requires.
     */
    private String riverId = "";
    private boolean LoadingFlag = false;
    /**
     * uploadRemaining counts successful responses still awaited, and LoadingFlag turns true when
     * the loop issues its last request; the activity finishes only when the count reaches zero
     * with the flag set.
     */
    private int uploadRemaining = 0;
    private LoadingDialog dialog;
    /**
     * True only when a river extra arrived; switches both the UP checks and the upload endpoint.
     */
    private boolean isRiver = false;
    private String file_path;
    /**
     * River picked in popRiverWindow; its storage and intercept lists feed the device pop, and
     * while it is null ClickRiver does nothing.
     */
    private FileUploadInfo.DataBeanX.DataBean dataSelectBean;
    /**
     * Whole parsed river response; the gate and pump station device lists are read from here
     * rather than from the chosen river.
     */
    private FileUploadInfo fileUploadInfo;
    /**
     * Text stamped onto every photo by WaterMarkUtils.
     */
    private String address = "";
    private WaterMarkUtils waterMarkUtils;
    /**
     * Name given to the camera file in takephoto and reused as the watermarked file's name.
     */
    private String fileName = "";

    @Override
    protected void initPresenter() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_upload_photo;
    }

    @Override
    public void initData() {

        // Read before any photo is processed so the opening photos carry the current stored
        // address.
        address = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("address_current");
        waterMarkUtils = new WaterMarkUtils(getContext());
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        // Up to four sources may supply opening photos. Each source present adds one bitmap and
        // one file at matching indices, in the order upload, river, collect, plain path.
        info = getIntent().getParcelableExtra("upload_intent");
        riverInfo = getIntent().getParcelableExtra("river_intent");
        collectInfo = getIntent().getParcelableExtra("collect_intent");
        file_path = getIntent().getStringExtra("file_path");
        lightskyblue = getResources().getColor(R.color.lightskyblue);
        infos = new ArrayList<>();


        if (info != null) {
            // Decodes the full-size file, stamps it, and writes the stamped bitmap to a file under
            // the incoming name.
            Bitmap bitmap = BitmapFactory.decodeFile(info.getUrl());
            Bitmap bitmap1 = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);
            infos.add(bitmap1);
            files.add(waterMarkUtils.getWaterMarkFile(bitmap1, info.getFileName()));

        }

        if (riverInfo != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(riverInfo.getPath());
            Bitmap bitmap1 = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);

            infos.add(bitmap1);
            files.add(waterMarkUtils.getWaterMarkFile(bitmap1, riverInfo.getFileName()));

        }

        if (collectInfo != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(collectInfo.getPath());
            Bitmap bitmap1 = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);

            infos.add(bitmap1);
            files.add(waterMarkUtils.getWaterMarkFile(bitmap1, collectInfo.getFileName()));
        }

        if (!TextUtils.isEmpty(file_path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(file_path);
            Bitmap bitmap1 = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);
            infos.add(bitmap1);
            // A plain path has no name of its own, so "" is passed as the file name.
            files.add(waterMarkUtils.getWaterMarkFile(bitmap1, ""));
        }

        // Appended after every real photo and with no file beside it; this is the tile that opens
        // TakePhotoDialog.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photo_add);
        infos.add(bitmap);

        // 安装前 安装中 安装后
        datas = new ArrayList<>();
        // Positions 0, 1 and 2 become step 1, 2 and 3 in popWindow's listener.
        datas.add("安装前");
        datas.add("安装中");
        datas.add("安装后");

//        1:截流井 2:调蓄池 3:泵站 4:泵闸
        typeList = new ArrayList<>();
        // Position plus one gives TypeID, so 泵站 at position 2 becomes "3"; initDevicePop relies on
        // these exact codes.
        typeList.add("截流井");
        typeList.add("调蓄池");
        typeList.add("泵站");
        typeList.add("泵闸");


//        1:安装 2:维护 3:竣工
        flowList = new ArrayList<>();
        // Position plus one gives flow, so 竣工 at position 2 becomes "3" and selects the completion
        // endpoint.
        flowList.add("安装");
        flowList.add("维护");
        flowList.add("竣工");

        // Filled only after the river fetch succeeds.
        riverList = new ArrayList<>();

        // Rebuilt together by initDevicePop each time a type is chosen after a river.
        deviceStrList = new ArrayList<>();
        deviceList = new ArrayList<>();
    }

    @Override
    public void setTitle() {
        title.setText("照片上传");
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(UploadPhotoActivity.this, null);
        progress_tv.setText("过程选择");
        // Hides rows and prefills IDs according to which extras arrived, before any pop window is
        // created.
        initTextView();

        // Each row and its label share one case in onClick, so tapping either opens the same pop.
        progress_rl.setOnClickListener(this);
        progress_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);

        river_rl.setOnClickListener(this);
        river_tv.setOnClickListener(this);

        type_rl.setOnClickListener(this);
        type_tv.setOnClickListener(this);
        device_rl.setOnClickListener(this);
        device_tv.setOnClickListener(this);
        flow_rl.setOnClickListener(this);
        flow_tv.setOnClickListener(this);


        // Shown when an upload starts and dismissed by the upload callbacks.
        dialog = new LoadingDialog(UploadPhotoActivity.this);

        adapter = new TakePhotoAdapter();
        adapter.setOnAddClickListener(new TakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                // Choice 1 goes through the Photo message, which checks camera permission before
                // takephoto. Choice 2 checks read storage permission here and then opens the
                // gallery.
                TakePhotoDialog takePhotoDialog = new TakePhotoDialog(UploadPhotoActivity.this);
                takePhotoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int choice) {
                        switch (choice) {
                            case 1:
                                handler.sendEmptyMessage(Photo);
                                break;
                            case 2:
                                if (PermissionUtils.checkPermission(UploadPhotoActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                    choosePhoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(UploadPhotoActivity.this);
                                }
                                break;
                        }
                    }
                });
                takePhotoDialog.show();
                setDialogSize2(takePhotoDialog);
            }
        });
        adapter.setOnClickListener(new TakePhotoAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {
                // infos and files lose the same position; the photo_add cell is kept as the last entry.
                if (position >= infos.size() - 1) {
                    return;
                }
                infos.remove(position);
                files.remove(position);
                // Resetting the data and adapter redraws the grid from the shortened list.
                adapter.setDatas(UploadPhotoActivity.this, infos);
                photo_rv.setAdapter(adapter);
            }
        });
        adapter.setDatas(this, infos);
        // 设置布局管理器
        photo_rv.setLayoutManager(new GridLayoutManager(this, 3));
        photo_rv.setAdapter(adapter);


        // Besides building the fixed pops, this starts the river fetch.
        initPop();
    }

    /**
     * A river extra sets isRiver and hides the type, flow, device and progress rows. A collect
     * extra hides the river, type and device rows but leaves flow and progress for the user. An
     * upload extra prefills IDs, flow and labels; if it arrives with a collect extra it runs last,
     * so its IDs win.
     */
    private void initTextView() {


        if (riverInfo != null) {
            isRiver = true;
            type_rl.setVisibility(View.GONE);
            flow_rl.setVisibility(View.GONE);
            device_rl.setVisibility(View.GONE);
            progress_rl.setVisibility(View.GONE);
            riverId = riverInfo.getRiverId();
            if (!TextUtils.isEmpty(riverInfo.getRiverName())) {
                river_tv.setText(riverInfo.getRiverName());
            }
        }

        // TypeID and BelongID come from the extra here, so the UP check still requires flow, step
        // and a remark.
        if (collectInfo != null) {
            river_rl.setVisibility(View.GONE);
            type_rl.setVisibility(View.GONE);
            device_rl.setVisibility(View.GONE);
            TypeID = collectInfo.getTypeID();
            BelongID = collectInfo.getBelongID();
            title.setText(collectInfo.getName());
        }

        // step is never prefilled, so the progress pop must still be used before UP passes.
        if (info != null) {
            TypeID = info.getTypeID();
            BelongID = info.getBelongID();
            flow = info.getFlow();

            if (!TextUtils.isEmpty(info.getRiverName())) {
                river_tv.setText(info.getRiverName());
            }

            if (!TextUtils.isEmpty(info.getTypeName())) {
                type_tv.setText(info.getTypeName());
            }

            if (!TextUtils.isEmpty(info.getBelongName())) {
                device_tv.setText(info.getBelongName());
            }

            if (!TextUtils.isEmpty(info.getFlowName())) {
                flow_tv.setText(info.getFlowName());
            }

        }

    }

    /**
     * Loaded in initData and used to tint a label once its pop has a choice.
     */
    private int lightskyblue;

    private void initPop() {
        // The River message runs QueryMsg; popRiverWindow stays null until that request succeeds.
        handler.sendEmptyMessage(River);
        popTypeWindow = new SpinnerPopWindow<>(UploadPhotoActivity.this, typeList);
        popTypeWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int pos) {
                // Example: choosing 调蓄池 at position 1 gives TypeID "2".
                TypeID = (pos + 1) + "";
                // The old facility ID belonged to the previous type's list, so it is cleared.
                // ClickRiver then rebuilds the device pop for the new type if a river is already
                // chosen.
                BelongID = "";
                device_tv.setText("");
                type_tv.setText(typeList.get(pos));
                type_tv.setTextColor(lightskyblue);
                popTypeWindow.dismiss();
                handler.sendEmptyMessage(ClickRiver);
            }
        });

        popFlowWindow = new SpinnerPopWindow<>(UploadPhotoActivity.this, flowList);
        popFlowWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int pos) {
                // 安装 1    维护 2   竣工 3
                flow = (pos + 1) + "";
                // { "1":"安装","2":"维护","3":"竣工"}
                flow_tv.setText(flowList.get(pos));
                flow_tv.setTextColor(lightskyblue);
                popFlowWindow.dismiss();
            }
        });


        popWindow = new SpinnerPopWindow<>(UploadPhotoActivity.this, datas);
        popWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int pos) {
                // 1:安装前 2:安装中  3:安装后
                switch (pos) {
                    case 0:
                        // 安装前
                        step = 1;
                        progress_tv.setText("安装前");
                        break;
                    case 1:
                        // 安装中
                        step = 2;
                        progress_tv.setText("安装中");
                        break;
                    case 2:
                        // 安装后
                        step = 3;
                        progress_tv.setText("安装后");
                        break;
                    // A position outside 0 to 2 leaves step and the label unchanged but still
                    // tints the label and closes the pop.
                    default:
                        break;

                }
                progress_tv.setTextColor(lightskyblue);
                popWindow.dismiss();
            }
        });
    }

    private void choosePhoto() {
        // Opens a picker over external images; the chosen Uri comes back under CHOOSE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    public void takephoto() {
        // The directory is created if needed so the camera app can write into it. Naming the file
        // by the current millisecond keeps successive captures apart.
        File dir = new File(Constant.photo_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(Constant.photo_path, fileName);
        photoPath = file.getAbsolutePath();
        Intent tt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file, and onActivityResult reads it back
        // through photoPath.
        tt.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        LogUtils.debug("XJL", "takephoto():file:" + file);
        startActivityForResult(tt, TAKE_PHOTO1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the pending capture's path and name across activity recreation while the camera
        // app is in front; without them the result could not be found.
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
        fileName = savedInstanceState.getString("fileName");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-read so each new photo carries the address stored at the time it arrives.
        address = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("address_current");

        // Cancelled or failed results add nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO1:
                    Bitmap bitmap;

                    if (!TextUtils.isEmpty(photoPath)) {

                        // Compares the last four characters, so "/a/b/123.jpg" passes through
                        // ".jpg". A path from takephoto always ends in ".jpg".
                        if (photoPath.substring(photoPath.length() - 4).equals(".jpg") || photoPath.substring(photoPath.length() - 4).equals(".png")) {
                            bitmap = BitmapFactory.decodeFile(photoPath);
                            Bitmap bitmap1 = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);

                            // Inserting at size minus one keeps the add tile last, while the
                            // matching file is appended to the end of files, so both lists stay
                            // index-aligned.
                            infos.add(infos.size() - 1, bitmap1);
                            adapter.setDatas(getContext(), infos);
                            photo_rv.setAdapter(adapter);

                            files.add(waterMarkUtils.getWaterMarkFile(bitmap1, fileName));
                        } else {
                            ToastUtils.showToast("不支持该文件格式");

                        }
                    } else {
                        ToastUtils.showToast("不支持该文件格式");
                    }
                    break;
                case CHOOSE_PHOTO:
                    // Turns the picked Uri into a file path through the MediaStore DATA column; a
                    // null cursor or a missing column ends the case with nothing added.
                    Uri selectedImag = data.getData();
                    String strs[] = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImag, strs, null, null, null);
                    if (cursor == null) {
                        break;
                    }
                    int colm_index = cursor.getColumnIndex(strs[0]);
                    if (colm_index < 0) {
                        cursor.close();
                        break;
                    }
                    // Only the first row is read.
                    cursor.moveToFirst();
                    String path = cursor.getString(colm_index);
                    cursor.close();
                    if (!TextUtils.isEmpty(path)) {
                        // Unlike the camera case, a path that is not .jpg or .png is dropped
                        // without a toast. getSmallBitmap is used here instead of a full decode.
                        if (path.substring(path.length() - 4).equals(".jpg") || path.substring(path.length() - 4).equals(".png")) {
                            Bitmap smallBitmap = ImageUtils.getSmallBitmap(path);
                            Bitmap bitmap1 = waterMarkUtils.addWaterMark(getContext(), smallBitmap, address, false);
                            infos.add(infos.size() - 1, bitmap1);
                            adapter.setDatas(getContext(), infos);
                            photo_rv.setAdapter(adapter);

                            // Gallery photos get no name of their own, so "" is passed.
                            files.add(waterMarkUtils.getWaterMarkFile(bitmap1, ""));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every screen action that needs a permission check, a fetch or validation arrives here as one
     * of the message codes declared above.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case River:
                    QueryMsg();
                    break;
                case UP:
                    // River mode needs only riverId, and the remark may be empty. Otherwise
                    // TypeID, BelongID, flow, step and the remark are checked in that order, and
                    // only the first missing one is reported.
                    if (isRiver) {
                        if (TextUtils.isEmpty(riverId)) {
                            ToastUtils.showToast("请选择河道");
                        } else {
                            // TypeID, BelongID and step are passed here too, but uploadInstallPic
                            // adds them to the request only outside river mode.
                            uploadInstallPic(TypeID, BelongID, step + "", content_et.getText().toString());
                        }
                    } else {
                        if (TextUtils.isEmpty(TypeID)) {
                            ToastUtils.showToast("请选择设施类型");
                        } else if (TextUtils.isEmpty(BelongID)) {
                            ToastUtils.showToast("请选择设施");
                        } else if (TextUtils.isEmpty(flow)) {
                            ToastUtils.showToast("请选择流程");
                        } else if (step == 0) {
                            ToastUtils.showToast("请选择过程");
                        } else if (TextUtils.isEmpty(content_et.getText().toString())) {
                            ToastUtils.showToast("备注不为空");
                        } else {
                            uploadInstallPic(TypeID, BelongID, step + "", content_et.getText().toString());
                        }
                    }
                    break;
                case Photo:
                    // Camera use needs this permission; without it a request is made and no photo
                    // is taken.
                    if (PermissionUtils.checkPermission(UploadPhotoActivity.this, "android.permission.CAMERA")) {
                        takephoto();
                    } else {
                        PermissionUtils.requestCameraPermission(UploadPhotoActivity.this);
                    }
                    break;
                case GetPhoto:
                    if (PermissionUtils.checkPermission(UploadPhotoActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                        choosePhoto();
                    } else {
                        PermissionUtils.requestCameraPermission(UploadPhotoActivity.this);
                    }
                    break;
                case ClickRiver:
                    // The device pop needs a chosen river. Until then a type choice leaves
                    // popDeviceWindow as it was, which is null on first use.
                    if (dataSelectBean != null) {
                        initDevicePop(dataSelectBean);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initNet() {

    }

    private void uploadInstallPic(String type, String belong, String install_debug, String remark) {

        Map<String, String> params = new HashMap<>();
        // With no files nothing is sent and the dialog is never shown.
        if (files.isEmpty()) {
            ToastUtils.showToast("请添加照片");
            return;
        }
        dialog.show();
        String url = "";
        if (!isRiver) {
            LogUtils.debug("QXL", "flow:" + flow);
//        可选字段：
//        flow:1 安装流程
            if (flow.equals("1")) {
                url = ConfigManager.getInstance().getFzServer() + "/device/FM/upload/install_picture";
//        flow:2 维护流程
            } else if (flow.equals("2")) {
                url = ConfigManager.getInstance().getFzServer() + "/device/FM/upload/picture";

            } else {
                url = ConfigManager.getInstance().getFzServer() + "/device/Completion/Pic";
                ToastUtils.showToast("竣工");

            }
            params.put("TypeID", type);
            params.put("BelongID", belong);
            params.put("InstallDebug", install_debug);
        } else {
            LogUtils.debug("XJL", "河道上传" + riverId);
            // River mode sends RiverID in place of TypeID, BelongID and InstallDebug.
            url = ConfigManager.getInstance().getFzServer() + "/device/FM/river_pics";
            params.put("RiverID", riverId);
        }

        params.put("Remark", remark);


        LogUtils.debug("QXL", "TypeID:" + type + "  BelongID:" + belong + "  InstallDebug:" + install_debug + "   Remark:" + remark + "  files.size():" + files.size());

        // One request per file; the counter starts at the file count and each successful response
        // lowers it by one.
        uploadRemaining = files.size();
        for (int i = 0; i < files.size(); i++) {
            double size = files.get(i).length();
            // Size in megabytes to two decimals: 3145728 bytes gives 3145728 / 1024 / 1024 = 3.0,
            // sent as "3.00". Each pass writes its own file's size into the same params map before
            // the call.
            params.put("size", String.format("%.2f", size / 1024 / 1024));
            // 判断是否是最后一个文件 用于取消加载Dialog
            if (i == files.size() - 1) {
                LoadingFlag = true;
            }
            LogUtils.debug("QXL", "OkHttp");
            LogUtils.debug("QXL", "Uurl:" + url);

            // Each call carries the token, the shared params and one file.
            OkHttp.instance().post2(new HttpCallbackOnUiThread() {

                @Override
                public void success(String result) {

                    LogUtils.debug("XJL", "uploadInstallPic:" + result);
                    try {
                        JSONObject object = new JSONObject(result);
                        // A ret other than 1, or a reply without a readable ret, shows a failure
                        // and dismisses the dialog without finishing. That failure keeps the count
                        // above zero, so the screen stays open even if the other files succeed.
                        int result1 = object.getInt("ret");
                        // The screen closes only once every file's response has carried ret 1.
                        if (result1 == 1) {
                            uploadRemaining--;
                            if (uploadRemaining == 0 && LoadingFlag) {
                                ToastUtils.showToast("上传成功");
                                finish();
                                dialog.dismiss();
                            }
                        } else {
                            ToastUtils.showToast("上传失败");
                            dialog.dismiss();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("上传失败");
                        dialog.dismiss();
                    }

                }

                @Override
                public void failure(String msg) {
                    // Network failures show the callback's message and close the dialog.
                    ToastUtils.showToast(msg);
                    dialog.dismiss();
                }
            }, url, token, params, files.get(i));

        }
    }

    /**
     * 河道列表
     */
    private void QueryMsg() {
        // Fetches the river list and stores the parsed result in fileUploadInfo before building
        // the river pop. If the request fails or parses to null, popRiverWindow is not created and
        // river taps do nothing.
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/manager_river/andriod";

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                final FileUploadInfo dataBean = gson.fromJson(result, new TypeToken<FileUploadInfo>() {
                }.getType());
                if (dataBean != null) {
                    fileUploadInfo = dataBean;

                    initRiverPop(dataBean);
                }


            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);

            }
        }, url);

    }


    /**
     * 初始化河道的pop
     */
    private void initRiverPop(final FileUploadInfo dataBean) {

        // Cleared and refilled in response order, so a pop position indexes the same entry in
        // dataBean's list.
        riverList.clear();
        for (int i = 0; i < dataBean.getData().getData().size(); i++) {
            riverList.add(dataBean.getData().getData().get(i).getName());
        }

        popRiverWindow = new SpinnerPopWindow<>(UploadPhotoActivity.this, riverList);
        popRiverWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int pos) {
                // Choosing a river does not rebuild the device pop; that happens on the next type
                // choice through ClickRiver.
                riverId = dataBean.getData().getData().get(pos).getID() + "";
                dataSelectBean = dataBean.getData().getData().get(pos);
                river_tv.setText(dataBean.getData().getData().get(pos).getName());
                river_tv.setTextColor(lightskyblue);
                popRiverWindow.dismiss();
            }
        });
    }

    private void initDevicePop(FileUploadInfo.DataBeanX.DataBean dataBean) {

        deviceStrList.clear();
        // Both lists are cleared before the river check, so they are left empty when no river is
        // shown.
        deviceList.clear();

        // If the river label still reads 河道选择, only a toast is shown and no pop is built.
        if (river_tv.getText().toString().equals("河道选择")) {
            ToastUtils.showToast("请选择河道");
        } else {
            int temp = -1;
            // Maps TypeID to a branch: "1" gives 1 (intercept well), "2" gives 0 (storage), "3"
            // gives 3 (pump station), "4" gives 2 (gate). Example: TypeID "4" lists the gates from
            // fileUploadInfo.
            switch (TypeID) {
                case "1":
                    temp = 1;
                    break;
                case "2":
                    temp = 0;
                    break;
                case "3":
                    temp = 3;
                    break;
                case "4":
                    temp = 2;
                    break;
                default:
                    break;
            }
            switch (temp) {
                case 0:
                    // 调蓄池
                    LogUtils.debug("XJL", dataBean.getStorage_list().size() + "ww");
                    // Storage and intercept lists come from the chosen river's entry.
                    for (int i = 0; i < dataBean.getStorage_list().size(); i++) {
                        DeviceEntity deviceEntity = new DeviceEntity();
                        deviceEntity.setId(dataBean.getStorage_list().get(i).getID() + "");
                        deviceEntity.setName(dataBean.getStorage_list().get(i).getName());
                        deviceList.add(deviceEntity);
                        deviceStrList.add(dataBean.getStorage_list().get(i).getName());
                    }
                    break;
                case 1:
                    // 截流井
                    LogUtils.debug("XJL", dataBean.getIntercept_well().size() + "www");
                    for (int i = 0; i < dataBean.getIntercept_well().size(); i++) {
                        DeviceEntity deviceEntity = new DeviceEntity();
                        deviceEntity.setId(dataBean.getIntercept_well().get(i).getID() + "");
                        deviceEntity.setName(dataBean.getIntercept_well().get(i).getName());
                        deviceList.add(deviceEntity);
                        deviceStrList.add(dataBean.getIntercept_well().get(i).getName());
                    }
                    break;
                case 2:
                    // 泵闸

                    LogUtils.debug("XJL", fileUploadInfo.getData().getDataGate().size() + "www");
                    if (fileUploadInfo != null) {
                        // Gate and pump station lists come from the whole fetched response, not
                        // from the chosen river.
                        for (int i = 0; i < fileUploadInfo.getData().getDataGate().size(); i++) {
                            DeviceEntity deviceEntity = new DeviceEntity();
                            deviceEntity.setId(fileUploadInfo.getData().getDataGate().get(i).getID() + "");
                            deviceEntity.setName(fileUploadInfo.getData().getDataGate().get(i).getName());
                            deviceList.add(deviceEntity);
                            deviceStrList.add(fileUploadInfo.getData().getDataGate().get(i).getName());
                        }
                    }
                    break;
                case 3:
                    // 泵站
                    LogUtils.debug("XJL", fileUploadInfo.getData().getDataPumpStation().size() + "www");
                    if (fileUploadInfo != null) {
                        for (int i = 0; i < fileUploadInfo.getData().getDataPumpStation().size(); i++) {
                            DeviceEntity deviceEntity = new DeviceEntity();
                            deviceEntity.setId(fileUploadInfo.getData().getDataPumpStation().get(i).getID() + "");
                            deviceEntity.setName(fileUploadInfo.getData().getDataPumpStation().get(i).getName());
                            deviceList.add(deviceEntity);
                            deviceStrList.add(fileUploadInfo.getData().getDataPumpStation().get(i).getName());
                        }
                    }
                    break;
                default:
                    // An empty or unknown TypeID leaves temp at -1; after this toast an empty
                    // device pop is still built.
                    ToastUtils.showToast("请选择设施类型");
                    break;
            }
            LogUtils.info("XJL", "SIZE:" + deviceList.size());
            // deviceList and deviceStrList are filled in step, so the pop position indexes
            // deviceList directly.
            popDeviceWindow = new SpinnerPopWindow<>(UploadPhotoActivity.this, deviceStrList);
            popDeviceWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
                @Override
                public void ItemClickListener(int pos) {
                    // The selected facility's ID becomes BelongID for the next UP check.
                    BelongID = deviceList.get(pos).getId() + "";
                    device_tv.setText(deviceList.get(pos).getName());
                    device_tv.setTextColor(lightskyblue);
                    popDeviceWindow.dismiss();
                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.progress_rl:
            case R.id.progress_tv:
                // 过程
                if (popWindow != null) {
                    popWindow.showAsDropDown(progress_rl);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.confirm_tv:
                // 提交
                handler.sendEmptyMessage(UP);

                break;
            case R.id.river_rl:
            case R.id.river_tv:
                if (popRiverWindow != null) {
                    popRiverWindow.showAsDropDown(river_rl);
                }
                break;
            case R.id.type_rl:
            case R.id.type_tv:
                if (popTypeWindow != null) {
                    popTypeWindow.showAsDropDown(type_rl);
                }
                break;
            case R.id.device_rl:
            case R.id.device_tv:
                if (popDeviceWindow != null) {
                    popDeviceWindow.showAsDropDown(device_rl);
                } else {
                    // popDeviceWindow exists only after a river and then a type have been chosen.
                    ToastUtils.showToast("河道或类型不为空");
                }
                break;
            case R.id.flow_rl:
            case R.id.flow_tv:
                if (popFlowWindow != null) {
                    popFlowWindow.showAsDropDown(flow_rl);
                }
                break;

            default:
                break;
        }

    }
}
