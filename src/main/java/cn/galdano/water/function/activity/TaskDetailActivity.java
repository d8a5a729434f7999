/*
 * Shows one facility of a patrol work order and lets the inspector mark it normal or abnormal,
 * attach watermarked photos and one video, and submit. successGetPatrolCard fills the screen and
 * the shared state (data, Status, updateInfo, picList, facility coordinates) from the presenter's
 * patrol card for work_id, and the submit and delete paths read that state afterward.
 * onActivityResult turns camera, gallery and recorder results into the paired infos/files lists
 * and the file/filePic pair. A submit runs sign() when sign-in is still needed, then the presenter
 * update, whose "1" reply starts the chain upPic, uploadVideoPic, uploadVideo; each step starts
 * the next until the activity finishes and broadcasts "Refresh_Data". AMap location updates keep
 * the current coordinates that the sign-in distance check uses.
 */
package cn.galdano.water.function.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.galdano.water.LogDaily.utils.ToastLogUtils;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.deviceMaintain.adapter.TakePhotoHaveDataAdapter;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.activity.CustomRecordActivity;
import cn.galdano.water.fileManager.activity.EditFileActivity;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.function.adapter.TakePhotoPatrolAdapter;
import cn.galdano.water.function.adapter.VideoAdapter;
import cn.galdano.water.function.contract.UpdateFaclityContract;
import cn.galdano.water.function.dialog.DeletePatrolDialog;
import cn.galdano.water.function.dialog.SignDialog;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.entity.UploadFaclityInfo;
import cn.galdano.water.function.presenter.UpdateFaclityPresenter;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity2;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.WaterMarkUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 任务管理巡检详情
 */
public class TaskDetailActivity extends BaseFragmentActivity2<UpdateFaclityPresenter> implements UpdateFaclityContract.View, View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img1_ll)
    LinearLayout img1_ll;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img2_ll)
    LinearLayout img2_ll;
    @BindView(R.id.excepytion_et)
    EditText excepytion_et;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.pic_rv)
    RecyclerView pic_rv;
    @BindView(R.id.upload_pic)
    ImageView upload_pic;
    @BindView(R.id.upload_video)
    ImageView upload_video;
    @BindView(R.id.time_end)
    TextView time_end;
    @BindView(R.id.had_upload_pic_rv)
    RecyclerView had_upload_pic_rv;
    @BindView(R.id.had_upload_video_pic_rv)
    RecyclerView had_upload_video_pic_rv;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    @BindView(R.id.play_video)
    ImageView play_video;
    /**
     * Adapter for new photo previews that are not yet uploaded; it is handed infos again after
     * every change and re-attached to pic_rv.
     */
    private TakePhotoPatrolAdapter adapter;
    /**
     * Shows the picture URLs already on the server (picList); a tap opens the picture in a viewer
     * and a long press offers deletion.
     */
    private TakePhotoHaveDataAdapter hadUpLoadAdapter;
    private VideoAdapter hadUpLoadVideoAdapter;
    private String name;
    private String work_id;
    /**
     * Index of this facility in the patrol card's facility list; every lookup of the facility, its
     * id and its coordinates goes through this index.
     */
    private int faclity_position;
    /**
     * Watermarked bitmaps waiting for upload; the entry at index i matches the temp file at the
     * same index in files. A non-empty list is what makes success() start upPic.
     */
    private List<Bitmap> infos;
    /**
     * Request codes for onActivityResult: 111 for a camera photo, 222 for a gallery photo; the
     * video flows use 3333, 66 and SYSTEM_VIDEO.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    private String token;
    /**
     * Server picture URLs for this facility, cleared and rebuilt on every patrol card load.
     */
    private List<String> picList;
    private List<File> files = new ArrayList<>();  //上传到接口的图片临时文件
    /**
     * Submit payload; null until the first patrol card arrives. Submit refuses with a toast while
     * it is null, so when it is set, data is set too.
     */
    private UploadFaclityInfo updateInfo;
    private DetailPatrolWorkInfo data;
    /**
     * Taken from the facility on each card load; when true, submit skips sign-in and the distance
     * check and goes straight to the presenter update.
     */
    private boolean yes_no;
    /**
     * Full path of the photo the camera is asked to write; it is saved across recreation so the
     * TAKE_PHOTO result can still decode it.
     */
    private String photoPath;
    private WaterMarkUtils waterMarkUtils;    //图片添加水印
    /**
     * Current address text, read from preferences on each activity result and stamped into photo
     * watermarks.
     */
    private String address = "";
    /**
     * Longitude and latitude from the last good AMap fix; both stay 0.0 until a fix arrives, and
     * sign() and the distance check use them as they are.
     */
    private double x_coor;
    private double y_coor;
    /**
     * Facility longitude and latitude from the patrol card, compared with the current position
     * before sign-in.
     */
    private double x_coorFacility;
    private double y_coorFacility;
    /**
     * Earth radius in kilometres, so getDistance works in km first and converts to metres at the
     * end.
     */
    private static final double EARTH_RADIUS = 6378.137;
    /**
     * Submit also refuses at 4, while changes to photos, the result choice and the end time are
     * refused only at 5.
     */
    private int Status = -1;  //5为已完成，-1为初始状态默认值
    private LoadingDialog loadingDialog;
    /**
     * Broadcast sent after a submit so another screen can refresh; the same Intent object is
     * reused for each send.
     */
    private Intent intent = new Intent("Refresh_Data");
    /**
     * Server video records for this facility; replaced only when the card has videos, and indexed
     * by the video adapter's tap position.
     */
    private List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean.VideoBean> takePhotoInfos;
    private final int SYSTEM_VIDEO = 777;   //系统录像
    /**
     * Name of the last camera photo file, reused as the watermark file name; saved across
     * recreation.
     */
    private String fileName = "";
    /**
     * Output path chosen by getOutputMediaFile for the system recorder, read back when
     * SYSTEM_VIDEO returns.
     */
    private String Path_SysVideo = "";
    /**
     * Local video to upload; a non-null value is what makes the submit chain include
     * uploadVideoPic and uploadVideo.
     */
    private File file;
    /**
     * JPEG thumbnail of the chosen video, uploaded first so that its server URL can be sent with
     * the video.
     */
    private File filePic;
    private String urlVideo;
    /**
     * Local path of the latest chosen or recorded video, played by the play_video button; urlVideo
     * holds the same path for gallery and in-app recorder picks.
     */
    private String urlNetVideo;
    private String deviceName;

    @Override
    protected void initPresenter() {
        // Asks for the patrol card as soon as the presenter is attached, relying on work_id having
        // already been read from the intent; the reply lands in successGetPatrolCard.
        mPresenter = new UpdateFaclityPresenter();
        (mPresenter).attachView(this);
        (mPresenter).getPatrolCard(work_id);
    }

    @Override
    public void initData() {
        // The name is also kept as deviceName, which every toast on this screen uses as its title.
        name = getIntent().getStringExtra("faclity_name");
        deviceName = name;
        // faclity_position arrives as a string extra, so a missing or non-numeric value makes
        // parseInt throw and the screen fails to start.
        faclity_position = Integer.parseInt(getIntent().getStringExtra("faclity_position"));
        work_id = getIntent().getStringExtra("work_id");
        picList = new ArrayList<>();
        infos = new ArrayList<>();
        waterMarkUtils = new WaterMarkUtils(getContext());

        // Auth token stored in preferences and sent with every HTTP call made from this screen.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);

        back.setOnClickListener(this);
        if (name != null) {
            name_tv.setText(name);
        }

        img1_ll.setOnClickListener(this);
        img2_ll.setOnClickListener(this);

        play_video.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        upload_pic.setOnClickListener(this);
        upload_video.setOnClickListener(this);

        // Normal is the default choice until a loaded card says otherwise.
        img_1.setSelected(true);

        setView();

        // A confirmed delete from the long-press dialog reloads the card, so picList and this grid
        // match the server again.
        hadUpLoadAdapter = new TakePhotoHaveDataAdapter();
        hadUpLoadAdapter.setOnClickListener(new TakePhotoHaveDataAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(TaskDetailActivity.this, EditFileActivity.class);
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setUrl(picList.get(position));
                intent.putExtra("intent_pic", downloadInfo);
                startActivity(intent);
            }
        });
        hadUpLoadAdapter.setOnLongClickListener(new TakePhotoHaveDataAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {
                DeletePatrolDialog deletePatrolDialog = new DeletePatrolDialog(getContext());
                deletePatrolDialog.setSureDeleteListener(new DeletePatrolDialog.SureDeleteListener() {
                    @Override
                    public void sureDelete(boolean isSureDelete) {
                        if (isSureDelete) {
                            mPresenter.getPatrolCard(work_id);
                        }
                    }
                });
                deletePatrolDialog.setData(getContext(), picList.get(position), 1);
                deletePatrolDialog.show();
            }
        });

        //已上传视频列表相关
        hadUpLoadVideoAdapter = new VideoAdapter();
        hadUpLoadVideoAdapter.setOnClickListener(new VideoAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // The position indexes takePhotoInfos, the list this adapter was given, so tap
                // positions line up. The MIME type comes from the URL extension (for example .mp4
                // gives video/mp4), and an external player is asked to open the URL.
                String urlNetVideo = takePhotoInfos.get(position).getV_url();
                if (TextUtils.isEmpty(urlNetVideo)) {
                    return;
                }
                String ex = MimeTypeMap.getFileExtensionFromUrl(urlNetVideo);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ex);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(urlNetVideo), type);
                startActivity(intent);
            }
        });

        had_upload_pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        had_upload_video_pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        //上传图片相关
        adapter = new TakePhotoPatrolAdapter();
        adapter.setOnClickListener(new TakePhotoPatrolAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {
                infos.remove(position);
                // 待上传文件与预览图一一对应，需同步移除
                if (position < files.size()) {
                    files.remove(position);
                }
                // The whole list is set again and the adapter re-attached, rather than one removal
                // being notified.
                adapter.setDatas(getContext(), infos);
                pic_rv.setAdapter(adapter);
            }
        });
        adapter.setDatas(getContext(), infos);
        pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        pic_rv.setAdapter(adapter);

        // Location updates start only when both coarse and fine permissions are held; otherwise
        // the permissions are requested and initGaoDeLocation is not called from here.
        boolean permission_ACCESS_COARSE_LOCATION = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean permission_ACCESS_FINE_LOCATION = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission_ACCESS_COARSE_LOCATION && permission_ACCESS_FINE_LOCATION) {
            initGaoDeLocation();
        } else {
            PermissionUtils.requestGpsPermission(this);
        }

        // Camera permission is requested up front, whatever its current state.
        PermissionUtils.requestCameraPermission(this);
    }

    private void setView() {
        setDatePicker(time_end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img1_ll:
                // The selection state of img_1 and img_2 is what submit sends as patrol_status;
                // changing it is blocked once Status is 5.
                if (Status != 5) {
                    img_1.setSelected(true);
                    img_2.setSelected(false);
                } else {
                    ToastLogUtils.getInstance().showToast(deviceName, "工单已完成，不能修改");
                }
                break;
            case R.id.img2_ll:
                if (Status != 5) {
                    img_1.setSelected(false);
                    img_2.setSelected(true);
                } else {
                    ToastLogUtils.getInstance().showToast(deviceName, "工单已完成，不能修改");
                }
                break;
            case R.id.play_video:
                // This plays the video last chosen or recorded. It does nothing before there is
                // one.
                String urlNetVideo = this.urlNetVideo;
                if (TextUtils.isEmpty(urlNetVideo)) {
                    return;
                }
                String ex = MimeTypeMap.getFileExtensionFromUrl(urlNetVideo);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ex);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(urlNetVideo), type);
                startActivity(intent);
                break;
            case R.id.submit_tv:
                // 检查是否有位置权限，没有申请位置权限。
                boolean permission_ACCESS_COARSE_LOCATION1 = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean permission_ACCESS_FINE_LOCATION1 = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                // Submit refuses until both location permissions are held, because sign-in depends
                // on the current position.
                if (!(permission_ACCESS_COARSE_LOCATION1 && permission_ACCESS_FINE_LOCATION1)) {
                    PermissionUtils.requestGpsPermission(this);
                    return;
                }


                if (Status == 5 || Status == 4) {
                    ToastLogUtils.getInstance().showToast(deviceName, "工单已提交，不能修改");
                    return;
                }
                if (updateInfo != null) {
                    // At least one picture must exist, either a new one in infos or one already on
                    // the server for this facility.
                    if (infos.size() <= 0) {
                        if (data.getData().getPatrolFacility().get(faclity_position).getPic() == null || data.getData().getPatrolFacility().get(faclity_position).getPic().size() <= 0) {
                            ToastLogUtils.getInstance().showToast(deviceName, "图片不为空");
                            return;
                        }
                    }
                    // An abnormal result needs a written explanation before it can be sent.
                    if (img_2.isSelected()) {
                        if (TextUtils.isEmpty(excepytion_et.getText())) {
                            ToastLogUtils.getInstance().showToast(deviceName, "巡检结果异常时，需说明情况");
                            return;
                        }
                    }
                    updateInfo.setPatrol_status(img_1.isSelected());
                    updateInfo.setExcepytion(excepytion_et.getText().toString());
                    // The picker writes minute precision (yyyy-MM-dd HH:mm), so ":00" adds the
                    // seconds field.
                    updateInfo.setEnd_time(time_end.getText() + ":00");
                    if (yes_no) {
                        mPresenter.updateFaclity(updateInfo);
                    } else {
                        // Distance in metres between the current and the facility position. Within
                        // 1000 m sign-in runs at once; beyond that, SignDialog shows the distance
                        // and sign-in runs only if the user confirms. A point 0.01 degrees of
                        // latitude away gives about 1113.2 m, so it needs confirmation.
                        double distance = getDistance(x_coor, y_coor, x_coorFacility, y_coorFacility);
                        if (distance <= 1000) {
                            sign();
                        } else {
                            SignDialog signDialog = new SignDialog(getContext());
                            signDialog.setData(distance, getContext());
                            signDialog.show();
                            signDialog.SetSignListener(new SignDialog.SignListener() {
                                @Override
                                public void signListener(boolean isYes) {
                                    if (isYes) {
                                        sign();
                                    }
                                }
                            });

                        }


                    }
                } else {
                    ToastLogUtils.getInstance().showToast(deviceName, "有必填项未填");
                }
                break;
            case R.id.upload_pic:
                if (Status == 5) {
                    ToastLogUtils.getInstance().showToast(deviceName, "工单已完成，不能修改");
                    break;
                }
                // Option 1 takes a photo and option 2 picks one from the gallery; each first
                // checks its own permission.
                TakePhotoDialog dialog = new TakePhotoDialog(getContext());
                dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int code) {
                        switch (code) {
                            case 1:
                                //拍照
                                boolean permission = PermissionUtils.checkPermission(TaskDetailActivity.this, Manifest.permission.CAMERA);
                                if (permission) {
                                    takephoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(TaskDetailActivity.this);
                                }

                                break;
                            case 2:
                                boolean permission2 = PermissionUtils.checkPermission(TaskDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (permission2) {
                                    choosePhoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(TaskDetailActivity.this);
                                }

                                break;
                        }
                    }
                });
                dialog.show();
                setDialogSize1(dialog);
                break;
            case R.id.upload_video:
                // Three video sources: 1 is the in-app recorder (request 3333), 2 is a gallery
                // pick (66), and 3 is the system recorder writing into a file from
                // getOutputMediaFile (SYSTEM_VIDEO). The gallery and the system recorder both need
                // read and write storage permission.
                TakePhotoDialog dialog1 = new TakePhotoDialog(getContext());
                dialog1.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int code) {
                        switch (code) {
                            case 1:
                                //录像
                                Intent intent = new Intent(getContext(), CustomRecordActivity.class);
                                intent.putExtra("patrol_video", "patrol_video");
                                startActivityForResult(intent, 3333);
                                break;
                            case 2:
                                boolean permission_sdcard = PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean permission_sdcard2 = PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (permission_sdcard && permission_sdcard2) {
                                    Intent intent3 = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent3, 66);
                                } else {
                                    PermissionUtils.requestSdcardPermission(TaskDetailActivity.this);
                                }

                                break;
                            case 3:
                                //系统录像
                                boolean permission_sd = PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean permission_sd2 = PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (permission_sd && permission_sd2) {
                                    // getOutputMediaFile also sets Path_SysVideo, which the
                                    // SYSTEM_VIDEO result reads, so it runs before the recorder
                                    // starts; the file is handed over as a FileProvider URI.
                                    Uri fileUriI = FileProvider.getUriForFile(getContext(), "cn.galdano.water.fileprovider", getOutputMediaFile());
                                    Intent intentI = new Intent(MediaStore.ACTION_VIDEO_CAPTURE); //调用系统录像的动作
                                    intentI.putExtra(MediaStore.EXTRA_OUTPUT, fileUriI);
                                    intentI.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);  //时间限制
                                    intentI.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024);  //大小限制
                                    intentI.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //0 最小画质 1最高画质
                                    intentI.putExtra(MediaStore.EXTRA_FULL_SCREEN, false);//是否全屏
                                    startActivityForResult(intentI, SYSTEM_VIDEO);   //开启窗口
                                } else {
                                    PermissionUtils.requestSdcardPermission(TaskDetailActivity.this);
                                }
                                break;
                        }
                    }
                });
                dialog1.show();
                dialog1.setData("录像", "从文件夹中选择", "视频", "系统录像");
                setDialogSize1(dialog1);
                break;
        }
    }

    /**
     * Builds a VID_yyyyMMdd_HHmmss.mp4 path in the video folder on external storage, creating the
     * folder if needed, and records the path in Path_SysVideo. Returns null with a toast when
     * external storage is not mounted. Two calls in the same second give the same name.
     */
    private File getOutputMediaFile() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getContext(), "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        }
        File sd = Environment.getExternalStorageDirectory();
        File appDir = new File(sd.toString() + "/galdano/video/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = null;
        //以时间命名视频文件
        SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        fileName = dfs.format(curDate);
        Path_SysVideo = sd.toString() + "/galdano/video/VID_" + fileName + ".mp4";
        File file = new File(Path_SysVideo);
        return file;
    }

    //拍照和上传照片的Dialog弹窗的大小动态设置
    void setDialogSize4(Dialog dialog) {
        // Sizes the dialog to the full display width and height.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        layoutParams.height = display.getHeight();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sizes the dialog to 90% of the display width and leaves the height as is; for example, a
     * 1080 px wide display gives 972 px.
     */
    public void setDialogSize1(Dialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    //拍照
    public void takephoto() {
        // Names the photo after the current millisecond, for example 1234567890123.jpg, and stores
        // both the name and the full path in fields, because the TAKE_PHOTO result decodes
        // photoPath rather than anything in the returned intent.
        File mphotoPathFile = new File(Constant.photo_path);
        if (!mphotoPathFile.exists()) {
            mphotoPathFile.mkdirs();
        }
        fileName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + fileName;   //用于接受当前拍照获得的图像地址
        File file = new File(Constant.photo_path, fileName);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));  //获取此照片uri
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void choosePhoto() {
        // The result arrives as CHOOSE_PHOTO with a content URI, which onActivityResult turns into
        // a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);//打开相册
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pending capture paths survive the activity being recreated while the camera or recorder
        // is in front, so the result can still find its file.
        outState.putString("photoPath", photoPath);
        outState.putString("fileName", fileName);
        outState.putString("Path_SysVideo", Path_SysVideo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
        fileName = savedInstanceState.getString("fileName");
        Path_SysVideo = savedInstanceState.getString("Path_SysVideo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is refreshed before any result is handled, so watermarks use the latest
        // saved value.
        address = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("address_current");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:


                    if (TextUtils.isEmpty(photoPath)) {
                        ToastLogUtils.getInstance().showToast("拍照", "不支持该文件格式");
                        break;
                    }

                    // Only .jpg or .png paths are accepted, judged by their last four characters.
                    // The photo is decoded, watermarked, shown, and saved as an upload file under
                    // the capture name.
                    if (photoPath.substring(photoPath.length() - 4).equals(".jpg") || photoPath.substring(photoPath.length() - 4).equals(".png")) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                        Bitmap bitmapWater = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);
                        // infos and files are appended together, so their indices stay paired for
                        // the long-press removal.
                        infos.add(bitmapWater);
                        adapter.setDatas(getContext(), infos);
                        pic_rv.setAdapter(adapter);
                        if (infos.size() > 0) {
                            blank_data.setVisibility(View.GONE);
                        }
                        files.add(waterMarkUtils.getWaterMarkFile(bitmapWater, fileName));
                    } else {
                        ToastLogUtils.getInstance().showToast("拍照", "不支持该文件格式");
                    }

                    break;
                case CHOOSE_PHOTO://从相册选择照片
                    // The gallery URI is turned into a file path through the MediaStore DATA
                    // column. A gallery that gives no cursor or no DATA row adds nothing.
                    Uri uri1 = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(uri1, filePathColumns, null, null, null);
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumns[0]);
                    if (columnIndex < 0 || !c.moveToFirst()) {
                        if (c != null) {
                            c.close();
                        }
                        break;
                    }
                    String filePath = c.getString(columnIndex);
                    c.close();

                    if (TextUtils.isEmpty(filePath)) {
                        ToastLogUtils.getInstance().showToast("选择照片", "不支持该文件格式");
                        break;
                    }

                    if (filePath.substring(filePath.length() - 4).equals(".jpg") || filePath.substring(filePath.length() - 4).equals(".png")) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        Bitmap bitmapWater = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);
                        infos.add(bitmapWater);
                        adapter.setDatas(getContext(), infos);
                        pic_rv.setAdapter(adapter);
                        if (infos.size() > 0) {
                            blank_data.setVisibility(View.GONE);
                        }
                        // Gallery picks pass an empty name to getWaterMarkFile where camera photos
                        // pass their capture name.
                        files.add(waterMarkUtils.getWaterMarkFile(bitmapWater, ""));
                    } else {
                        ToastLogUtils.getInstance().showToast("选择照片", "不支持该文件格式");
                    }
                    break;
                case 66:
                    Uri uri_Video = data.getData();
                    String[] filePathColumns_Video = {MediaStore.Video.Media.DATA};
                    Cursor c_Video = getContentResolver().query(uri_Video, filePathColumns_Video, null, null, null);
                    int columnIndex_Video = c_Video == null ? -1 : c_Video.getColumnIndex(filePathColumns_Video[0]);
                    if (columnIndex_Video < 0 || !c_Video.moveToFirst()) {
                        if (c_Video != null) {
                            c_Video.close();
                        }
                        break;
                    }
                    urlVideo = c_Video.getString(columnIndex_Video);
                    if (!TextUtils.isEmpty(urlVideo)) {
                        // Only .mp4 or .avi are accepted. A pick replaces any earlier video in
                        // file and urlNetVideo, and replaces filePic when a thumbnail can be made.
                        if (urlVideo.substring(urlVideo.length() - 4).equals(".mp4") || urlVideo.substring(urlVideo.length() - 4).equals(".avi")) {
                            file = new File(urlVideo);
                            urlNetVideo = urlVideo;
                            Bitmap bitmapVideo = getVideoThumbnail(urlVideo, 160, 160, MediaStore.Images.Thumbnails.MINI_KIND);
                            if (bitmapVideo != null) {
                                filePic = getFile(bitmapVideo);
                            }
                            play_video.setImageBitmap(bitmapVideo);
                        } else {
                            ToastLogUtils.getInstance().showToast("录像", "暂不支持该文件格式");
                        }
                    } else {
                        ToastLogUtils.getInstance().showToast("录像", "暂不支持该文件格式");
                    }
                    c_Video.close();

                    break;
                case SYSTEM_VIDEO:
                    // Path_SysVideo was set before launch and restored if the activity was
                    // recreated; the recorded file is taken as written, with no format check.
                    file = new File(Path_SysVideo);
                    urlNetVideo = Path_SysVideo;
                    Bitmap bitmapVideo = getVideoThumbnail(Path_SysVideo, 160, 160, MediaStore.Images.Thumbnails.MINI_KIND);
                    if (bitmapVideo != null) {
                        filePic = getFile(bitmapVideo);
                    }
                    play_video.setImageBitmap(bitmapVideo);
                    break;
            }
        } else {
            // The in-app recorder returns RESULT_PATROL_VIDEO rather than RESULT_OK, so it is
            // handled outside the RESULT_OK branch. The path comes in the "url_video_patrol"
            // extra.
            if (requestCode == 3333 && resultCode == CustomRecordActivity.RESULT_PATROL_VIDEO) {
                urlVideo = data.getStringExtra("url_video_patrol");
                file = new File(urlVideo);
                urlNetVideo = urlVideo;
                Bitmap bitmapVideo = getVideoThumbnail(urlVideo, 160, 160, MediaStore.Images.Thumbnails.MINI_KIND);
                if (bitmapVideo != null) {
                    filePic = getFile(bitmapVideo);
                }
                play_video.setImageBitmap(bitmapVideo);
            }
        }
    }

    private void initGaoDeLocation() {
        GaodeLocationAPI.getInstance().initLocation(false, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only error code 0, a good fix, updates the coordinates, and each such fix is
                // also reported through checkPosition.
                if (aMapLocation.getErrorCode() == 0) {
                    x_coor = aMapLocation.getLongitude();
                    y_coor = aMapLocation.getLatitude();
                    checkPosition(x_coor, y_coor);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void success(String data) {
        // A "1" reply from the presenter's update starts the uploads: photos first, otherwise the
        // video, otherwise the screen just closes. The refresh broadcast goes out here at once,
        // and again when the last upload step finishes.
        if (data.equals("1")) {
            if (infos.size() > 0) {
                upPic();
            } else {
                if (file != null) {
                    uploadVideoPic();   //先上传视频缩略图
                } else {
                    infos.clear();
                    finish();
                }
            }
            getContext().sendBroadcast(intent);

        }
    }

    @Override
    public void successGetPatrolCard(DetailPatrolWorkInfo data) {
        // Each load resets the shared state from the card, so all later reads of data, Status and
        // the facility use the newest server copy.
        this.data = data;
        Status = data.getData().getStatus();
        picList.clear();
        updateInfo = new UploadFaclityInfo();
        // updateInfo is created anew here, so edits not yet sent live only in the views.
        updateInfo.setId("" + data.getData().getPatrolFacility().get(faclity_position).getId());
        updateInfo.setWork_id("" + work_id);
        yes_no = data.getData().getPatrolFacility().get(faclity_position).isYes_no();
        if (!TextUtils.isEmpty(data.getData().getPatrolFacility().get(faclity_position).getEnd_time())) {
            time_end.setText("" + data.getData().getPatrolFacility().get(faclity_position).getEnd_time());
        }
        if (!TextUtils.isEmpty(data.getData().getPatrolFacility().get(faclity_position).getExcepytion())) {
            excepytion_et.setText("" + data.getData().getPatrolFacility().get(faclity_position).getExcepytion());
        }
        // A server patrol_status of true selects normal and false selects abnormal.
        if (data.getData().getPatrolFacility().get(faclity_position).isPatrol_status()) {
            img_1.setSelected(true);
            img_2.setSelected(false);
        } else {
            img_1.setSelected(false);
            img_2.setSelected(true);
        }
        if (data.getData().getPatrolFacility().get(faclity_position).getVideo() != null && data.getData().getPatrolFacility().get(faclity_position).getVideo().size() > 0) {
            takePhotoInfos = data.getData().getPatrolFacility().get(faclity_position).getVideo();
            hadUpLoadVideoAdapter.setDatas(getContext(), takePhotoInfos);
            had_upload_video_pic_rv.setAdapter(hadUpLoadVideoAdapter);
        }
        for (int i = 0; i < data.getData().getPatrolFacility().get(faclity_position).getPic().size(); i++) {
            picList.add(data.getData().getPatrolFacility().get(faclity_position).getPic().get(i).getP_url());
        }
        hadUpLoadAdapter.setDatas(getContext(), picList);
        had_upload_pic_rv.setAdapter(hadUpLoadAdapter);
        // The blank placeholder shows only when the facility has neither pictures nor videos.
        if (picList.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
            if (takePhotoInfos != null && takePhotoInfos.size() > 0) {
                blank_data.setVisibility(View.GONE);
            }
        } else {
            blank_data.setVisibility(View.GONE);
        }

        // The facility coordinates are what the submit distance check measures against.
        x_coorFacility = data.getData().getPatrolFacility().get(faclity_position).getXcoor();
        y_coorFacility = data.getData().getPatrolFacility().get(faclity_position).getYcoor();
    }

    @Override
    public void initNet() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_task_detail_fz;
    }

    //获取设置的任务管理-巡检-->点击设备的时间
    private void setDatePicker(TextView textView) {
        // Clicking the end-time text opens a minute-precision picker unless the order is
        // completed, and the picked text goes straight into the view.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Status != 5) {
                    // Selectable range is 2000-01-01 to the current time, opening at the current time.
                    CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            textView.setText(time);
                        }
                    }, "2000-01-01 0:0", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                    customDatePicker.showSpecificTime(true);
                    customDatePicker.setIsLoop(false);
                    customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                } else {
                    ToastLogUtils.getInstance().showToast(deviceName, "工单已完成，不能修改");
                }

            }
        });
    }

    //上传图片
    private void upPic() {
        // The loading dialog covers the photo uploads; it is dismissed on each reply.
        loadingDialog.show();
        String url = ConfigManager.getInstance().getFzServer() + "/file/upload/picture";
        Map<String, String> map = new HashMap<>();
        map.put("work_id", "" + work_id);
        map.put("patrol_facility_id", "" + data.getData().getPatrolFacility().get(faclity_position).getId());
        // One multipart request is sent per file, all tagged with the same work and facility ids.
        // The next step starts once every file has been accepted.
        final int total = files.size();
        final int[] uploaded = {0};
        for (int i = 0; i < files.size(); i++) {
            // Each callback counts accepted files in a one-element array so the anonymous class
            // can change it. With 3 files, the third reply with ret 1 brings the count to 3 and
            // starts the next step: finish if there is no video, otherwise uploadVideoPic.
            OkHttp.instance().post2(new HttpCallbackOnUiThread() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 1 && ++uploaded[0] == total) {
                            if (file == null) {
                                infos.clear();
                                finish();
                                getContext().sendBroadcast(intent);
                            } else {
                                uploadVideoPic();
                            }
                        }
                        loadingDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        ToastLogUtils.getInstance().showToast(deviceName, "上报失败");
                    }

                }

                @Override
                public void failure(String msg) {
                    // A transport failure on any file stops the chain for that file and shows the
                    // message.
                    loadingDialog.dismiss();
                    ToastLogUtils.getInstance().showToast(deviceName, msg, "0");
                }
            }, url, token, map, files.get(i));
        }
    }

    //签到
    private void sign() {
        // Sign-in sends the work id, facility id and current coordinates as a GET; ret 1 hands
        // updateInfo to the presenter, and any other ret shows a toast. A JSON parse error is only
        // logged.
        String url = ConfigManager.getInstance().getFzServer() + "/device/check/on/";

        Map<String, String> map = new HashMap<String, String>();
        map.put("work_id", "" + work_id);
        map.put("patrol_facility_id", "" + data.getData().getPatrolFacility().get(faclity_position).getId());
        map.put("x_coor", x_coor + "");
        map.put("y_coor", y_coor + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        mPresenter.updateFaclity(updateInfo);
                    } else {

                        ToastLogUtils.getInstance().showToast(deviceName, "签到失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastLogUtils.getInstance().showToast(deviceName, msg, "0");
            }
        }, url, token, map);
    }

    //第一步上传视频的缩略图
    private void uploadVideoPic() {
        // First step of the video upload: posts filePic alone, with no form fields. On ret 1, the
        // returned data field, itself a JSON string, gives the thumbnail URL for uploadVideo.
        LogUtils.debug("XJL", "Thumbnail   filePic:" + filePic);
        String url = ConfigManager.getInstance().getFzServer() + "/device/Thumbnail/pic";
        OkHttp.instance().post2(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        LogUtils.debug("XJL", "ret:");
                        String data1 = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data1);
                        String url = jsonObject1.getString("url");
                        uploadVideo(url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastLogUtils.getInstance().showToast(deviceName, "上报失败");
                }
            }

            @Override
            public void failure(String msg) {
                ToastLogUtils.getInstance().showToast(deviceName, msg, "0");
            }
        }, url, token, null, filePic);
    }

    //上传视频
    private void uploadVideo(String filePicUrl) {
        // Posts the video file with the work id, the facility id and the thumbnail URL; ret 1
        // clears infos, finishes the activity and sends the refresh broadcast.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        String url = ConfigManager.getInstance().getFzServer() + "/file/upload/video";
        map.put("work_id", "" + work_id);
        map.put("patrol_facility_id", "" + data.getData().getPatrolFacility().get(faclity_position).getId());
        map.put("Thumbnail_url", filePicUrl);
        OkHttp.instance().post2(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        infos.clear();
                        finish();
                        getContext().sendBroadcast(intent);
                    }
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String msg) {
                ToastLogUtils.getInstance().showToast(deviceName, msg, "0");
            }
        }, url, token, map, file);
    }

    //判断当前巡检人是否在即可以巡检的范围内
    private void checkPosition(double x_coor, double y_coor) {
        // Reports the position to the check endpoint on port 10012 of the configured IP, not the
        // usual server base URL. The ret value is read, and a parse error is logged.
        Map<String, String> map = new HashMap<>();
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10012" + "/device/patrol/checkon/position/";
        map.put("work_id", work_id + "");
        map.put("x_coor", x_coor + "");
        map.put("y_coor", y_coor + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    jsonObject.getInt("ret");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String msg) {

            }
        }, url, token, map);
    }


    /**
     * Haversine great-circle distance with lon/lat in degrees and the result in metres. The km
     * value is rounded to 4 decimals before multiplying by 1000, so results come in 0.1 m steps;
     * for example, 1.11319 km becomes 1.1132 and then 1113.2 m.
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1) - rad(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000d);
        return s / 10000 * 1000;

    }

    /**
     * Converts degrees to radians; for example, 90 gives π/2.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 生成视频缩略图
     */
    private static Bitmap getVideoThumbnail(String url, int width, int height,
                                            int kind) {
        // Grabs a frame of the given kind, then crops and scales it to width×height (160×160
        // here), recycling the full frame. Returns null when no frame can be read, in which case
        // callers leave filePic as it was.
        Bitmap bitmap = null;
        bitmap = ThumbnailUtils.createVideoThumbnail(url, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into Constant.photo_path under a millisecond name.
     * On an IOException the trace is printed and the same File is still returned.
     */
    private File getFile(Bitmap image) {
        File file = null;
        String mPhotoSavePath = Constant.photo_path;
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(mPhotoSavePath, fileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
