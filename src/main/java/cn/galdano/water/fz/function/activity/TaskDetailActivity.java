/*
 * Screen for one facility inside a patrol work order. It loads the order by work_id and shows this
 * facility's saved result, end time, note, server photos and videos, and it lets the user add
 * watermarked photos and one video before submitting. Every lookup indexes getPatrolFacility()
 * with faclity_position, so the extras read in initData must be set before initPresenter asks the
 * presenter for the order. Submitting runs as a chain: an optional server sign-in check, the
 * presenter update, then, when success receives "1", one upload per new photo, the video
 * thumbnail, and finally the video with the thumbnail URL the server returned. Status is shared
 * state: 5 blocks editing, and 4 or 5 block submitting.
 */
package cn.galdano.water.fz.function.activity;

import android.Manifest;
import android.app.Activity;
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
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.deviceMaintain.adapter.TakePhotoHaveDataAdapter;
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
import cn.galdano.water.util.ToastUtils;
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
 * 巡检工单详情
 */
public class TaskDetailActivity extends BaseFragmentActivity2<UpdateFaclityPresenter> implements UpdateFaclityContract.View, View.OnClickListener
{
    @BindView(R.id.back)
    ImageView back;
    /**
     * Tapping this row marks the result as normal; the next row marks it as abnormal.
     */
    @BindView(R.id.img1_ll)
    LinearLayout img1_ll;
    @BindView(R.id.img2_ll)
    LinearLayout img2_ll;
    /**
     * The selected states of img_1 and img_2 encode the patrol result: img_1 selected means normal
     * and img_2 means abnormal. Submit sends img_1.isSelected() as patrol_status.
     */
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    /**
     * 巡检结果异常时，需说明情况
     */
    @BindView(R.id.excepytion_et)
    EditText excepytion_et;
    /**
     * Shows the end time chosen in the picker or loaded from the order. Submit appends ":00", so
     * the text is expected to stop at minutes.
     */
    @BindView(R.id.time_end)
    TextView time_end;
    /**
     * Facility name from the faclity_name extra; it is written to name_tv only when present.
     */
    private String name;
    @BindView(R.id.name_tv)
    TextView name_tv;
    /**
     * 从系统中添加图片
     */
    @BindView(R.id.upload_pic)
    ImageView upload_pic;
    /**
     * 从系统中添加视频
     */
    @BindView(R.id.upload_video)
    ImageView upload_video;
    /**
     * 播放上报视频
     */
    @BindView(R.id.play_video)
    ImageView play_video;
    /**
     * 已经上传的图片
     */
    @BindView(R.id.had_upload_pic_rv)
    RecyclerView had_upload_pic_rv;
    /**
     * 已经上传的视频
     */
    @BindView(R.id.had_upload_video_pic_rv)
    RecyclerView had_upload_video_pic_rv;
    /**
     * Starts the sign-in and submit chain in onClick.
     */
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    /**
     * Order status from the last loaded order. It stays -1 until successGetPatrolCard runs, which
     * leaves every edit open; 5 blocks editing, and 4 or 5 block submitting.
     */
    private int Status = -1;
    /**
     * file is the pending video to upload and filePic is its JPEG thumbnail. A non-null file makes
     * success and upPic continue to the video upload, and each new recording or pick replaces
     * both.
     */
    private File file,filePic;
    /**
     * urlNetVideo is the local path the play button opens; urlVideo holds the last picked or
     * custom-recorded path.
     */
    private String urlVideo,urlNetVideo;
    /**
     * Watermark text, read again from shared preferences at every activity result.
     */
    private String address = "";
    /**
     * One reused broadcast, sent when a submit chain ends so other screens can reload their data.
     */
    private Intent intent = new Intent("Refresh_Data");

    /**
     * Index of this facility in the order's getPatrolFacility() list. It arrives as a string extra
     * and is parsed in initData.
     */
    private int faclity_position;
    /**
     * 巡检工单
     */
    private String work_id;
    /**
     * 设备x坐标(用户坐标)(经度)
     */
    private double x_coor;
    /**
     * 设备y坐标(用户坐标)(纬度)
     */
    private double y_coor;
    /**
     * 施设x坐标(经度)
     */
    private double x_coorFacility;
    /**
     * 施设y坐标(纬度)
     */
    private double y_coorFacility;
    /**
     * Login token from preferences; it is sent with every request this screen makes.
     */
    private String token;
    /**
     * 巡检施设签到标识
     */
    private boolean yes_no;
    /**
     * Shown while photos or the video upload.
     */
    private LoadingDialog loadingDialog;
    /**
     * 上报图片
     */
    @BindView(R.id.pic_rv)
    RecyclerView pic_rv;
    /**
     * Videos already on the server for this facility. It is set only when the loaded facility has
     * at least one video, and it backs both the video list click and the empty-placeholder check.
     */
    private List<DetailPatrolWorkInfo.DataBean.PatrolFacilityBean.VideoBean> takePhotoInfos;
    /**
     * Request codes that onActivityResult matches on.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    /**
     * URLs of photos already on the server, rebuilt from the order on each load; its positions
     * match hadUpLoadAdapter.
     */
    private List<String> picList;
    /**
     * Watermarked bitmaps added in this session and not yet uploaded. The list is kept
     * index-aligned with files, so every add or remove touches both lists.
     */
    private List<Bitmap> infos;
    /**
     * Watermarked JPEG files to upload, one for each entry in infos.
     */
    private List<File> files = new ArrayList<>();
    private TakePhotoPatrolAdapter adapter;
    private TakePhotoHaveDataAdapter hadUpLoadAdapter;
    /**
     * Full path the camera writes to. onSaveInstanceState keeps it so the result can still be read
     * if the activity is recreated while the camera is open.
     */
    private String photoPath;
    private VideoAdapter hadUpLoadVideoAdapter;
    /**
     * Last loaded order; submit and every upload read the facility id from it.
     */
    private DetailPatrolWorkInfo data;
    /**
     * Update payload, created fresh on each order load. Null means the order has not loaded yet,
     * which submit reports as a missing required field.
     */
    private UploadFaclityInfo updateInfo;
    private WaterMarkUtils waterMarkUtils;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    /**
     * Name of the pending camera file, reused for its watermarked copy.
     */
    private String fileName = "";
    private final int SYSTEM_VIDEO = 777;
    /**
     * Output path for the system video recorder; getOutputMediaFile sets it before the recorder
     * starts.
     */
    private String Path_SysVideo = "";
    /**
     * Equatorial earth radius in kilometres, used by getDistance.
     */
    private static final double EARTH_RADIUS = 6378.137;
    private static String TAG = "PatrolDetailActivity";

    @Override
    protected void initPresenter()
    {
        // Creates the presenter and requests the order straight away. This relies on initData
        // having already read work_id.
        mPresenter = new UpdateFaclityPresenter();
        mPresenter.attachView(this);
        mPresenter.getPatrolCard(work_id);
    }

    @Override
    public void initData()
    {
        // Reads the three extras and creates the lists, watermark helper, token and loading dialog
        // that later callbacks use.
        name = getIntent().getStringExtra("faclity_name");
        // Integer.parseInt throws NumberFormatException when this extra is missing or not numeric.
        faclity_position = Integer.parseInt(getIntent().getStringExtra("faclity_position"));
        work_id = getIntent().getStringExtra("work_id");
        picList = new ArrayList<>();
        infos = new ArrayList<>();
        waterMarkUtils = new WaterMarkUtils(getContext());
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public int setLayoutResource()
    {
        return R.layout.activity_task_detail_fz;
    }

    @Override
    public void initView()
    {
        // Wires clicks, the end-time picker, the three photo and video lists, and location
        // tracking.
        StatusBarUtil.setTransparentForImageView(this, null);
        back.setOnClickListener(this);
        if (name!=null){
            name_tv.setText(name);
        }
        img1_ll.setOnClickListener(this);
        img2_ll.setOnClickListener(this);
        play_video.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        upload_pic.setOnClickListener(this);
        upload_video.setOnClickListener(this);
        // Defaults to a normal result until the loaded order sets the real one.
        img_1.setSelected(true);
        setView();

        // Photos already on the server. A tap opens that URL in EditFileActivity, and a long press
        // opens DeletePatrolDialog for it.
        hadUpLoadAdapter = new TakePhotoHaveDataAdapter();
        hadUpLoadAdapter.setOnClickListener(new TakePhotoHaveDataAdapter.OnClickListener()
        {
            @Override
            public void onClickListener(int position)
            {
                Intent intent = new Intent(TaskDetailActivity.this, EditFileActivity.class);
                DownloadInfo info = new DownloadInfo();
                info.setUrl(picList.get(position));
                intent.putExtra("intent_pic", info);
                startActivity(intent);
            }

        });
        hadUpLoadAdapter.setOnLongClickListener(new TakePhotoHaveDataAdapter.OnLongClickListener()
        {
            @Override
            public void onLongClickListener(int position)
            {
                //删除后重新获取
                DeletePatrolDialog dialog = new DeletePatrolDialog(getContext());
                dialog.setSureDeleteListener(new DeletePatrolDialog.SureDeleteListener()
                {
                    @Override
                    public void sureDelete(boolean b)
                    {
                        if (b)
                        {
                            // Reloading rebuilds picList and the list from the server.
                            mPresenter.getPatrolCard(work_id);
                        }
                    }
                });
                dialog.setData(getContext(), picList.get(position), 1);
                dialog.show();
            }
        });

        // Videos already on the server; a tap plays that video's v_url in an external viewer.
        hadUpLoadVideoAdapter = new VideoAdapter();
        hadUpLoadVideoAdapter.setOnClickListener(new VideoAdapter.OnClickListener()
        {
            @Override
            public void onClickListener(int position)
            {
                String urlVideo = takePhotoInfos.get(position).getV_url();
                // An empty URL does nothing.
                if (TextUtils.isEmpty(urlVideo)){
                    return;
                }
                // The MIME type is guessed from the URL extension, for example "mp4" gives
                // "video/mp4"; an unknown extension gives a null type.
                String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(urlVideo);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(urlVideo), mimeType);
                startActivity(intent);
            }
        });

        // Both server lists use four columns.
        had_upload_pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        had_upload_video_pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Photos waiting for upload. A long press removes the same index from infos and files so
        // the two lists stay aligned.
        adapter = new TakePhotoPatrolAdapter();
        //删除图片
        adapter.setOnClickListener(new TakePhotoPatrolAdapter.OnLongClickListener()
        {
            @Override
            public void onLongClickListener(int position)
            {
                infos.remove(position);
                files.remove(position);
                // The adapter is given the new list and reattached so the grid redraws.
                adapter.setDatas(getContext(), infos);
                pic_rv.setAdapter(adapter);
            }
        });
        adapter.setDatas(getContext(), infos);
        pic_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        pic_rv.setAdapter(adapter);
        //定位
        boolean isCoarseLocation = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean isFineLocation = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (isCoarseLocation && isFineLocation)
        {
            initGaoDeLocation();
        } else
        {
            PermissionUtils.requestGpsPermission(this);
        }
    }

    private void setView()
    {
        // Only installs the end-time picker on time_end.
        setDatePicker(time_end);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.img1_ll:
                // The result can change unless Status is 5. Before the order loads Status is -1,
                // so changes are allowed.
                if (Status != 5)
                {
                    img_1.setSelected(true);
                    img_2.setSelected(false);
                } else
                {
                    ToastUtils.showToast("工单已完成，不能修改");
                }
                break;
            case R.id.img2_ll:
                if (Status != 5)
                {
                    img_1.setSelected(false);
                    img_2.setSelected(true);
                } else
                {
                    ToastUtils.showToast("工单已完成，不能修改");
                }
                break;
            case R.id.play_video:
                // Plays the video chosen or recorded in this session, and does nothing until one
                // exists.
                String urlVideo = urlNetVideo;
                if (TextUtils.isEmpty(urlVideo)){
                    return;
                }
                String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(urlVideo);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(urlVideo), mimeType);
                startActivity(intent);
                break;
            //签到
            case R.id.submit_tv:
                // Submit needs location permission, because the distance check uses the last fix.
                boolean isCoarseLocation = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean isFineLocation = PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (isCoarseLocation && isFineLocation)
                {
                    // Status 4 and 5 block submitting, while the other edits are blocked only by
                    // 5.
                    if (Status != 5 && Status != 4)
                    {
                        // updateInfo is null until the order has loaded.
                        if (updateInfo != null)
                        {
                            // At least one photo, new or already on the server, is required. For
                            // example, 0 new bitmaps and 2 server photos passes, while 0 and 0
                            // shows the toast.
                            if (infos.size() > 0 || (data.getData().getPatrolFacility().get(faclity_position).getPic() != null && data.getData().getPatrolFacility().get(faclity_position).getPic().size() > 0))
                            {
                                // An abnormal result also needs a description.
                                if (img_2.isSelected())
                                {
                                    if (TextUtils.isEmpty(excepytion_et.getText()))
                                    {
                                        ToastUtils.showToast("巡检结果异常时，需说明情况");
                                        return;
                                    }
                                }
                                // The payload is filled only after validation passes, so a
                                // rejected tap leaves updateInfo unchanged.
                                updateInfo.setPatrol_status(img_1.isSelected());
                                updateInfo.setExcepytion(excepytion_et.getText().toString());
                                updateInfo.setEnd_time(time_end.getText() + ":00");
                                // When the facility is already signed in, the update is sent
                                // without a new check.
                                if (yes_no)
                                {
                                    mPresenter.updateFaclity(updateInfo);
                                } else
                                {
                                    //计算距离，如果超过范围，提升是否签到，=如果不是，不能签到。
                                    double distance = getDistance(x_coor, y_coor, x_coorFacility, y_coorFacility);
                                    // Within 1000 m the sign-in check runs without asking. Beyond
                                    // that, SignDialog shows the distance and signs in only if the
                                    // user confirms.
                                    if (distance <= 1000)
                                    {
                                        sign();
                                    } else
                                    {
                                        SignDialog signDialog = new SignDialog(getContext());
                                        signDialog.setData(distance, getContext());
                                        signDialog.show();
                                        signDialog.SetSignListener(new SignDialog.SignListener()
                                        {
                                            @Override
                                            public void signListener(boolean isSign)
                                            {
                                                if (isSign)
                                                {
                                                    sign();
                                                }
                                            }
                                        });
                                    }
                                }
                            } else
                            {
                                ToastUtils.showToast("图片不为空");
                            }
                        } else
                        {
                            ToastUtils.showToast("有必填项未填");
                        }
                    } else
                    {
                        ToastUtils.showToast("工单已提交，不能修改");
                    }
                } else
                {
                    PermissionUtils.requestGpsPermission(this);
                }
                break;
            case R.id.upload_pic:
                // Adding photos is blocked once the order is finished.
                if (Status == 5)
                {
                    ToastUtils.showToast("工单已完成，不能修改");
                    return;
                }
                // Type 1 opens the camera and type 2 opens the gallery; each checks its permission
                // first.
                TakePhotoDialog dialog = new TakePhotoDialog(getContext());
                dialog.setDealPhoto(new TakePhotoDialog.DealPhoto()
                {
                    @Override
                    public void dealPhoto(int type)
                    {
                        switch (type)
                        {
                            //点击拍照
                            case 1:
                                if (PermissionUtils.checkPermission(TaskDetailActivity.this, Manifest.permission.CAMERA))
                                {
                                    //打开相机拍摄
                                    takephoto();
                                } else
                                {
                                    PermissionUtils.requestCameraPermission(TaskDetailActivity.this);
                                }
                                break;
                            //点击相册选择
                            case 2:
                                if (PermissionUtils.checkPermission(TaskDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE))
                                {
                                    choosePhoto();
                                } else
                                {
                                    PermissionUtils.requestCameraPermission(TaskDetailActivity.this);
                                }
                                break;
                        }
                    }
                });
                dialog.show();
                setDialogSize1(dialog);
                break;
            case R.id.upload_video://添加录像
                // Type 1 records in CustomRecordActivity, type 2 picks from the gallery and type 3
                // uses the system recorder, each with its own request code.
                TakePhotoDialog videoDialog = new TakePhotoDialog(getContext());
                videoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto()
                {
                    @Override
                    public void dealPhoto(int type)
                    {
                        switch (type)
                        {
                            //点击录像
                            case 1:
                                Intent intent = new Intent(getContext(), CustomRecordActivity.class);
                                intent.putExtra("patrol_video", "patrol_video");
                                // CustomRecordActivity answers with its own result code, which
                                // onActivityResult handles in its non-OK branch.
                                startActivityForResult(intent, 3333);
                                break;
                            //点击相册中选择
                            case 2:
                                boolean isRead = PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean isWrite = PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (isRead && isWrite)
                                {
                                    //打开图库选择视频
                                    Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent2, 0x42);
                                } else
                                {
                                    PermissionUtils.requestSdcardPermission(TaskDetailActivity.this);
                                }
                                break;
                            //点击系统录像
                            case 3:
                                boolean isReadExternalStorage = PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean isWriteExternalStorage = PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (isReadExternalStorage && isWriteExternalStorage)
                                {
                                    //系统录像
                                    File outFile = getOutputMediaFile();
                                    if (outFile == null)
                                    {
                                        break;
                                    }
                                    // A FileProvider URI lets the recorder app write to this file;
                                    // the authority must match the provider declared for the app.
                                    Uri fileUri = FileProvider.getUriForFile(getContext(), "cn.galdano.water.fileprovider", outFile);
                                    Intent intent3 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    //MediaStore.EXTRA_OUTPUT参数不设置时,系统会自动生成一个uri,
                                    // 但是只会返回一个缩略图,返回的intent中图片data数据为null
                                    // 而且设置该参数时,会将视频保存在自己设置的地址
                                    intent3.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                                    // The duration limit is in seconds and quality 1 asks for high
                                    // quality; recorder apps may ignore these extras.
                                    intent3.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                    intent3.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024);
                                    intent3.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                    intent3.putExtra(MediaStore.EXTRA_FULL_SCREEN, false);
                                    startActivityForResult(intent3, SYSTEM_VIDEO);
                                } else
                                {
                                    PermissionUtils.requestSdcardPermission(TaskDetailActivity.this);
                                }
                                break;
                        }
                    }
                });
                videoDialog.show();
                // Relabels the shared photo dialog with the three video choices.
                videoDialog.setData("录像", "从文件夹中选择", "视频", "系统录像");
                setDialogSize1(videoDialog);
                break;
        }
    }

    private File getOutputMediaFile()
    {
        // check external storage
        String status = Environment.getExternalStorageState();
        // Returns null after a toast when external storage is not mounted. The caller then does
        // not start the recorder.
        if (!Environment.MEDIA_MOUNTED.equals(status))
        {
            Toast.makeText(getContext(), "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        }
        //create folder
        File dirRoot = Environment.getExternalStorageDirectory();
        // Only the folder is created here; the recorder creates the video file itself.
        String newDir = dirRoot.toString() + "/galdano/video/";
        File newPath = new File(newDir);
        if (!newPath.exists())
        {
            newPath.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fullPath = dirRoot.toString() + "/galdano/video/";
        // The name follows VID_ plus a yyyyMMdd_HHmmss timestamp plus .mp4, so two captures within
        // the same second share a path.
        Path_SysVideo = fullPath + "VID_" + timeStamp + ".mp4";
        File mediaFile = new File(Path_SysVideo);
        return mediaFile;
    }

    void setDialogSize4(Dialog dialog)
    {
        // Makes a dialog fill the whole display.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        attributes.height = defaultDisplay.getHeight();
        dialog.getWindow().setAttributes(attributes);
    }

    public void setDialogSize1(Dialog dialog)
    {
        // Sets the dialog width to 90% of the display width; for example, a 1080 px display gives
        // 972. Callers apply it after show().
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.90);
        dialog.getWindow().setAttributes(attributes);
    }


    public void takephoto()
    {
        // Creates the photo folder when missing and names the file by the current millisecond.
        File file = new File(Constant.photo_path);
        if (!file.exists())
        {
            file.mkdirs();
        }
        fileName = System.currentTimeMillis()
                + ".jpg";
        // photoPath is stored for onActivityResult, which decodes the full image from it.
        photoPath = Constant.photo_path + "/"
                + fileName;
        File file1 = new File(Constant.photo_path, fileName);
        Intent intent1 = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileUtils.getUriForFile(file1);
        // With EXTRA_OUTPUT the camera writes the full image to this URI instead of returning only
        // a thumbnail.
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent1, TAKE_PHOTO);
    }

    private void choosePhoto()
    {
        // Opens the gallery for any image type; the result arrives under CHOOSE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture paths so results still find their files if the activity is
        // recreated while the camera or recorder is in front.
        outState.putString("photoPath", photoPath);
        outState.putString("fileName", fileName);
        outState.putString("Path_SysVideo", Path_SysVideo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores what onSaveInstanceState stored, before any pending result is delivered.
        photoPath = savedInstanceState.getString("photoPath");
        fileName = savedInstanceState.getString("fileName");
        Path_SysVideo = savedInstanceState.getString("Path_SysVideo");
    }

    @Override
    public void onActivityResult(int reqCode, int resultcode, Intent data)
    {
        // OK results are routed by request code. The custom recorder reply lands in the else
        // branch because it returns its own code rather than RESULT_OK.
        super.onActivityResult(reqCode, resultcode, data);
        // Read before handling so the watermark uses the latest stored address.
        address = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("address_current");
        if (resultcode == Activity.RESULT_OK)
        {

            switch (reqCode)
            {
                //拍照
                case TAKE_PHOTO:
                    if (!TextUtils.isEmpty(photoPath))
                    {
                        // Only the last four characters are checked: "a.jpg" passes, while
                        // "a.jpeg" and "a.JPG" are rejected.
                        if (photoPath.substring(photoPath.length() - 4).equals(".jpg") || photoPath.substring(photoPath.length() - 4).equals(".png"))
                        {
                            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                            // The watermark is drawn onto the decoded bitmap, which is then saved
                            // to a file under the same fileName, so infos and files grow together.
                            Bitmap waterMark = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);
                            infos.add(waterMark);
                            adapter.setDatas(getContext(), infos);
                            pic_rv.setAdapter(adapter);
                            if (infos.size() > 0)
                            {
                                // A new local photo hides the empty placeholder.
                                blank_data.setVisibility(View.GONE);
                            }
                            File f = waterMarkUtils.getWaterMarkFile(waterMark,fileName);
                            files.add(f);
                        } else
                        {
                            ToastUtils.showToast("不支持该文件格式");
                        }
                    } else
                    {
                        ToastUtils.showToast("不支持该文件格式");
                    }
                    break;
                //系统录像结果处理
                case SYSTEM_VIDEO:
                    // The recording becomes the pending video. Its thumbnail is scaled to 160x160
                    // and saved to filePic for the thumbnail upload.
                    file = new File(Path_SysVideo);
                    urlNetVideo = Path_SysVideo;
                    Bitmap videoThumbnail = getVideoThumbnail(Path_SysVideo, 160, 160, MediaStore.Video.Thumbnails.MINI_KIND);
                    if (videoThumbnail!=null){
                        filePic = getFile(videoThumbnail);
                    }
                    play_video.setImageBitmap(videoThumbnail);
                    break;
                case CHOOSE_PHOTO://相册选取
                    // Resolves the content URI to a file path through the DATA column. A null
                    // cursor, a missing column or an empty cursor ends this case quietly after
                    // closing.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex < 0 || !cursor.moveToFirst())
                    {
                        if (cursor != null)
                        {
                            cursor.close();
                        }
                        break;
                    }
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();

                    if (!TextUtils.isEmpty(picturePath))
                    {
                        if (picturePath.substring(picturePath.length() - 4).equals(".jpg") || picturePath.substring(picturePath.length() - 4).equals(".png"))
                        {
                            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                            Bitmap waterMark = waterMarkUtils.addWaterMark(getContext(), bitmap, address, false);
                            infos.add(waterMark);
                            adapter.setDatas(getContext(), infos);
                            pic_rv.setAdapter(adapter);
                            if (infos.size() > 0)
                            {
                                blank_data.setVisibility(View.GONE);
                            }
                            // Gallery picks have no fileName of their own, so an empty name is
                            // passed to the helper.
                            File f = waterMarkUtils.getWaterMarkFile(waterMark,"");
                            files.add(f);

                        } else
                        {
                            ToastUtils.showToast("不支持该文件格式");
                        }
                    } else
                    {
                        ToastUtils.showToast("不支持该文件格式");
                    }
                    break;

                // Gallery video: only paths ending in .mp4 or .avi are accepted, and the thumbnail
                // handling matches the system recorder case.
                case 0x42://文件夹选择视频
                    Uri selectedVideo = data.getData();
                    String[] filePathColumnVideo = {MediaStore.Video.Media.DATA};
                    Cursor cursorVideo = getContentResolver().query(selectedVideo, filePathColumnVideo, null, null, null);
                    int columnIndexVideo = cursorVideo == null ? -1 : cursorVideo.getColumnIndex(filePathColumnVideo[0]);
                    if (columnIndexVideo < 0 || !cursorVideo.moveToFirst())
                    {
                        if (cursorVideo != null)
                        {
                            cursorVideo.close();
                        }
                        break;
                    }
                    urlVideo = cursorVideo.getString(columnIndexVideo);

                    if (!TextUtils.isEmpty(urlVideo))
                    {
                        if (urlVideo.substring(urlVideo.length() - 4).equals(".mp4") || urlVideo.substring(urlVideo.length() - 4).equals(".avi"))
                        {
                            file = new File(urlVideo);
                            urlNetVideo = urlVideo;
                            Bitmap videoThumbnail1 = getVideoThumbnail(urlVideo, 160, 160, MediaStore.Video.Thumbnails.MINI_KIND);
                            if (videoThumbnail1!=null){
                                 filePic = getFile(videoThumbnail1);
                            }
                            play_video.setImageBitmap(videoThumbnail1);
                        } else
                        {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    } else
                    {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    cursorVideo.close();
                    break;
            }
        } else
        {
            // 视频录像返回;
            if (reqCode == 3333 && resultcode == CustomRecordActivity.RESULT_PATROL_VIDEO)
            {
                // CustomRecordActivity returns the recorded path in url_video_patrol.
                urlVideo = data.getStringExtra("url_video_patrol");
                file = new File(urlVideo);
                urlNetVideo = urlVideo;
                Bitmap videoThumbnail2 = getVideoThumbnail(urlVideo, 160, 160, MediaStore.Images.Thumbnails.MINI_KIND);
                if (videoThumbnail2 != null)
                {
                    filePic = getFile(videoThumbnail2);
                }
                play_video.setImageBitmap(videoThumbnail2);
            }
        }
    }

    /**
     * 初始化高德定位
     */
    private void initGaoDeLocation()
    {
        //获取定位信息
        GaodeLocationAPI api = GaodeLocationAPI.getInstance();
        // Each fix with error code 0 stores the user's longitude and latitude and reports them to
        // the server. Fixes with other codes are ignored and keep the previous values, which start
        // at 0.0.
        api.initLocation(false, new AMapLocationListener()
        {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation)
            {
                int code = aMapLocation.getErrorCode();
                if (code == 0)
                {
                    x_coor = aMapLocation.getLongitude();
                    y_coor = aMapLocation.getLatitude();
                    checkPosition(x_coor, y_coor);
                }
            }
        });
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void success(String result)
    {
        // Only "1" continues. Uploads start with the photos if any were added; otherwise the
        // pending video uploads, and with neither the screen closes.
        if (result.equals("1"))
        {
            if (infos.size() > 0)
            {
                //上报巡检图片
                upPic();
            } else
            {
                if (file!=null){
                    uploadVideoPic();
                }else {
                    //若上报图片为空，不上报
                    finish();
                    infos.clear();
                }
            }
            // The refresh broadcast goes out as soon as "1" arrives, before any upload finishes,
            // and again when an upload chain completes.
            getContext().sendBroadcast(intent);
        }
    }

    @Override
    public void initNet()
    {
    }

    @Override
    public void setTitle()
    {
    }

    @Override
    public void successGetPatrolCard(DetailPatrolWorkInfo info)
    {
        // Rebuilds the screen state from the loaded order for the facility at faclity_position. A
        // fresh updateInfo carries that facility's id and the work id for the later update.
        this.data = info;
        Status = info.getData().getStatus();
        picList.clear();
        updateInfo = new UploadFaclityInfo();
        updateInfo.setId(info.getData().getPatrolFacility().get(faclity_position).getId() + "");
        updateInfo.setWork_id(work_id + "");
        // The sign-in flag decides whether submit skips the distance check and sign-in call.
        this.yes_no = info.getData().getPatrolFacility().get(faclity_position).isYes_no();
        if (!TextUtils.isEmpty(info.getData().getPatrolFacility().get(faclity_position).getEnd_time()))
        {
            time_end.setText(info.getData().getPatrolFacility().get(faclity_position).getEnd_time() + "");
        }
        if (!TextUtils.isEmpty(info.getData().getPatrolFacility().get(faclity_position).getExcepytion()))
        {
            excepytion_et.setText(info.getData().getPatrolFacility().get(faclity_position).getExcepytion() + "");
        }
        // The stored result overrides the default normal selection from initView.
        if (info.getData().getPatrolFacility().get(faclity_position).isPatrol_status())
        {
            img_1.setSelected(true);
            img_2.setSelected(false);
        } else
        {
            img_1.setSelected(false);
            img_2.setSelected(true);
        }
        // takePhotoInfos is replaced only when this facility has at least one video.
        if (info.getData().getPatrolFacility().get(faclity_position).getVideo() != null)
        {
            if (info.getData().getPatrolFacility().get(faclity_position).getVideo().size() > 0)
            {
                takePhotoInfos = info.getData().getPatrolFacility().get(faclity_position).getVideo();
                hadUpLoadVideoAdapter.setDatas(getContext(), takePhotoInfos);
                had_upload_video_pic_rv.setAdapter(hadUpLoadVideoAdapter);

            }
        }
        if (info.getData().getPatrolFacility().get(faclity_position).getPic() != null)
        {
            for (int i = 0; i < info.getData().getPatrolFacility().get(faclity_position).getPic().size(); i++)
            {
                picList.add(info.getData().getPatrolFacility().get(faclity_position).getPic().get(i).getP_url());
            }
        }
        // The adapter is refilled with the rebuilt URL list on every load, including after a
        // delete.
        hadUpLoadAdapter.setDatas(getContext(), picList);
        had_upload_pic_rv.setAdapter(hadUpLoadAdapter);
        // Facility coordinates used as the second point in the submit distance check.
        x_coorFacility = info.getData().getPatrolFacility().get(faclity_position).getXcoor();
        y_coorFacility = info.getData().getPatrolFacility().get(faclity_position).getYcoor();
        // The empty placeholder shows only when there are no server photos and no server videos.
        if (picList.size() == 0)
        {
            blank_data.setVisibility(View.VISIBLE);
            if (takePhotoInfos == null)
            {
                return;
            }
            if (takePhotoInfos.size() > 0)
            {
                blank_data.setVisibility(View.GONE);
            }
        } else
        {
            blank_data.setVisibility(View.GONE);
        }
    }

    private void setDatePicker(final TextView textView)
    {
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The end time can change unless Status is 5.
                if (Status != 5)
                {
                    // The picker range ends at the current minute, so a future end time cannot be
                    // chosen, and the picker opens at now.
                    CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler()
                    {
                        @Override
                        public void handle(String time)
                        { // 回调接口，获得选中的时间
                            textView.setText(time);
                        }
                    }, "2000-01-01 0:0", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));

                    customDatePicker.showSpecificTime(true); // 显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                    customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                } else
                {
                    ToastUtils.showToast("工单已完成，不能修改");
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void upPic()
    {
        // Both ids come from the loaded order, so data must be set before this runs.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("work_id", work_id + "");
        map.put("patrol_facility_id", data.getData().getPatrolFacility().get(faclity_position).getId() + "");
        String url = ConfigManager.getInstance().getFzServer() + "/file/upload/picture";
        // A one-element array holds the count so the anonymous callbacks can decrement it. It
        // starts at the number of files.
        final int[] remaining = {files.size()};
        for (int i = 0; i < files.size(); i++)
        {
            // Each file is posted in its own request with the same work and facility ids. The
            // follow-up step runs from the callback of the last successful upload.
            OkHttp.instance().post2(new HttpCallbackOnUiThread()
            {
                @Override
                public void success(String result)
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(result);
                        int ret = jsonObject.getInt("ret");
                        // The count drops only on ret 1, because the short-circuit skips the
                        // decrement otherwise. For example, with 3 files where 2 succeed and 1
                        // returns ret 0, the count stops at 1 and nothing follows.
                        if (ret == 1 && --remaining[0] == 0)
                        {
                            //判断视屏是否为空，不为空，上报。为空，不上报。
                            if (file==null){
                                infos.clear();
                                finish();
                                getContext().sendBroadcast(intent);
                            }else {
                                //上报视频
                                uploadVideoPic();
                            }
                        }
                        loadingDialog.dismiss();
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void failure(String e)
                {
                    // A failed request shows the error text.
                    loadingDialog.dismiss();
                    ToastUtils.showToast(e);
                }
            }, url, token, map, files.get(i));
        }
    }

    /**
     * 判断签到
     */
    private void sign()
    {
        // Server sign-in check with the current user coordinates. ret 1 goes on to the presenter
        // update; any other value shows a failure toast and sends nothing.
        String url = ConfigManager.getInstance().getFzServer() + "/device/check/on/";
        Map<String, String> map = new HashMap<>();
        map.put("work_id", work_id + "");
        map.put("patrol_facility_id", data.getData().getPatrolFacility().get(faclity_position).getId() + "");
        map.put("x_coor", x_coor + "");
        map.put("y_coor", y_coor + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread()
        {
            @Override
            public void success(String s)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(s);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1)
                    {
                        mPresenter.updateFaclity(updateInfo);
                    } else
                    {
                        ToastUtils.showToast("签到失败");
                    }
                } catch (JSONException e)
                {
                    // An unparsable reply is only logged, so neither the update nor a toast
                    // follows.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s)
            {
                ToastUtils.showToast(s);
            }
        }, url, token, map);
    }

    /**
     * 上传视频缩略图
     */
    private void uploadVideoPic()
    {
        // First of the two video steps. It uploads filePic with no form fields, reads data.url
        // from the reply and passes it to uploadVideo.
        LogUtils.debug("XJL","Thumbnail   filePic:"+filePic);
        String url = ConfigManager.getInstance().getFzServer() + "/device/Thumbnail/pic";
        OkHttp.instance().post2(new HttpCallbackOnUiThread()
        {
            @Override
            public void success(String result)
            {
                try
                {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1)
                    {
                        LogUtils.debug("XJL","ret:");
                        // data is read as a string and parsed again, which accepts either a nested
                        // object or an encoded JSON string. This local shadows the order field
                        // only inside the callback.
                        String data = object.getString("data");
                        JSONObject object1 = new JSONObject(data);
                        String url = object1.getString("url");
                        uploadVideo(url);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    // A malformed reply stops the chain before the video itself uploads.
                    ToastUtils.showToast("上报失败");
                }


            }

            @Override
            public void failure(String e)
            {
                ToastUtils.showToast(e);
            }
        }, url, token, null, filePic);
    }

    /**
     * 上传视频
     * @param thumbnail_Url 上报缩略图url
     */
    private void uploadVideo(String thumbnail_Url)
    {
        // Posts the pending video with the work and facility ids and the thumbnail URL. On ret 1
        // it finishes, clears the pending photos and broadcasts the refresh.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        String url = ConfigManager.getInstance().getFzServer() + "/file/upload/video";
        params.put("work_id", work_id + "");
        params.put("patrol_facility_id", data.getData().getPatrolFacility().get(faclity_position).getId() + "");
        params.put("Thumbnail_url",thumbnail_Url);
        OkHttp.instance().post2(new HttpCallbackOnUiThread()
        {
            @Override
            public void success(String result)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1)
                    {
                        finish();
                        infos.clear();
                        getContext().sendBroadcast(intent);
                    }
                    loadingDialog.dismiss();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String e)
            {
                ToastUtils.showToast(e);
            }
        }, url, token, params, file);
    }

    /**
     * 上报当前定位，查询是否在定位范围内
     *
     * @param x_c x坐标
     * @param y_c y坐标
     */
    private void checkPosition(double x_c, double y_c)
    {
        // Reports a location fix with the work id. The reply is parsed but its value is not used
        // and failures are ignored, so this never changes screen state.
        Map<String, String> params = new HashMap<>();
        // Unlike the other calls, this URL is built from the configured IP instead of
        // getFzServer().
        String url = "http://" + ConfigManager.getInstance().getFzIp() + ":10012/device/patrol/checkon/position/";
        params.put("work_id", work_id + "");
        params.put("x_coor", x_c + "");
        params.put("y_coor", y_c + "");

        OkHttp.instance().get(new HttpCallbackOnUiThread()
        {
            @Override
            public void success(String s)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject.getInt("ret");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s)
            {
            }
        }, url, token, params);

    }

    /**
     * 计算人和巡检点的距离
     *
     * @param longitude1 点1经度
     * @param latitude1  点1纬度
     * @param longitude2 点2经度
     * @param latitude2  点2纬度
     * @return 距离（米）
     */
    public static double getDistance(double longitude1, double latitude1,
                                     double longitude2, double latitude2)
    {
        // Haversine distance on a sphere of radius EARTH_RADIUS, computed in kilometres and then
        // returned in metres.
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
		/*计算两点距离的公式s=2arcsin√sin2(a/2) +cosa*cosb*sin2(b/2)
		字母后面的数字为平方
		√为根号
		里面的arcsin，sin，cos，为double类型的数学计算公式
		然后算得保留4位小数的公里数
		*/
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        // Scaling by 10000 before rounding keeps four decimal places of kilometres: 1.113195 km
        // becomes 11131.95, rounds to 11132, and gives 1.1132 km, returned as 1113.2 m.
        s = s * EARTH_RADIUS * 10000;
        s = Math.round(s);
        //获取以公里为单位的距离
        double k = s / 10000.0;
        //换算为米
        return k * 1000;
    }

    /**
     * Converts degrees to radians; for example, 180 gives pi.
     */
    private static double rad(double d)
    {
        return d * Math.PI / 180.0;
    }

    /**
     * 获取缩略图
     *
     * @param videoPath 视频文件路径
     * @param width     指定输出视频缩略图的宽度
     * @param height    指定输出视频缩略图的高度度
     * @param kind      参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     *                  其中，MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     * @return 指定大小的视频缩略图
     */
    private static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind)
    {
        // Grabs a frame thumbnail of the given kind, then crops and scales it to width by height.
        // OPTIONS_RECYCLE_INPUT frees the larger bitmap.
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // A null frame is returned as is; callers then leave filePic unchanged but still set the
        // null image on play_video.
        if (bitmap!=null){
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under Constant.photo_path, named by the current
     * millisecond.
     */
    private File getFile(Bitmap bmp) {
        String strDirName = Constant.photo_path;
        String filename = System.currentTimeMillis()
                + ".jpg";
        File file = new File(strDirName,filename);
        try {
            BufferedOutputStream of = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.JPEG,100,of);
            of.flush();
            of.close();
        } catch (IOException e) {
            // On an IOException only the stack trace is printed, and the File is returned either
            // way.
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
