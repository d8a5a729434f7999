/*
 * Builds and submits a daily work report: start and end times, one or more affair types, a remark,
 * one to three watermarked photos and an optional video. initView wires the click handlers and
 * date pickers. onClick opens dialogs that start the camera, gallery or a recorder through
 * startActivityForResult, and onActivityResult watermarks each photo into the parallel infos and
 * files lists or records the video in file. initNet validates the form and calls upPic, which
 * posts every photo and then either uploads the video through uploadVide or calls updateData.
 * updateData posts the form and finishes the activity when the server returns ret 1. These steps
 * share the URL fields, index and loadingDialog.
 */
package cn.galdano.water.fz.daily.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fz.daily.activity.ChooseTypeDialog;
import cn.galdano.water.fz.daily.contract.DailyContract;
import cn.galdano.water.fz.daily.entity.DailyAffairInfo;
import cn.galdano.water.fz.daily.entity.DailyInfo;
import cn.galdano.water.fz.daily.entity.PicInfo;
import cn.galdano.water.fz.daily.presenter.DailyPresenter;
import cn.galdano.water.fileManager.activity.CustomRecordActivity;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.function.adapter.TakePhotoPatrolAdapter;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.util.WaterMarkUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteDailyFragment extends BaseFragment<DailyPresenter> implements DailyContract.View, View.OnClickListener {

    RecyclerView photo_rv;
    RelativeLayout photo_rl;
    RelativeLayout video_rl;
    TextView video_tv;
    TextView time_start_tv;
    TextView time_end;
    EditText things_done_et;
    TextView type_things_tv;
    private List<String> picList;
    private String fileName = "";
    private String photoPath;
    /**
     * Bitmaps shown in the photo grid, kept index-aligned with files so that a long-click can
     * remove the same position from both.
     */
    private List<Bitmap> infos;
    private TakePhotoPatrolAdapter adapter;
    private WaterMarkUtils waterMarkUtils;
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * The single selected or recorded video; when it is non-null after the photos finish,
     * uploadVide runs before updateData.
     */
    private File file;
    /**
     * Watermarked image files to upload; onClick refuses a new photo once three are present, so
     * this path adds at most three.
     */
    private List<File> files = new ArrayList<>();
    private String address = "";
    /**
     * Comma-joined affair ids from ChooseTypeDialog; both initNet and updateData reject an empty
     * value.
     */
    private String ids;
    /**
     * The three photo URLs are filled in the order the server responses arrive, not in the order
     * of files.
     */
    private String pic_url1;
    private String pic_url2;
    private String pic_url3;
    private String video_url;
    private String token;
    private LoadingDialog loadingDialog;
    private final int SYSTEM_VIDEO = 777;
    /**
     * Set by getOutputMediaFile before the system recorder starts, and read back on the
     * SYSTEM_VIDEO result, because that intent writes to EXTRA_OUTPUT instead of returning a path.
     */
    private String Path_SysVideo = "";
    private String urlVideo;
    /**
     * Slot (0 to 2) of the most recently stored photo URL, or -1 before any upload succeeds; upPic
     * compares it with files.size() - 1 to decide when every photo is done.
     */
    private int index = -1;

    @Override
    protected void initPresenter() {
        mPresenter = new DailyPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_write_daily;
    }

    @Override
    protected void initView() {
        photo_rl.setOnClickListener(this);
        video_rl.setOnClickListener(this);
        type_things_tv.setOnClickListener(this);
        adapter = new TakePhotoPatrolAdapter();
        // Removes the same position from infos and files so they stay aligned, then sets the
        // adapter again to redraw the grid.
        adapter.setOnClickListener(new TakePhotoPatrolAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {
                infos.remove(position);
                files.remove(position);
                adapter.setDatas(getContext(), infos);
                photo_rv.setAdapter(adapter);
            }
        });
        // Four columns, so the three-photo limit always fits on one row.
        photo_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Both time fields open the same picker and receive its result text directly.
        setDatePicker(time_start_tv);
        setDatePicker(time_end);
    }

    @Override
    protected void initData() {
        picList = new ArrayList<>();
        infos = new ArrayList<>();
        waterMarkUtils = new WaterMarkUtils(getContext());
        // The stored token goes with every upload and with the final form post.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    protected void initNet() {
        LogUtils.debug("XJL", "initNet");
        // Checks run in this order: start time, end time, type, remark, then photos. The first
        // failure shows a toast and returns without any network call, and the video is optional.
        if (TextUtils.isEmpty(time_start_tv.getText().toString())) {
            ToastUtils.showToast("开始时间不可为空");
            return;
        }
        if (TextUtils.isEmpty(time_end.getText().toString())) {
            ToastUtils.showToast("结束时间不可为空");
            return;

        }
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showToast("事务类型不可为空");
            return;

        }
        if (TextUtils.isEmpty(things_done_et.getText().toString())) {
            ToastUtils.showToast("已做工作不可为空");
            return;

        }
        // At least one photo is required; with none, upPic would send nothing and the submit step
        // would never be reached.
        if (files.size() > 0) {
            upPic();
        } else {
            ToastUtils.showToast("图片不可为空");
        }

    }

    /**
     * Presenter callbacks required by DailyContract.View; this screen submits through OkHttp
     * directly, so they do nothing.
     */
    @Override
    public void success(DailyInfo affair) {

    }

    @Override
    public void deleteSuccess(String result) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_rl:
                // A size above 2 means three photos are already attached.
                if (files.size() > 2) {
                    ToastUtils.showToast("图片限三张");
                    return;
                }
                TakePhotoDialog dialog = new TakePhotoDialog(this.getContext());
                dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {

                    @Override
                    public void dealPhoto(int type) {
                        // Option 1 opens the camera and needs CAMERA, while option 2 opens the
                        // gallery and needs READ_EXTERNAL_STORAGE. When permission is missing,
                        // only the request is made, so the user has to tap again after granting.
                        switch (type) {
                            case 1:
                                if (PermissionUtils.checkPermission(WriteDailyFragment.this.getActivity(),
                                        Manifest.permission.CAMERA)) {
                                    takephoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(WriteDailyFragment.this.getActivity());
                                }
                                break;
                            case 2:
                                if (PermissionUtils.checkPermission(WriteDailyFragment.this.getActivity(),
                                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    choosePhoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(WriteDailyFragment.this.getActivity());
                                }
                                break;
                        }
                    }
                });
                dialog.show();
                setDialogSize1(dialog);
                break;
            case R.id.type_things_tv:
                // New buffers are made for each dialog opening, so a new choice replaces the
                // earlier ids and names instead of adding to them.
                StringBuffer sbNames = new StringBuffer();
                StringBuffer sbIds = new StringBuffer();
                ChooseTypeDialog dialog1 = new ChooseTypeDialog(getContext());
                dialog1.setData(getActivity(), 2);
                dialog1.show();
                dialog1.SetChoseTypeListener(new ChooseTypeDialog.ChoseTypeListener() {
                    @Override
                    public void choseListener(List<DailyAffairInfo.DataBeanX.DataBean> dataBeans) {
                        // Joins with commas and adds none after the last item; for example, ids 3
                        // and 7 named A and B give "3,7" and "A,B".
                        for (int i = 0; i < dataBeans.size(); i++) {
                            sbIds.append(dataBeans.get(i).getId());
                            sbNames.append(dataBeans.get(i).getName());
                            if (i != dataBeans.size() - 1) {
                                sbIds.append(",");
                                sbNames.append(",");
                            }
                        }
                        ids = sbIds.toString();
                        type_things_tv.setText(sbNames.toString());
                    }
                });
                // Stretches the type dialog to the full screen width.
                setDialogSize(dialog1);
                break;
            case R.id.video_rl:
                TakePhotoDialog dialog1V = new TakePhotoDialog(this.getContext());
                dialog1V.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int type) {
                        switch (type) {
                            // Option 1 opens the app's own recorder. It answers with its own
                            // result code, so onActivityResult handles request 3333 outside the
                            // RESULT_OK switch.
                            case 1:
                                Intent intent1 = new Intent(getContext(), CustomRecordActivity.class);
                                intent1.putExtra("patrol_video", "patrol_video");
                                startActivityForResult(intent1, 3333);
                                break;
                            case 2:
                                // Option 2 picks a video from the media store and needs both read
                                // and write storage permission; its result arrives as request 66.
                                boolean read = PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean write = PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (read && write) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 66);
                                } else {
                                    PermissionUtils.requestSdcardPermission(getActivity());
                                }
                                break;
                            case 3:
                                boolean sd_read = PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean sd_write = PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (sd_read && sd_write) {
                                    // Returns null when external storage is not mounted; a toast
                                    // has already been shown, so the capture is simply abandoned.
                                    File outFile = getOutputMediaFile();
                                    if (outFile == null) {
                                        return;
                                    }
                                    // The authority string must match the FileProvider declared
                                    // for the app, or getUriForFile fails.
                                    Uri uri = FileProvider.getUriForFile(getContext(), "cn.galdano.water.fileprovider", outFile);
                                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);//action is capture
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    // EXTRA_DURATION_LIMIT is in seconds, so recordings stop after
                                    // 10 seconds.
                                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//限制时长
                                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024);// 限制大小
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//画质
                                    intent.putExtra(MediaStore.EXTRA_FULL_SCREEN, false);//全屏
                                    startActivityForResult(intent, SYSTEM_VIDEO);
                                } else {
                                    PermissionUtils.requestSdcardPermission(getActivity());
                                }
                        }
                    }
                });
                dialog1V.show();
                // Gives the shared photo dialog labels for video after it is shown.
                dialog1V.setData("录像", "从文件夹中选择", "视频","系统录像");
                setDialogSize1(dialog1V);
                break;
        }

    }

    /**
     * Width is 90% of the display width; for example, a 1080-pixel-wide screen gives 972.
     */
    public void setDialogSize1(Dialog dialog) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes();  //获取对话框当前的参数值
        p.width = (int) (display.getWidth() * 0.9); //宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p);
    }

    /**
     * fileName and photoPath are kept in fields because a capture with EXTRA_OUTPUT returns no
     * image in its result, so onActivityResult reads the photo from photoPath.
     */
    public void takephoto() {
        File outputFile = null;
        // Creates the photo directory first so the camera app has somewhere to write the file.
        File file = new File(Constant.photo_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        fileName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + fileName;//设置该相片所保存路径
        outputFile = new File(Constant.photo_path, fileName);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(outputFile));

        //重点MediaStore.EXTRA_OUTPUT参数不能少,作用为：调用摄像头后返回一个全尺寸的图片
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @SuppressWarnings("deprecation")
    private void choosePhoto() {
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current address is read again on every result so that each new watermark carries the
        // latest stored address text.
        address = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("address_current");
        // Only RESULT_OK is handled in the switch; the custom recorder's code is checked in the
        // else-if branch below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    if (!TextUtils.isEmpty(photoPath)) {
                        // Checks the last four characters; photoPath set by takephoto always ends
                        // in ".jpg", so this branch normally passes.
                        if (photoPath.substring(photoPath.length() - 4).equals(".jpg") || photoPath.substring(photoPath.length() - 4).equals(".png")) {
                            Bitmap bitmap1 = BitmapFactory.decodeFile(photoPath);
                            // Stamps the address onto the decoded bitmap, shows it, then saves the
                            // stamped bitmap under fileName as the file that will be uploaded.
                            Bitmap mbp = waterMarkUtils.addWaterMark(getContext(), bitmap1, address, false);
                            infos.add(mbp);
                            adapter.setDatas(getContext(), infos);
                            photo_rv.setAdapter(adapter);
                            File waterMarkFile = waterMarkUtils.getWaterMarkFile(mbp, fileName);
                            files.add(waterMarkFile);
                        } else {
                            ToastUtils.showToast("不支持该文件格式");
                        }

                    } else {
                        ToastUtils.showToast("不支持该文件格式");
                    }

                    break;
                case CHOOSE_PHOTO:
                    // Resolves the content URI to a file path through the DATA column; a missing
                    // column or empty cursor ends this case without a message.
                    Uri uri = data.getData();
                    //拿uri去匹配就可定位到图片
                    String[] proj = {MediaStore.Images.Media.DATA};//Images.Media.DATA是拿路径的
                    Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(proj[0]);
                    if (columnIndex < 0 || !cursor.moveToFirst()) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    String path = cursor.getString(columnIndex);//得到所选照片的路径
                    cursor.close();
                    if (!TextUtils.isEmpty(path)) {
                        String strCut = path.substring(path.length() - 4);
                        // Only ".jpg" and ".png" endings are accepted, and anything else is
                        // ignored without a toast; for example, "a.jpeg" gives "jpeg" and is
                        // skipped.
                        if (strCut.equals(".jpg") || strCut.equals(".png")) {
                            Bitmap bitmap1 = BitmapFactory.decodeFile(path);
                            Bitmap mbp = waterMarkUtils.addWaterMark(getContext(), bitmap1, address, false);
                            infos.add(mbp);
                            adapter.setDatas(getContext(), infos);
                            photo_rv.setAdapter(adapter);
                            File waterMarkFile = waterMarkUtils.getWaterMarkFile(mbp, "");
                            files.add(waterMarkFile);
                        }
                    }

                    break;
                case SYSTEM_VIDEO:
                    // Uses the path chosen in getOutputMediaFile, since the capture intent wrote
                    // the video there.
                    file = new File(Path_SysVideo);
                    video_tv.setText(Path_SysVideo);
                    break;
                // Picked video: the path comes from the media store DATA column, and only ".mp4"
                // or ".avi" endings are accepted, compared case-sensitively, so "clip.MP4" is
                // rejected.
                case 66:
                    Uri videoUri = data.getData();
                    String[] proj1 = {MediaStore.Video.Media.DATA};
                    Cursor cursor1 = getActivity().getContentResolver().query(videoUri, proj1, null, null, null);
                    int columnIndex1 = cursor1 == null ? -1 : cursor1.getColumnIndex(proj1[0]);
                    if (columnIndex1 < 0 || !cursor1.moveToFirst()) {
                        if (cursor1 != null) {
                            cursor1.close();
                        }
                        break;
                    }
                    urlVideo = cursor1.getString(columnIndex1);
                    if (!TextUtils.isEmpty(urlVideo)) {
                        String strCut = urlVideo.substring(urlVideo.length() - 4);
                        if (strCut.equals(".mp4") || urlVideo.substring(urlVideo.length() - 4).equals(".avi")) {
                            file = new File(urlVideo);
                            video_tv.setText(urlVideo);
                        } else {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    cursor1.close();
                    break;
            }
        } else if (requestCode == 3333 && resultCode == CustomRecordActivity.RESULT_PATROL_VIDEO) {
            // The custom recorder hands back the saved path in an extra instead of a URI.
            urlVideo = data.getStringExtra("url_video_patrol");
            video_tv.setText(urlVideo);
            file = new File(urlVideo);
        }
    }

    /**
     * Creates the galdano/video folder under external storage and names the file VID_ followed by
     * the time to the second, so two calls in the same second give the same path. The path is also
     * stored in Path_SysVideo for the result handler.
     */
    private File getOutputMediaFile() {
        //创建用来保存视频的文件
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getContext(), "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        }

        File appDir = Environment.getExternalStorageDirectory();
        File appDir2 = new File(appDir.toString() + "/galdano/video/");
        if (!appDir2.exists()) {
            appDir2.mkdirs();
        }


        String sdFormat = "yyyyMMdd_HHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(sdFormat);
        String timeStamp = sdf.format(new Date());
        Path_SysVideo = appDir.toString() + "/galdano/video/" + "VID_" + timeStamp + ".mp4";

        return new File(Path_SysVideo);

    }

    /**
     * Shows the loading dialog and clears the URL fields and index, so a second attempt does not
     * reuse slots from an earlier one, then posts every photo at once.
     */
    private void upPic() {
        loadingDialog.show();
        pic_url1 = null;
        pic_url2 = null;
        pic_url3 = null;
        index = -1;
        // Photos and the video are posted to the same upload endpoint.
        String api_url = ConfigManager.getInstance().getFzServer() + "/device/Thumbnail/pic";

        for (int i = 0; i < files.size(); i++) {

            OkHttp.instance().post2(new HttpCallbackOnUiThread() {
                @Override
                public void success(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 1) {
                            PicInfo info = new Gson().fromJson(result, new TypeToken<PicInfo>() {
                            }.getType());
                            // Each success takes the first empty slot. With two files, the first
                            // response stores pic_url1 and index 0, and the second stores pic_url2
                            // and index 1.
                            if (TextUtils.isEmpty(pic_url1)) {
                                pic_url1 = info.getData().getUrl();
                                index = 0;

                            } else if (TextUtils.isEmpty(pic_url2)) {
                                index = 1;
                                pic_url2 = info.getData().getUrl();

                            } else {
                                index = 2;
                                pic_url3 = info.getData().getUrl();

                            }

                            // When index reaches the last position (for example 1 with two files),
                            // every photo has a URL and the chain moves on to the video or the
                            // form post.
                            if (index == files.size() - 1) {
                                if (file != null) {
                                    uploadVide();
                                    LogUtils.debug("XJL", "uploadVide()   index:" + index);
                                } else {

                                    updateData();
                                }


                            }
                        } else {
                            // A ret other than 1 only closes the dialog. Later successes can no
                            // longer bring index to the last position, so nothing is submitted.
                            loadingDialog.dismiss();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String desc) {

                    // A transport failure closes the dialog and shows the message; the other
                    // uploads still run but cannot complete the chain.
                    loadingDialog.dismiss();
                    ToastUtils.showToast(desc);
                }
            }, api_url, token, null, files.get(i));
        }

    }

    /**
     * Uploads the single video file after all photos succeed, stores its URL, then calls
     * updateData; a non-1 ret or bad JSON closes the dialog with a failure toast.
     */
    private void uploadVide() {
        String api_url = ConfigManager.getInstance().getFzServer() + "/device/Thumbnail/pic";
        OkHttp.instance().post2(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        PicInfo info = new Gson().fromJson(result, new TypeToken<PicInfo>() {
                        }.getType());

                        video_url = info.getData().getUrl();
                        updateData();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showToast("上报失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.showToast("上报失败");
                }
            }

            @Override
            public void failure(String desc) {
                loadingDialog.dismiss();
                ToastUtils.showToast(desc);
            }
        }, api_url, token, null, file);

    }


    /**
     * Builds the form from the current field values, because they can change while uploads run.
     * Remark, ids and both times are required again, and each failure closes the dialog. The photo
     * and video URLs are added only when non-empty.
     */
    private void updateData() {
        Map<String, String> maps = new HashMap<>();
        String api_url = ConfigManager.getInstance().getFzServer() + "/device/daily/affair/postsave/";
        if (TextUtils.isEmpty(things_done_et.getText().toString())) {
            ToastUtils.showToast("已做工作不可为空");
            loadingDialog.dismiss();
            return;
        } else {
            maps.put("remark", things_done_et.getText().toString());
        }
        if (!TextUtils.isEmpty(ids)) {
            maps.put("ids", ids);
        } else {
            ToastUtils.showToast("事务类型不可为空");
            loadingDialog.dismiss();
            return;

        }
        if (!TextUtils.isEmpty(pic_url1)) {
            maps.put("pic_url", pic_url1);
        }
        if (!TextUtils.isEmpty(pic_url2)) {
            maps.put("pic_url2", pic_url2);
        }
        if (!TextUtils.isEmpty(pic_url3)) {
            maps.put("pic_url3", pic_url3);
        }
        if (!TextUtils.isEmpty(video_url)) {
            maps.put("video_url", video_url);

        }
        if (!TextUtils.isEmpty(time_start_tv.getText().toString())) {
            maps.put("start_time", time_start_tv.getText().toString());
        } else {
            ToastUtils.showToast("开始时间不可为空");
            loadingDialog.dismiss();
            return;
        }
        if (!TextUtils.isEmpty(time_end.getText().toString())) {
            maps.put("end_time", time_end.getText().toString());
        } else {
            ToastUtils.showToast("结束时间不可为空");
            loadingDialog.dismiss();
            return;

        }
        // Posts the form with the token. On ret 1 it closes the dialog, shows a success toast and
        // finishes the hosting activity.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    // Only ret == 1 finishes the hosting activity; any other outcome closes the
                    // loading dialog and shows a message.
                    if (ret == 1) {
                        loadingDialog.dismiss();

                        ToastUtils.showToast("上传成功");
                        getActivity().finish();


                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showToast("上报失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.showToast("上报失败");
                }
            }

            @Override
            public void failure(String desc) {
                loadingDialog.dismiss();
                ToastUtils.showToast(desc);
            }
        }, api_url, token, maps);

    }


    /**
     * Sets the dialog width to the full display width.
     */
    private void setDialogSize(Dialog dialog) {
        WindowManager wm = getActivity().getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * The picker allows times from 2000-01-01 up to the current minute and opens at now. The
     * selected text is written into the field and later sent unchanged as start_time or end_time.
     */
    private void setDatePicker(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        textView.setText(time);
                    }
                }, "2000-01-01 0:0", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                customDatePicker.showSpecificTime(true); // 显示时和分
                customDatePicker.setIsLoop(false); // 不允许循环滚动

                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

            }
        });
    }
}
