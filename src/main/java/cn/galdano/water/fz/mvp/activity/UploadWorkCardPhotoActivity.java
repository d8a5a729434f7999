/*
 * Collects repair photos for a work card from the camera or the gallery, shows them in a
 * three-column grid and uploads them tagged as before or after the repair. initData and initView
 * prepare the photo list, the two status choices and the listeners. Each returned image goes into
 * infos ahead of its trailing add-button bitmap and is appended to files, so bitmap i and file i
 * describe the same photo. Confirm posts UP to the handler, which turns the chosen status into a
 * call to uploadBefore; that method sends one request per file and closes the screen after every
 * file succeeds.
 */
package cn.galdano.water.fz.mvp.activity;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.TakePhotoAdapter;
import cn.galdano.water.fileManager.base.BasePhotoWithoutBroadcastActivity;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fz.view.SpinnerPopWindow;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the back, cancel, confirm and status views itself; onClick dispatches on the
 * view id.
 */
public class UploadWorkCardPhotoActivity extends BasePhotoWithoutBroadcastActivity implements View.OnClickListener{


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.photo_rv)
    RecyclerView photo_rv;
    @BindView(R.id.type_maintain_tv)
    TextView type_maintain_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.type_rl)
    RelativeLayout type_rl;

    /**
     * Drop-down with the two status labels from datas; picking an item writes the label into
     * type_maintain_tv, where the UP handler reads it back.
     */
    private SpinnerPopWindow popWindow;
    /**
     * Work-card id from the "id_workcard" extra; it is sent as ID with every upload, and an empty
     * value stops uploadBefore before any request.
     */
    private String ID;
    /**
     * Target file of the latest camera capture; it is set before the camera starts, read back in
     * onActivityResult and kept across recreation through the saved state.
     */
    private String photoPath = "";
    /**
     * Text color applied to the status label once a status is picked.
     */
    private int lightskyblue;
    /**
     * The two status labels. Their text must match the case strings in the UP handler, because the
     * handler switches on the label's text.
     */
    private List<String> datas;
    private TakePhotoAdapter adapter;

    /**
     * Request codes for the camera and gallery activities; they only need to differ from each
     * other so that onActivityResult can tell the results apart.
     */
    private final int TAKE_PHOTO1 = 2;
    private final int CHOOSE_PHOTO = 222;
    /**
     * Message codes for the handler: UP starts the upload, and Photo and GetPhoto start a capture
     * or a gallery pick after a permission check.
     */
    private final int UP = 2222;
    private final int Photo = 3333;
    private final int GetPhoto = 4444;

    /**
     * Files to upload, in the same order as the photo bitmaps in infos; the long-press handler
     * removes the same position from both lists.
     */
    private List<File> files = new ArrayList<>();

    /**
     * Number of successful upload responses in the current batch; it is reset to 0 before the
     * requests go out.
     */
    private int index = 0;

    /**
     * Base name for a capture; while it is empty, takephoto names the file by the current time in
     * milliseconds.
     */
    private String name_file = "";
    /**
     * Broadcast with the action "Refresh_Data", sent once after the whole batch has uploaded.
     */
    private Intent intent = new Intent("Refresh_Data");
    private LoadingDialog dialog;
    /**
     * Bitmaps shown in the grid. The last entry is the photo_add image added in initData, and new
     * photos are inserted before it.
     */
    private List<Bitmap> infos;
    /**
     * Runs the upload and the capture start on the thread that created it; messages come from
     * onClick and from the photo dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UP:
                    // The label text picks the upload type: "维修后" gives 1, "维修前" gives 0, and any
                    // other text only shows a toast.
                    String type = type_maintain_tv.getText().toString();
                    switch (type) {
                        case "维修后":
                            uploadBefore(1);
                            break;
                        case "维修前":
                            uploadBefore(0);
                            break;
                        default:
                            ToastUtils.showToast("请选择维修状态");

                    }
                    break;
                case Photo:
                    // A capture starts only if the camera permission is already granted; otherwise
                    // this message only requests it.
                    if (PermissionUtils.checkPermission(UploadWorkCardPhotoActivity.this, Manifest.permission.CAMERA)) {
                        takephoto();
                    } else {
                        PermissionUtils.requestCameraPermission(UploadWorkCardPhotoActivity.this);
                    }
                    break;
                case GetPhoto:
                    if (PermissionUtils.checkPermission(UploadWorkCardPhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        choosePhoto();
                    } else {
                        PermissionUtils.requestCameraPermission(UploadWorkCardPhotoActivity.this);
                    }
                    break;

            }


        }


    };

    /**
     * Opens a picker over the external image store; the chosen uri comes back to onActivityResult
     * under CHOOSE_PHOTO.
     */
    private void choosePhoto() {

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);

    }

    @Override
    public void initData() {
        // A missing extra leaves ID null, which TextUtils.isEmpty in uploadBefore treats as empty.
        ID = getIntent().getStringExtra("id_workcard");
        lightskyblue = getResources().getColor(R.color.lightskyblue);
        infos = new ArrayList<>();
        // Add-photo tile; as the last element of infos it marks where new photos are inserted.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.photo_add);
        infos.add(bitmap);
        datas = new ArrayList<>();
        datas.add("维修前");
        datas.add("维修后");
    }

    @Override
    public void setTitle() {
        title.setText("照片上传");
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        type_rl.setOnClickListener(this);

        popWindow = new SpinnerPopWindow<>(this, datas);
        popWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                type_maintain_tv.setText(datas.get(position));
                type_maintain_tv.setTextColor(lightskyblue);
                popWindow.dismiss();
            }
        });

        dialog = new LoadingDialog(this);
        adapter = new TakePhotoAdapter();
        // Tapping the add tile opens the photo dialog. Choice 1 goes through the handler's Photo
        // message; choice 2 checks the storage permission and opens the gallery directly.
        adapter.setOnAddClickListener(new TakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                TakePhotoDialog takePhotoDialog = new TakePhotoDialog(UploadWorkCardPhotoActivity.this);
                takePhotoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int type) {
                        switch (type) {
                            case 1:
                                handler.sendEmptyMessage(Photo);
                                break;
                            case 2:
                                if (PermissionUtils.checkPermission(UploadWorkCardPhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    choosePhoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(UploadWorkCardPhotoActivity.this);
                                }
                                break;
                        }
                    }
                });
                takePhotoDialog.show();
                setDialogSize2(takePhotoDialog);
            }
        });
        // A long press removes the photo at that position from both infos and files. Example: with
        // infos [p0, p1, add] and files [f0, f1], a long press on 0 leaves [p1, add] and [f1].
        adapter.setOnClickListener(new TakePhotoAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {
                infos.remove(position);
                files.remove(position);
                adapter.setDatas(UploadWorkCardPhotoActivity.this, infos);
                // Setting the adapter again makes the grid reload from the changed list.
                photo_rv.setAdapter(adapter);
            }
        });
        adapter.setDatas(this, infos);
        // Three tiles per row, with the add tile always last.
        photo_rv.setLayoutManager(new GridLayoutManager(this, 3));
        photo_rv.setAdapter(adapter);
    }

    @Override
    public void initNet() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_upload_workcard_photo;
    }


    @Override
    protected void initPresenter() {

    }

    /**
     * 照相
     */
    public void takephoto() {
        // Creates the capture folder when it is missing, before the output file is built.
        File file = new File(Constant.photo_path);
        //将图片保存到指定的文件夹下
        if (!file.exists()) {
            file.mkdirs();
        }
        String name_photo = "";
        if (TextUtils.isEmpty(name_file)) {
            name_photo = System.currentTimeMillis() + ".jpg";
        } else {
            name_photo = name_file + ".jpg";
        }
        // Stored before the camera starts, so the result handler can decode the same file the
        // camera writes through the EXTRA_OUTPUT uri.
        photoPath = Constant.photo_path + "/" + name_photo;
        File taiPic_file = new File(Constant.photo_path, name_photo);
        // 1.创建拍照Intent
        Intent takepictureintent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 2.设置拍照所得照片的输出目录
        takepictureintent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(taiPic_file));
        LogUtils.debug("XJL","takephoto():file:"+taiPic_file);
        // 3.开始拍照
        startActivityForResult(takepictureintent, TAKE_PHOTO1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps photoPath if the activity is recreated while the camera is open; without it,
        // onActivityResult would decode the field's initial empty path.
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
        // Cancelled or failed camera and picker results add nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO:
                    // 选择相册的返回值
                    Uri uri = data.getData();
                    // The gallery uri is resolved to a file path through the DATA column, because
                    // the upload sends File objects. A gallery that gives no cursor or no path adds
                    // nothing.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    String picturePath = cursor.getString(columnIndex);  //获取照片路径
                    cursor.close();
                    Bitmap bitmap = ImageUtils.getSmallBitmap(picturePath);
                    // Inserts before the trailing add tile. With infos [add], index 0 gives [p0,
                    // add]; with [p0, add], index 1 gives [p0, p1, add].
                    infos.add(infos.size() - 1, bitmap);
                    adapter.setDatas(getContext(), infos);
                    photo_rv.setAdapter(adapter);
                    File file = new File(picturePath);
                    // Appended in the same step as the bitmap, so the file's index matches its
                    // bitmap's index.
                    files.add(file);
                    break;
                case TAKE_PHOTO1:
                    // Decodes from photoPath, the file that takephoto told the camera to write.
                    Bitmap bitmap1 = ImageUtils.getSmallBitmap(photoPath);
                    infos.add(infos.size() - 1, bitmap1);
                    adapter.setDatas(getContext(), infos);
                    photo_rv.setAdapter(adapter);
                    File file1 = new File(photoPath);
                    files.add(file1);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and cancel both close the screen without uploading.
            case R.id.back:
                finish();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.confirm_tv:
                // Confirm posts UP instead of calling uploadBefore directly, so the status label
                // is read inside the handler.
                handler.sendEmptyMessage(UP);
                break;
            case R.id.type_rl:
                if (popWindow != null) {
                    // Shows the status popup directly below the label.
                    popWindow.showAsDropDown(type_maintain_tv);
                }
                break;
        }
    }

    /**
     * Sends each file in its own request to the picture endpoint, with the same ID and BeforeAfter
     * fields on all of them. Type 0 (before repair) sends BeforeAfter "1" and type 1 (after
     * repair) sends "2". Responses are counted in index. A ret other than 1, or a failure,
     * dismisses the dialog and shows a toast, and since only successes raise index, the screen
     * then stays open.
     */
    private void uploadBefore(int type) {
        if (TextUtils.isEmpty(ID)) {
            ToastUtils.showToast("ID is Empty");
            return;
        }

        // A new loading dialog replaces the one from initView for this batch.
        dialog = new LoadingDialog(getContext());
        dialog.show();

        Map<String, String> map = new HashMap<>();
        String url = ConfigManager.getInstance().getFzServer() + "/device/Picture/upload/picture";
        map.put("ID", ID);
        if (type == 0) {
            map.put("BeforeAfter", "1");
        } else if (type == 1) {
            map.put("BeforeAfter", "2");
        }

        // An empty photo list stops before any request and hides the dialog shown just above.
        if (files.isEmpty()) {
            ToastUtils.showToast("图片数量为0");
            dialog.dismiss();
            return;
        } else {
            // Responses are matched only by their count, not by which file they belong to.
            index = 0;
            for (int i = 0; i < files.size(); i++) {
                OkHttp.instance().post2(new HttpCallbackOnUiThread() {
                    @Override
                    public void success(String json) {
                        LogUtils.debug("XJL",json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 1) {
                                // The screen closes only when index has counted a successful
                                // response for every file. At that point it resets index,
                                // broadcasts "Refresh_Data", dismisses the dialog and finishes.
                                if (++index == files.size()) {
                                    index = 0;
                                    ToastUtils.showToast("上传成功");
                                    getContext().sendBroadcast(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            } else {
                                dialog.dismiss();
                                ToastUtils.showToast("上报失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast("上报失败");
                        }
                    }

                    @Override
                    public void failure(String error) {
                        // A transport failure hides the dialog and leaves the screen open, because
                        // index cannot reach files.size() without this file's success.
                        dialog.dismiss();
                        ToastUtils.showToast(error);
                    }

                }, url, map, files.get(i));
            }
        }
    }


}
