/*
 * Lets a citizen file a report with a title, a description, up to four photos and the device's
 * coordinates. Photos come from the camera or the gallery through a chooser dialog. Taps and
 * dialog choices are routed as messages through one Handler, which checks permissions before
 * opening the camera or gallery. On submit it uploads each photo, collects the returned URLs and,
 * once every upload has succeeded, passes a ReportInfo to the presenter. A reply of "1" from the
 * presenter opens the success screen and closes this one.
 */
package cn.galdano.water.fz.citizen.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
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
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.TakePhotoAdapter;
import cn.galdano.water.fileManager.base.BasePhotoWithoutBroadcastActivity;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fz.citizen.contract.ReportContract;
import cn.galdano.water.fz.citizen.entity.ReportInfo;
import cn.galdano.water.fz.citizen.presenter.ReportPresenter;
import cn.galdano.water.location.CurrentLocationUtils;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.ImageUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * “上报列表”->“上报”
 */
public class ReportCitizenActivity extends BasePhotoWithoutBroadcastActivity<ReportPresenter> implements ReportContract.View, View.OnClickListener {

    /**
     * Left package-private and unassigned here because ReportCitizenActivity_ViewBinding writes
     * these view references directly.
     */
    ImageView back;
    TextView title;
    TextView title_tv, problemDescription_tv, report_tv;
    RecyclerView photo_upload_rv;
    /**
     * Thumbnails shown in the grid; the last entry is the "add photo" placeholder, and each new
     * photo is inserted just before it.
     */
    private List<Bitmap> infos;
    /**
     * Photo files to upload, in the order they were added; it has one entry per thumbnail in
     * infos, not counting the placeholder.
     */
    private List<File> files = new ArrayList<>();
    private TakePhotoAdapter adapter;
    /**
     * URLs returned by successful uploads, filled in the order the responses arrive.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private final int TAKE_PHOTO1 = 2;
    private final int CHOOSE_PHOTO = 222;
    /**
     * Message codes for the Handler below; they only need to differ from each other.
     */
    private final int Photo = 3333;
    private final int GetPhoto = 4444;
    private final int Report = 5555;
    /**
     * Path the camera is told to write to; it is set before the camera starts and read again when
     * the result comes back.
     */
    private String photoPath = "";
    /**
     * Counts successful uploads in the current submit; the report is sent when it equals
     * files.size().
     */
    private int countUploadPic = 0;//图片上传数量
    private LoadingDialog dialog;
    /**
     * Initial coordinates passed to CurrentLocationUtils; the report reads the coordinates back
     * from that object, not from these fields.
     */
    private double lat = 0;
    private double lnt = 0;
    private CurrentLocationUtils currentLocationUtils;


    @Override
    protected void initPresenter() {
        mPresenter = new ReportPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initNet() {

    }

    @Override
    public void initData() {
        infos = new ArrayList<>();
        // Placeholder bitmap that the adapter shows as the "add" cell.
        Bitmap btm = BitmapFactory.decodeResource(getResources(), R.drawable.photo_add);
        infos.add(btm);
    }

    @Override
    public void setTitle() {
        title.setText("举报");
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        report_tv.setOnClickListener(this);

        adapter = new TakePhotoAdapter();

        dialog = new LoadingDialog(this);
        // The callbacks are empty; uploadPic reads the coordinates through getLat and getlnt when
        // it builds the report.
        currentLocationUtils = new CurrentLocationUtils(lat, lnt, this, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });

        //添加图片
        adapter.setOnAddClickListener(new TakePhotoAdapter.OnAddClickListener() {
            @Override
            public void onAddClickListener(int position) {
                // Limits photos to four: with 0 to 3 files the chooser opens, and at 4 the toast
                // is shown instead.
                if (files.size() > 3) {
                    ToastUtils.showToast("上传图片不多于四张");
                } else {
                    TakePhotoDialog dialog = new TakePhotoDialog(ReportCitizenActivity.this);
                    dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                        @Override
                        public void dealPhoto(int type) {
                            // Type 1 asks for the camera; any other type asks for the gallery.
                            handler.sendEmptyMessage(type == 1 ? Photo : GetPhoto);
                        }
                    });
                    dialog.show();
                    setDialogSize2(dialog);
                }
            }
        });

        adapter.setDatas(this, infos);
        // Three columns, so four photos plus the placeholder fill two rows.
        photo_upload_rv.setLayoutManager(new GridLayoutManager(this, 3));
        photo_upload_rv.setAdapter(adapter);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera's output path across the activity being recreated while the camera app
        // is in front, so TAKE_PHOTO1 can still find the file.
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
        // Cancelled or failed picks are ignored, leaving infos and files unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO1:
                    Bitmap btt = ImageUtils.getSmallBitmap(photoPath);
                    // Inserts before the placeholder: [add] becomes [photo, add], and [p1, add]
                    // becomes [p1, p2, add].
                    infos.add(infos.size() - 1, btt);
                    adapter.setDatas(getContext(), infos);
                    // Setting the adapter again makes the grid redraw with the new list.
                    photo_upload_rv.setAdapter(adapter);
                    File file2 = new File(photoPath);
                    files.add(file2);
                    break;

                case CHOOSE_PHOTO:
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(
                            selectedImage, filePathColumn, null, null, null);
                    // A null cursor gives -1, so the check below stops at columnIndex < 0 before
                    // the cursor is used.
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    // Leaves without adding anything when there is no matching row or the path is
                    // empty, closing the cursor first.
                    if (columnIndex < 0 || !cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(columnIndex))) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    Bitmap btm = ImageUtils.getSmallBitmap(picturePath);

                    // Same insertion as the camera case, so the placeholder stays last and files
                    // stays in step with the thumbnails.
                    infos.add(infos.size() - 1, btm);
                    adapter.setDatas(getContext(), infos);
                    photo_upload_rv.setAdapter(adapter);
                    File file1 = new File(picturePath);
                    files.add(file1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 拍照
     */
    public void takephoto() {

        // Makes sure the target folder exists so the camera can write into it.
        File pathDir = new File(Constant.photo_path);
        if (!pathDir.exists()) {
            pathDir.mkdirs();
        }

        // A name taken from the current time in milliseconds, so each capture gets a new file.
        String taka = System.currentTimeMillis() + ".jpg";
        // Stored before the camera starts because the result Intent does not carry the path back.
        photoPath = Constant.photo_path + "/" + taka;

        File file = new File(Constant.photo_path, taka);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri uri = FileUtils.getUriForFile(file);
        // Tells the camera to write the full image to this file instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        LogUtils.debug("XJL", "takephoto():file:" + file);

        startActivityForResult(intent, TAKE_PHOTO1);
    }

    /**
     * 从相册选图片
     */
    private void choosePhoto() {
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report_tv:
                // Submission goes through the Handler like the photo actions, so all three run
                // from handleMessage.
                handler.sendEmptyMessage(Report);
                break;
        }
    }

    /**
     * Handles the Photo, GetPhoto and Report messages; it runs the action when the permission is
     * granted and asks for it otherwise.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Photo:
                    if (PermissionUtils.checkPermission(ReportCitizenActivity.this, Manifest.permission.CAMERA)) {
                        takephoto();
                    } else {
                        PermissionUtils.requestCameraPermission(ReportCitizenActivity.this);
                    }
                    break;
                case GetPhoto:
                    if (PermissionUtils.checkPermission(ReportCitizenActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        choosePhoto();
                    } else {
                        PermissionUtils.requestCameraPermission(ReportCitizenActivity.this);
                    }
                    break;
                case Report:
                    //开始定位
                    currentLocationUtils.getCurrentLocation();
                    // Location lookup is started first, and uploadPic reads the coordinates when
                    // the report is built.
                    uploadPic();
                    break;
            }
        }
    };

    /**
     * 上传图片
     */
    private void uploadPic() {

        LogUtils.debug("XJL", "uploadPic");
        // The loading dialog stays up until the report is handed over or an upload fails.
        dialog.show();
        // Resets the counter and URL list so that a second tap starts a fresh submit.
        countUploadPic = 0;
        urlList.clear();
        String url = ConfigManager.getInstance().getFzServer() + "/message/picture/upload";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token_citizen");
        String userName = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("id_citizen");
        // With no photo there is nothing to upload, so the report is sent at once.
        if (files.isEmpty()) {
            ReportInfo info = new ReportInfo();
            info.setUserID(userName);
            info.setTitle("" + title_tv.getText());
            info.setDescription("" + problemDescription_tv.getText());
            info.setXCoor(currentLocationUtils.getLat());
            info.setYCoor(currentLocationUtils.getlnt());
            mPresenter.report(info);
            dialog.dismiss();
        }
        // Starts one upload for each file, all at once; each callback adds to the shared counter
        // and URL list. When files is empty the loop does nothing.
        for (int i = 0; i < files.size(); i++) {
            OkHttp.instance().post3(new HttpCallbackOnUiThread() {
                @Override
                public void success(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ret = jsonObject.getInt("ret");
                        // Only ret == 1 counts as success; any other value shows a toast, closes
                        // the dialog and sends no report.
                        if (ret == 1) {
                            countUploadPic += 1;
                            String url = jsonObject.getString("data");
                            urlList.add(url);
                            // Example with three files: the third successful response brings the
                            // counter to 3 and builds and sends the report.
                            if (countUploadPic == files.size()) {
                                //上传数据
                                ReportInfo info = new ReportInfo();
                                info.setUserID(userName);
                                // The "" + prefix turns the CharSequence into a String. An empty
                                // field leaves that property at its default, empty text.
                                if (!TextUtils.isEmpty("" + title_tv.getText())) {
                                    String title = "" + title_tv.getText();
                                    info.setTitle(title);
                                }
                                if (!TextUtils.isEmpty("" + problemDescription_tv.getText())) {
                                    String description = "" + problemDescription_tv.getText();
                                    info.setDescription(description);
                                }
                                // Maps the first four URLs to picUrl1 to picUrl4 in order of
                                // arrival; further entries would be skipped.
                                for (int i2 = 0; i2 < urlList.size(); i2++) {
                                    if (i2 == 0) {
                                        info.setPicUrl1(urlList.get(i2));
                                    }
                                    if (i2 == 1) {
                                        info.setPicUrl2(urlList.get(i2));
                                    }
                                    if (i2 == 2) {
                                        info.setPicUrl3(urlList.get(i2));
                                    }
                                    if (i2 == 3) {
                                        info.setPicUrl4(urlList.get(i2));
                                    }
                                }
                                //将经纬度加入info中
                                info.setXCoor(currentLocationUtils.getLat());
                                info.setYCoor(currentLocationUtils.getlnt());
                                mPresenter.report(info);
                                dialog.dismiss();
                            }
                        } else {
                            // The other uploads keep going, but because this one never adds to the
                            // counter, the report is not sent.
                            ToastUtils.showToast("上传失败");
                            dialog.dismiss();
                        }
                    } catch (JSONException e) {
                        // Unparseable JSON ends this submit the same way a failed upload does.
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                }

                @Override
                public void failure(String msg) {
                    // A network failure shows its message and ends the submit without a report.
                    ToastUtils.showToast(msg);
                    dialog.dismiss();
                }
            }, url, token, files.get(i));
        }

    }

    @Override
    public void success(String result) {
        // Only "1" counts as success; any other result leaves the user on this screen with the
        // form still filled in.
        if (result.equals("1")) {
            ToastUtils.showToast("上报成功");
            startActivity(new Intent(this, SuccessReportActivity.class));
            finish();
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_citizen_report;
    }
}
