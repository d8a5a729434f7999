/*
 * Lists a river's files under photo, video and document tabs, and starts the upload flow for
 * whichever tab is checked. On start it posts a message to the main-thread handler, which fetches
 * the river list from the server and builds a drop-down from it. Picking a river stores its id and
 * name in shared preferences and resets the screen to a fresh photo tab. The upload button opens a
 * dialog whose choice launches the camera, the gallery, a video recorder or a file picker.
 * onActivityResult then turns the returned file into a path and hands it, with the stored river id
 * and name, to the matching upload screen.
 */
package cn.galdano.water.fileManager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fileManager.base.BasePhotoWithoutBroadcastActivity;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;
import cn.galdano.water.fileManager.fragment.RiverPhotoFragment;
import cn.galdano.water.fileManager.fragment.RiverVideoFragment;
import cn.galdano.water.fileManager.fragment.RiverWordFragment;
import cn.galdano.water.fz.view.SpinnerPopWindow;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.PickUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Desc 查看河道及河道详情
 */
public class ShowRiverActivity extends BasePhotoWithoutBroadcastActivity implements View.OnClickListener {
    /**
     * Filled in by ShowRiverActivity_ViewBinding through findRequiredViewAsType; they are null
     * until that binding has run.
     */
    ImageView back;
    TextView search;
    FrameLayout content_fl;
    RadioButton photo_rb, video_rb, word_rb;
    TextView river_select_tv;
    /**
     * Passed to getOutputMediaFile as the video file name, but never assigned in this class, so
     * that method falls back to a timestamp name.
     */
    private String name;
    private FragmentManager fragmentManager = null;
    /**
     * Tracks the fragment now shown in content_fl, so showFragment knows which one to remove on a
     * tab switch.
     */
    private Fragment currentFragment = new Fragment();
    private RiverPhotoFragment photoFragment;
    private RiverVideoFragment videoFragment;
    private RiverWordFragment wordFragment;
    /**
     * Set by setFileType from the checked radio button: 1 photo, 2 video, 3 document; 0 until the
     * first upload tap.
     */
    private int FileType = 0;
    /**
     * Handler message codes: River starts the river-list query, and ClickRiver resets to a new
     * photo tab after a river is picked.
     */
    private final int River = 1111;
    private final int ClickRiver = 2222;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to pick the branch that
     * handles each result.
     */
    private final int TAKE_PHOTO = 111, CHOOSE_PHOTO = 222, CHOOSE_VIDEO = 333;
    private final int TAKE_Word = 444;
    private final int SYSTEM_VIDEO = 777;//系统录像
    /**
     * Target file of the system recorder, set by getOutputMediaFile before capture starts and read
     * back in the SYSTEM_VIDEO result.
     */
    private String Path_SysVideo = "";
    /**
     * photoPath and fileName hold the camera's output target, because the camera result carries no
     * path; they are saved with the instance state.
     */
    private String photoPath;
    private String fileName = "";
    /**
     * Null until a river list has been parsed; while it is null, a tap on the river label re-runs
     * the query instead of showing a list.
     */
    private SpinnerPopWindow popRiverWindow;
    private List<String> riverList;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_show_river;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // All setup goes through initview, which needs the bound views to be present.
        initview();
    }


    /**
     * 拍摄照片
     */
    public void takephoto() {
        /*
         * 下面这句指定调用相机拍照后的照片存储的路径
         */
        File pathdirctory = new File(Constant.photo_path);
        // The directory is created before the camera runs, so the camera app has somewhere to
        // write the file.
        if (!pathdirctory.exists()) {
            pathdirctory.mkdirs();
        }
        //照片名称
        fileName = System.currentTimeMillis() + ".jpg";
        //照片路径
        photoPath = Constant.photo_path + "/" + fileName;
        // The millisecond-timestamp name keeps each capture distinct, and photoPath repeats the
        // same location as a string for the TAKE_PHOTO result.
        File file = new File(Constant.photo_path, fileName);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // FileUtils.getUriForFile turns the file into the Uri handed to the camera as
        // EXTRA_OUTPUT; the camera writes the image there, not into the result intent.
        Uri photo_fileUri = FileUtils.getUriForFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photo_fileUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * 选择照片
     */
    private void choosePhoto() {
        // The gallery returns a content Uri, which the CHOOSE_PHOTO branch of onActivityResult
        // resolves to a file path through the DATA column.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentFromGallery, CHOOSE_PHOTO);
    }

    private void initview() {
        //初始化状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        search.setText("上传");
        // Shows the last chosen river name from shared preferences, so the label survives
        // restarts; with none stored, the layout's own text stays.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName")))
            river_select_tv.setText(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName"));
        river_select_tv.setOnClickListener(this);
        // The photo tab is checked up front to match the photo fragment that initFragment shows
        // first.
        photo_rb.setChecked(true);

        back.setOnClickListener(this);
        photo_rb.setOnClickListener(this);
        video_rb.setOnClickListener(this);
        word_rb.setOnClickListener(this);
        search.setOnClickListener(this);

        // The list must exist before the River message below leads to initRiverPop, which clears
        // and refills it.
        riverList = new ArrayList<>();

        //初始化Fragment
        initFragment();

        // Posting River defers QueryMsg until the handler runs it on the main looper, after setup
        // has finished.
        handler.sendEmptyMessage(River);
    }

    /**
     * 河道选择弹框
     */
    private void initRiverPop(final FileUploadInfo fileUploadInfo) {
        // Names are added in server order, so a drop-down position indexes the same entry in
        // fileUploadInfo's data list, which the click listener relies on.
        riverList.clear();
        for (int i = 0; i < fileUploadInfo.getData().getData().size(); i++) {
            riverList.add(fileUploadInfo.getData().getData().get(i).getName());
        }
        //工程下拉框
        popRiverWindow = new SpinnerPopWindow<>(ShowRiverActivity.this, riverList);
        // Each pick stores the river id, as a string, and its name in shared preferences; every
        // upload hand-off in this class reads them from there.
        popRiverWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                ConfigManager.getInstance().getFzSpUtils().putString2SP("riverId", fileUploadInfo.getData().getData().get(position).getID() + "");
                ConfigManager.getInstance().getFzSpUtils().putString2SP("riverName", fileUploadInfo.getData().getData().get(position).getName());

                river_select_tv.setText(fileUploadInfo.getData().getData().get(position).getName());
                // ClickRiver makes the handler check the photo tab and show a new photo fragment
                // for the newly picked river.
                handler.sendEmptyMessage(ClickRiver);

                popRiverWindow.dismiss();
            }
        });
    }

    /**
     * 初始化子Fragment
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After recreation, the manager may already hold a fragment in content_fl; adopting it as
        // currentFragment lets the first showFragment remove it instead of stacking a second one.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content_fl);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        // The three tab fragments are created once here and reused by every tab switch in onClick.
        photoFragment = new RiverPhotoFragment();
        videoFragment = new RiverVideoFragment();
        wordFragment = new RiverWordFragment();
        showFragment(photoFragment);
    }

    /**
     * 切换Fragment
     */
    private void showFragment(Fragment fragment) {
        // currentFragment starts as a placeholder instance, or the fragment restored with a
        // recreated screen, so the first call always differs and the photo tab replaces it.
        if (currentFragment != fragment) {
            // The old fragment is removed, not hidden, so returning to a tab adds its fragment
            // again through the isAdded branch.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                transaction.add(R.id.content_fl, fragment).show(fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.photo_rb:
                showFragment(photoFragment);
                break;
            case R.id.video_rb:
                showFragment(videoFragment);
                break;
            case R.id.word_rb:
                showFragment(wordFragment);
                break;
            case R.id.river_select_tv:
                // The drop-down exists only after a successful list query; before that, the tap
                // retries the query.
                if (popRiverWindow != null) {
                    popRiverWindow.showAsDropDown(river_select_tv);
                } else {
                    handler.sendEmptyMessage(River);
                }
                break;
            case R.id.search:
                // FileType is recomputed from the radio buttons on each tap, so the dialog always
                // matches the tab that is checked now.
                setFileType();
                switch (FileType) {
                    case 1:
                        //拍照上传或从相册中选择照片
                        TakePhotoDialog dialog = new TakePhotoDialog(this);
                        dialog.show();
                        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                            @Override
                            public void dealPhoto(int type) {
                                // Option 1 is camera capture and needs CAMERA; option 2 is the
                                // gallery and is checked against READ_EXTERNAL_STORAGE.
                                if (type == 1) {
                                    if (PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.CAMERA)) {
                                        takephoto();
                                    } else {
                                        PermissionUtils.requestCameraPermission(ShowRiverActivity.this);
                                    }
                                } else if (type == 2) {
                                    if (PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        choosePhoto();
                                    } else {
                                        PermissionUtils.requestCameraPermission(ShowRiverActivity.this);
                                    }
                                }
                            }
                        });
                        setDialogSize2(dialog);
                        break;
                    case 2:
                        //拍视频上传或从相册中选择视频
                        TakePhotoDialog dialog1 = new TakePhotoDialog(this);
                        dialog1.show();
                        dialog1.setData("录像", "从文件夹中选择", "视频", "系统录像");
                        dialog1.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                            @Override
                            public void dealPhoto(int type) {
                                // Option 1 opens CustomRecordActivity, option 2 picks a video from
                                // the gallery, and option 3 uses the system recorder.
                                if (type == 1) {
                                    Intent intent = new Intent(ShowRiverActivity.this, CustomRecordActivity.class);
                                    UploadRiverInfo uploadRiverInfo = new UploadRiverInfo();
                                    uploadRiverInfo.setRiverId(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
                                    uploadRiverInfo.setRiverName(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName"));
                                    intent.putExtra("river_intent", uploadRiverInfo);
                                    startActivity(intent);
                                    // This screen finishes after the hand-off, so the recorder
                                    // gets the river id and name only through the river_intent
                                    // extra.
                                    finish();
                                } else if (type == 2) {
                                    if (PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            && PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent1 = new Intent(Intent.ACTION_PICK,
                                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                        startActivityForResult(intent1, CHOOSE_VIDEO);
                                    } else {
                                        PermissionUtils.requestSdcardPermission(ShowRiverActivity.this);
                                    }
                                } else if (type == 3) {
                                    if (PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            && PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        // getOutputMediaFile also sets Path_SysVideo, which the
                                        // SYSTEM_VIDEO branch reads back once recording returns.
                                        File outputFile = getOutputMediaFile(name);
                                        // SD卡不可用时已提示,不再启动录像
                                        if (outputFile == null) {
                                            return;
                                        }
                                        // FileProvider wraps the file in a content Uri for the
                                        // recorder app; the authority string must match the
                                        // provider declared for the app.
                                        Uri fileUri = FileProvider.getUriForFile(getContext(), "cn.galdano.water.fileprovider", outputFile);
                                        //调用系统录像机
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

                                        //指定录像存放路径
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                                        //限制时长10秒,单位秒
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                        //限制大小,单位byte
                                        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024);
                                        //画质
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                        //画面显示模式
                                        intent.putExtra(MediaStore.EXTRA_FULL_SCREEN, false);
                                        //开始
                                        startActivityForResult(intent, SYSTEM_VIDEO);
                                    } else {
                                        PermissionUtils.requestSdcardPermission(ShowRiverActivity.this);
                                    }
                                }
                            }
                        });
                        setDialogSize2(dialog1);
                        break;
                    case 3:
                        //从文件夹中选择文档
                        TakePhotoDialog dialog2 = new TakePhotoDialog(this);
                        dialog2.show();
                        // Document mode offers only the folder choice, so dealPhoto acts on type 2
                        // alone.
                        dialog2.setData("", "从文件夹中选择", "文件", "");
                        dialog2.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                            @Override
                            public void dealPhoto(int type) {
                                if (type == 2) {
                                    if (PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            && PermissionUtils.checkPermission(ShowRiverActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        takeWord();
                                    } else {
                                        PermissionUtils.requestSdcardPermission(ShowRiverActivity.this);
                                    }
                                }
                            }
                        });
                        setDialogSize2(dialog2);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 视频保存的文件
     */
    private File getOutputMediaFile(String fileName) {
        // When external storage isn't mounted, this shows a toast and returns null without
        // touching Path_SysVideo; the caller then does not start recording.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        }
        File mediaStorageDir = Environment.getExternalStorageDirectory();
        File mediaFile = new File(mediaStorageDir.toString() + "/galdano/video/");
        if (!mediaFile.exists()) {
            mediaFile.mkdirs();
        }
        // With no name given, the file is VID_ followed by a yyyyMMdd_HHmmss stamp plus .mp4, so
        // two recordings within the same second get the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (TextUtils.isEmpty(fileName)) {
            Path_SysVideo = mediaStorageDir.toString() + "/galdano/video/" + "VID_" + timeStamp + ".mp4";
        } else {
            Path_SysVideo = mediaStorageDir.toString() + "/galdano/video/" + fileName + ".mp4";
        }
        // Only the File object is built here; the recorder app writes the file itself.
        return new File(Path_SysVideo);
    }

    /**
     * If no button is checked, FileType keeps its last value (0 at first), which onClick's default
     * case ignores.
     */
    private void setFileType() {
        if (photo_rb.isChecked()) {
            FileType = 1;
        }
        if (video_rb.isChecked()) {
            FileType = 2;
        }
        if (word_rb.isChecked()) {
            FileType = 3;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initNet() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These paths are saved because the activity can be destroyed while the camera or recorder
        // is open; without them the TAKE_PHOTO and SYSTEM_VIDEO results would lose their targets.
        outState.putString("photoPath", photoPath);
        outState.putString("fileName", fileName);
        outState.putString("Path_SysVideo", Path_SysVideo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys mirror onSaveInstanceState; getString gives null for a key that was never
        // saved.
        photoPath = savedInstanceState.getString("photoPath");
        fileName = savedInstanceState.getString("fileName");
        Path_SysVideo = savedInstanceState.getString("Path_SysVideo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip every branch and do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The camera has written to photoPath, so that path and fileName go to
                    // UploadPhotoActivity with the stored river, and this screen then finishes.
                    Intent intent_photo = new Intent(this, UploadPhotoActivity.class);
                    UploadRiverInfo uploadRiverInfo = new UploadRiverInfo();
                    uploadRiverInfo.setRiverId(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
                    uploadRiverInfo.setRiverName(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName"));
                    uploadRiverInfo.setPath(photoPath);
                    uploadRiverInfo.setFileName(fileName);
                    intent_photo.putExtra("river_intent", uploadRiverInfo);
                    startActivity(intent_photo);
                    finish();
                    break;
                case CHOOSE_PHOTO:
                    Uri imageUri = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Resolves the picked Uri to a file path through the DATA column; a missing
                    // cursor, column or row, or an empty path, ends the branch with no hand-off.
                    Cursor c = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                    int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumn[0]);
                    if (columnIndex < 0 || !c.moveToFirst() || TextUtils.isEmpty(c.getString(columnIndex))) {
                        if (c != null) {
                            c.close();
                        }
                        break;
                    }
                    String Path = c.getString(columnIndex);
                    Intent intent_choosePhoto = new Intent(this, UploadPhotoActivity.class);
                    UploadRiverInfo uploadRiverInfo1 = new UploadRiverInfo();
                    uploadRiverInfo1.setPath(Path);
                    uploadRiverInfo1.setRiverId(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
                    uploadRiverInfo1.setRiverName(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName"));
                    intent_choosePhoto.putExtra("river_intent", uploadRiverInfo1);
                    startActivity(intent_choosePhoto);
                    // The cursor is closed only after its path has been read and the upload screen
                    // started.
                    c.close();
                    finish();
                    break;
                case CHOOSE_VIDEO:
                    Uri videoUri = data.getData();
                    ContentResolver contentResolver1 = getContentResolver();
                    String[] filePathColumn_video = {MediaStore.Video.Media.DATA};
                    // With no cursor or no DATA column, the branch ends without a hand-off;
                    // otherwise the first row's path is used.
                    Cursor cursor_video = contentResolver1.query(videoUri, filePathColumn_video, null, null, null);
                    if (cursor_video == null) {
                        break;
                    }
                    int columnIndex_video = cursor_video.getColumnIndex(filePathColumn_video[0]);
                    if (columnIndex_video < 0) {
                        cursor_video.close();
                        break;
                    }
                    cursor_video.moveToFirst();
                    String path_video = cursor_video.getString(columnIndex_video);

                    Intent intent_video = new Intent(this, UploadVideoActivity.class);
                    UploadRiverInfo uploadRiverInfo3 = new UploadRiverInfo();
                    uploadRiverInfo3.setPath(path_video);
                    uploadRiverInfo3.setRiverId(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
                    uploadRiverInfo3.setRiverName(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName"));
                    intent_video.putExtra("river_intent", uploadRiverInfo3);
                    startActivity(intent_video);
                    // Unlike the photo branches, this screen stays open after handing off a chosen
                    // video.
                    cursor_video.close();
                    break;
                case SYSTEM_VIDEO:
                    // An empty path means no recording target was prepared, so nothing is
                    // launched.
                    if (!TextUtils.isEmpty(Path_SysVideo)) {
                        Intent intent_systemvideo = new Intent(this, UploadVideoActivity.class);
                        UploadRiverInfo uploadRiverInfo2 = new UploadRiverInfo();
                        uploadRiverInfo2.setPath(Path_SysVideo);
                        uploadRiverInfo2.setRiverId(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
                        uploadRiverInfo2.setRiverName(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName"));
                        intent_systemvideo.putExtra("river_intent", uploadRiverInfo2);
                        startActivity(intent_systemvideo);
                    }
                    break;
                case TAKE_Word:
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    // A picker can return no Uri; the branch then does nothing.
                    if (data.getData() == null) {
                        return;
                    }
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showToast("SD卡不可用,请检查");
                        return;
                    }
                    // 获得文件的Uri
                    Uri uri = data.getData();
                    // 得到真实路径
                    String imagePath = PickUtils.getPath(getContext(), uri);
                    // PickUtils.getPath resolves the Uri to a path; an empty result is reported as
                    // an unsupported format.
                    if (!TextUtils.isEmpty(imagePath)) {
                        // Extensions are matched on the last four characters, or the last five for
                        // .docx and .xlsx. For example, a.docx fails the four-character tests
                        // (docx) and passes the five-character one. The match is case-sensitive,
                        // so REPORT.PDF is rejected.
                        if (imagePath.substring(imagePath.length() - 4).equals(".doc") || imagePath.substring(imagePath.length() - 4).equals(".ppt") ||
                                imagePath.substring(imagePath.length() - 4).equals(".txt") || imagePath.substring(imagePath.length() - 4).equals(".xls") ||
                                imagePath.substring(imagePath.length() - 4).equals(".dwg") || imagePath.substring(imagePath.length() - 4).equals(".zip") ||
                                imagePath.substring(imagePath.length() - 4).equals(".rar") || imagePath.substring(imagePath.length() - 4).equals(".pdf") ||
                                imagePath.substring(imagePath.length() - 5).equals(".docx") || imagePath.substring(imagePath.length() - 5).equals(".xlsx")) {
                            Intent intent_word = new Intent(this, UploadWordActivity.class);
                            UploadRiverInfo uploadRiverInfo4 = new UploadRiverInfo();
                            uploadRiverInfo4.setPath(imagePath);
                            uploadRiverInfo4.setRiverId(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId"));
                            uploadRiverInfo4.setRiverName(ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverName"));
                            intent_word.putExtra("river_intent", uploadRiverInfo4);
                            startActivity(intent_word);
                        } else {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置上传文档
     */
    public void takeWord() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        try {
            // The chooser is started inside try; if no app can handle it,
            // ActivityNotFoundException is caught and a toast asks for a file manager.
            startActivityForResult(
                    Intent.createChooser(intent, "选择文件上传"), TAKE_Word);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showToast("请安装一个文件管理器");
        }
    }

    private void QueryMsg() {
        // The reply is parsed with Gson into FileUploadInfo; when parsing yields null,
        // popRiverWindow stays unset, so the next label tap queries again.
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/manager_river/andriod";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                FileUploadInfo fileUploadInfo = gson.fromJson(response, new TypeToken<FileUploadInfo>() {
                }.getType());
                if (fileUploadInfo != null) {
                    initRiverPop(fileUploadInfo);
                }
            }

            @Override
            public void failure(String error) {
                // The error text is shown as is; popRiverWindow keeps its previous value, so an
                // earlier list stays usable.
                ToastUtils.showToast(error);
            }
        }, url);
    }

    @Override
    public void setTitle() {

    }

    //主线程Handler
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case River:
                    QueryMsg();
                    break;
                case ClickRiver:
                    photo_rb.setChecked(true);
                    // A new fragment is shown rather than photoFragment, so the photo tab is built
                    // afresh for the new river; a later photo-tab click swaps photoFragment back
                    // in.
                    RiverPhotoFragment riverPhotoFragment = new RiverPhotoFragment();
                    showFragment(riverPhotoFragment);
                    break;
            }
        }
    };
}
