/*
 * Lets the user choose what kind of material to upload for one collect item, obtains a file for
 * it, and passes it on to an upload screen. Three radio tabs swap a photo, video or document
 * fragment into content_fl. The upload button reads the checked tab, opens a TakePhotoDialog with
 * options for that kind, checks permissions, and starts a camera, recorder, gallery or file
 * picker. onActivityResult checks the returned path's extension, writes the path into the shared
 * SelectCollectInfo, and starts UploadPhotoActivity, UploadVideoActivity or UploadWordActivity
 * with it under "collect_intent". Camera and recorder output paths are chosen before launch, kept
 * in fields and saved across recreation so the result handler can find them.
 */
package cn.galdano.water.fileManager.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fileManager.fragment.PhotoFragment;
import cn.galdano.water.fileManager.fragment.VideoFragment;
import cn.galdano.water.fileManager.fragment.WordFragment;
import cn.galdano.water.fz.mvp.base.BaseFragmentActivity;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.PickUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 资料上传(选择图片,视频,文件)
 */
public class DetailFileUploadActivity extends BaseFragmentActivity implements View.OnClickListener, PhotoFragment.HasPhotoDataListener, VideoFragment.HasVideoDataListener, WordFragment.HasWordDataListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.photo_rb)
    RadioButton photo_rb;
    @BindView(R.id.video_rb)
    RadioButton video_rb;
    @BindView(R.id.word_rb)
    RadioButton word_rb;
    @BindView(R.id.content_fl)
    FrameLayout content_fl;

    private FragmentManager fragmentManager = null;
    private PhotoFragment photoFragment;
    private VideoFragment videoFragment;
    private WordFragment wordFragment;
    /**
     * currentFragment starts as a placeholder Fragment (or the fragment restored with a recreated
     * screen), not null, so the first showFragment call gets past the null guard and swaps it for
     * the photo fragment.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Kind chosen for the next upload, written by setFileType from the checked tab: 1 photo, 2
     * video, 3 document. It stays 0 until the first upload tap, and no dialog case handles 0.
     */
    private int FileType = 0;
    /**
     * Latest item counts reported by the three fragments through their data-listener callbacks.
     */
    private int flowPhoto = 0;
    private int flowVideo = 0;
    private int flowWord = 0;
    /**
     * Item the upload is for, read from the launching intent. Each result branch sets its path
     * (and for camera photos its file name) and forwards it to the next screen.
     */
    private SelectCollectInfo selectCollectInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the paths picked before a camera or recorder was launched. If this screen was
        // recreated while that app was in front, the result handlers would otherwise find empty or
        // null fields.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            fileName = savedInstanceState.getString("fileName");
            Path_SysVideo = savedInstanceState.getString("Path_SysVideo");
        }
        setContentView(R.layout.activity_detail_file_upload);
        //设置透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        //接受数据
        selectCollectInfo = getIntent().getParcelableExtra("collect_info");
        // The launching intent must carry a SelectCollectInfo under "collect_info"; without it
        // this line fails on a null.
        LogUtils.info("XJL", "TypeID：" + selectCollectInfo.getTypeID() + " BelongID：" + selectCollectInfo.getBelongID() );
        search.setText("上传");
        title.setText(selectCollectInfo.getName() + "");
        // Checking the photo tab matches the photo fragment shown by initFragment, and setFileType
        // later reads this checked state.
        photo_rb.setChecked(true);
        //监听事件
        back.setOnClickListener(this);
        photo_rb.setOnClickListener(this);
        video_rb.setOnClickListener(this);
        word_rb.setOnClickListener(this);
        search.setOnClickListener(this);
        initFragment();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager already holds a fragment in content_fl. Making it
        // currentFragment lets the first showFragment remove it, so a fresh photo fragment does
        // not stack on top of the old one.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.content_fl);
        if (restoredFragment != null) {
            currentFragment = restoredFragment;
        }
        // 手动添加第一个fragment
        photoFragment = new PhotoFragment();
        // All three fragments are created once and reused, so switching back to a tab passes the
        // same instance to showFragment.
        videoFragment = new VideoFragment();
        wordFragment = new WordFragment();
        showFragment(photoFragment);
    }

    private void showFragment(Fragment fragmentIndex) {
        // Returns without a transaction when asked for the fragment already shown, so tapping the
        // checked tab again does nothing.
        if (fragmentIndex == null || currentFragment == null || currentFragment == fragmentIndex) {
            return;
        }
        FragmentTransaction ft =
                fragmentManager.beginTransaction();
        // The old fragment is removed, not hidden, so its views are torn down on every tab switch
        // and rebuilt when it is shown again.
        ft.remove(currentFragment);
        currentFragment = fragmentIndex;
        // 如果不在容器里
        if (!fragmentIndex.isAdded()) {
            // commitAllowingStateLoss does not throw if state was already saved, but the change
            // may then be lost when the screen is restored.
            ft.add(R.id.content_fl, fragmentIndex).show(fragmentIndex).commitAllowingStateLoss();
        } else {
            ft.show(fragmentIndex).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen and each tab shows its fragment. The title-bar view labelled
        // upload in initview opens the picker dialog for the checked tab.
        switch (v.getId()) {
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
            case R.id.search:
                setFileType();                  //1.图片 2.视频 3.word
                // Each case opens the same dialog class; the int passed to dealPhoto names the
                // option tapped, and each case reads it differently.
                switch (FileType) {
                    case 1:
                        TakePhotoDialog dialog = new TakePhotoDialog(DetailFileUploadActivity.this);
                        dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                            @Override
                            public void dealPhoto(int type) {
                                // Option 1 takes a new picture and option 2 picks one from the
                                // gallery. In both, a missing permission only leads to a request
                                // here, without starting the camera or picker.
                                if (type == 1) {
                                    //检测相机权限
                                    if (PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.CAMERA)) {
                                        takephoto();
                                    } else {
                                        //相机权限申请
                                        PermissionUtils.requestCameraPermission(DetailFileUploadActivity.this);
                                    }
                                } else if (type == 2) {
                                    if (PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        choosePhoto();
                                    } else {
                                        //相机权限申请
                                        PermissionUtils.requestCameraPermission(DetailFileUploadActivity.this);
                                    }
                                }
                            }

                        });
                        dialog.show();
                        setDialogSize2(dialog);
                        break;
                    case 2:
                        TakePhotoDialog dialog1 = new TakePhotoDialog(DetailFileUploadActivity.this);
                        dialog1.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                            @Override
                            public void dealPhoto(int type) {
                                // Option 1 goes to CustomRecordActivity with the item and closes
                                // this screen, option 2 picks an existing video, and option 3
                                // records with the system camera app.
                                if (type == 1) {
                                    Intent intent = new Intent(DetailFileUploadActivity.this, CustomRecordActivity.class);
                                    intent.putExtra("collect_intent", selectCollectInfo);
                                    startActivity(intent);
                                    finish();
                                } else if (type == 2) {
                                    // Both read and write storage permission are needed; without
                                    // either, the storage permission is requested and nothing is
                                    // picked.
                                    boolean readPermission = PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    boolean writePermission = PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    if (readPermission && writePermission) {
                                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                        startActivityForResult(intent, CHOOSE_VIDEO);
                                    } else {
                                        PermissionUtils.requestSdcardPermission(DetailFileUploadActivity.this);
                                    }

                                } else if (type == 3) {
                                    boolean readPermission = PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    boolean writePermission = PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    if (readPermission && writePermission) {
                                        // This call also stores the target path in Path_SysVideo,
                                        // which the SYSTEM_VIDEO result reads. A null means
                                        // storage is not mounted and a toast has already been
                                        // shown.
                                        File outputFile = getOutputMediaFile();
                                        if (outputFile == null) {
                                            return;
                                        }
                                        // The recorder gets a content uri from FileProvider,
                                        // because handing a plain file uri to another app throws
                                        // FileUriExposedException on newer Android versions.
                                        Uri outputFileUri = FileProvider.getUriForFile(getContext(), "cn.galdano.water" +
                                                ".fileprovider", outputFile);
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                                        // Recording is capped at 10 seconds.
                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024);
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                        intent.putExtra(MediaStore.EXTRA_FULL_SCREEN, false);
                                        startActivityForResult(intent, SYSTEM_VIDEO);
                                    } else {
                                        PermissionUtils.requestSdcardPermission(DetailFileUploadActivity.this);
                                    }
                                }
                            }

                        });
                        dialog1.show();
                        // The photo case keeps the dialog's default labels, while the video and
                        // document cases relabel it through setData after show().
                        dialog1.setData("录像", "从文件夹中选择", "视频", "系统录像");
                        setDialogSize2(dialog1);
                        break;
                    case 3:
                        TakePhotoDialog dialog2 = new TakePhotoDialog(DetailFileUploadActivity.this);
                        dialog2.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                            @Override
                            public void dealPhoto(int type) {
                                // Only option 2 is handled for documents; any other option value
                                // is ignored.
                                if (type == 2) {
                                    boolean readPermission = PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    boolean writePermission = PermissionUtils.checkPermission(DetailFileUploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    if (readPermission && writePermission) {
                                        takeWord();
                                    } else {
                                        PermissionUtils.requestSdcardPermission(DetailFileUploadActivity.this);
                                    }
                                }
                            }

                        });
                        dialog2.show();
                        dialog2.setData("", "从文件夹中选择", "文件", "");
                        setDialogSize2(dialog2);
                        break;
                }

                break;
        }
    }

    /**
     * Each checked tab overwrites FileType in turn; if no tab is checked, FileType keeps its
     * previous value.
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

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct from each other.
     */
    private final int TAKE_PHOTO = 111;//拍照
    private final int CHOOSE_PHOTO = 222;//相册
    private final int CHOOSE_VIDEO = 333; //视频

    private final int TAKE_Word = 444; //文件
    private final int SYSTEM_VIDEO = 777;//系统录像

    /**
     * Output paths chosen before launching the camera or recorder, saved in onSaveInstanceState
     * and read back in onCreate.
     */
    private String photoPath;
    private String Path_SysVideo = "";
    private String fileName = "";

    /**
     * Launches the camera to write a JPEG under Constant.photo_path; the caller checks the camera
     * permission first.
     */
    public void takephoto() {
        File outputImage;
        //创建文件夹
        File dir = new File(Constant.photo_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //照片名字以时间为标识
        fileName = System.currentTimeMillis() + ".jpg";
        // photoPath is the same file the camera is told to write, e.g. <photo_path>/1234.jpg. The
        // TAKE_PHOTO result reads this field instead of the returned intent.
        photoPath = Constant.photo_path + "/" + fileName;
        outputImage = new File(Constant.photo_path, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri = FileUtils.getUriForFile(outputImage);
        //设置拍摄出的照片保存的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Opens a picker over the MediaStore images table; the chosen item's uri comes back under
     * CHOOSE_PHOTO.
     */
    private void choosePhoto() {
        //选择照片
        Intent intent = new Intent(Intent.ACTION_PICK,
                null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * Stores the photo fragment's item count; the video and word callbacks below do the same for
     * their fragments.
     */
    @Override
    public void hasPhotoData(int count) {
        flowPhoto = count;
    }

    @Override
    public void hasVideoData(int count) {
        flowVideo = count;
    }

    @Override
    public void hasWordData(int count) {
        flowWord = count;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putString("fileName", fileName);
        outState.putString("Path_SysVideo", Path_SysVideo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped without a message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    Intent intent = new Intent(DetailFileUploadActivity.this, UploadPhotoActivity.class);
                    // The item is updated before the extension check, so a rejected file still
                    // leaves its path on selectCollectInfo.
                    selectCollectInfo.setPath(photoPath);
                    selectCollectInfo.setFileName(fileName);
                    intent.putExtra("collect_intent", selectCollectInfo);
                    if (!TextUtils.isEmpty(photoPath)) {
                        // Compares the last four characters, case-sensitively: "…/1234.jpg"
                        // passes, while "….JPG" or "….jpeg" gets the unsupported-format toast.
                        if (photoPath.substring(photoPath.length() - 4).equals(".jpg") || photoPath.substring(photoPath.length() - 4).equals(".png")) {
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }

                    break;
                case CHOOSE_PHOTO:
                    //接受选择的图片
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri,
                            filePathColumn, null, null, null);
                    // A null cursor or a missing DATA column ends this case silently, without the
                    // unsupported-format toast.
                    if (cursor == null) {
                        break;
                    }
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex < 0) {
                        cursor.close();
                        break;
                    }
                    cursor.moveToFirst();
                    String picturePath = cursor.getString(columnIndex);
                    if (!TextUtils.isEmpty(picturePath)) {
                        if (picturePath.substring(picturePath.length() - 4).equals(".jpg") || picturePath.substring(picturePath.length() - 4).equals(".png")) {
                            Intent intent1 = new Intent(DetailFileUploadActivity.this, UploadPhotoActivity.class);
                            selectCollectInfo.setPath(picturePath);
                            intent1.putExtra("collect_intent", selectCollectInfo);
                            startActivity(intent1);
                            // finish() closes this screen, so going back from the upload screen
                            // does not return here.
                            finish();
                        } else {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    // After a successful query the cursor is closed on every path, including after
                    // the upload screen is started.
                    cursor.close();
                    break;
                case CHOOSE_VIDEO:
                    Uri uri_video = data.getData();
                    String[] filePathColumn_video = {MediaStore.Video.Media.DATA};
                    Cursor cursor_video = getContentResolver().query(uri_video,
                            filePathColumn_video, null, null, null);
                    if (cursor_video == null) {
                        break;
                    }
                    int columnIndex_video = cursor_video.getColumnIndex(filePathColumn_video[0]);
                    if (columnIndex_video < 0) {
                        cursor_video.close();
                        break;
                    }
                    cursor_video.moveToFirst();
                    String videoPath = cursor_video.getString(columnIndex_video);
                    if (!TextUtils.isEmpty(videoPath)) {
                        // Accepts only the .mp4 and .avi endings, checked the same way as the
                        // photo extensions.
                        if (videoPath.substring(videoPath.length() - 4).equals(".mp4") || videoPath.substring(videoPath.length() - 4).equals(".avi")) {
                            Intent intent2 = new Intent(DetailFileUploadActivity.this, UploadVideoActivity.class);
                            selectCollectInfo.setPath(videoPath);
                            intent2.putExtra("collect_intent", selectCollectInfo);
                            // Unlike the photo branches, this screen is not finished, so it stays
                            // beneath the upload screen.
                            startActivity(intent2);
                        } else {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }

                    cursor_video.close();
                    break;
                case SYSTEM_VIDEO:
                    // Path_SysVideo was set by getOutputMediaFile before the recorder started, or
                    // restored in onCreate; an empty value starts nothing.
                    if (!TextUtils.isEmpty(Path_SysVideo)) {
                        Intent intent4 = new Intent(DetailFileUploadActivity.this, UploadVideoActivity.class);
                        selectCollectInfo.setPath(Path_SysVideo);
                        intent4.putExtra("collect_intent", selectCollectInfo);
                        startActivity(intent4);
                    }
                    break;
                case TAKE_Word:
                    // A result without a uri returns with no message.
                    if (resultCode != RESULT_OK || data.getData() == null)
                        return;
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtils.showToast("SD卡不可用,请检查");
                        return;
                    }

                    Uri uri_word = data.getData();
                    // Resolves the content uri to a file path through PickUtils; an empty result
                    // gets the unsupported-format toast.
                    String Word_filePath = PickUtils.getPath(getContext(), uri_word);

                    if (!TextUtils.isEmpty(Word_filePath)) {
                        // Four-character endings cover .doc, .ppt, .txt, .xls, .dwg, .zip, .rar
                        // and .pdf, and five-character ones cover .docx and .xlsx. For example,
                        // "plan.xlsx" fails the four-character checks ("xlsx") and passes on
                        // ".xlsx".
                        if (Word_filePath.substring(Word_filePath.length() - 4).equals(".doc")
                                || Word_filePath.substring(Word_filePath.length() - 4).equals(".ppt")
                                || Word_filePath.substring(Word_filePath.length() - 4).equals(".txt")
                                || Word_filePath.substring(Word_filePath.length() - 4).equals(".xls")
                                || Word_filePath.substring(Word_filePath.length() - 4).equals(".dwg")
                                || Word_filePath.substring(Word_filePath.length() - 4).equals(".zip")
                                || Word_filePath.substring(Word_filePath.length() - 4).equals(".rar")
                                || Word_filePath.substring(Word_filePath.length() - 4).equals(".pdf")
                                || Word_filePath.substring(Word_filePath.length() - 5).equals(".docx")
                                || Word_filePath.substring(Word_filePath.length() - 5).equals(".xlsx")) {
                            Intent intent3 = new Intent(DetailFileUploadActivity.this, UploadWordActivity.class);
                            selectCollectInfo.setPath(Word_filePath);
                            intent3.putExtra("collect_intent", selectCollectInfo);
                            startActivity(intent3);
                        } else {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    break;
            }
        }
    }

    /**
     * Asks for any MIME type through a chooser. If no app can take the intent, a toast asks the
     * user to install a file manager.
     */
    public void takeWord() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"),
                    TAKE_Word);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showToast("请安装一个文件管理器");
        }
    }


    /**
     * Returns null with a toast when external storage is not mounted. Otherwise it creates a video
     * folder under external storage if needed and returns VID_<yyyyMMdd_HHmmss>.mp4 inside it. It
     * also sets Path_SysVideo to that path, so it must run before the recorder is launched, and
     * two calls within the same second yield the same name.
     */
    private File getOutputMediaFile() {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        } else {
            File Video = Environment.getExternalStorageDirectory();
            File videoFile = new File(Video.toString() + "/galdano/video/");
            if (!videoFile.exists()) {
                videoFile.mkdirs();
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            Path_SysVideo = Video.toString() + "/galdano/video/VID_" + timeStamp + ".mp4";
            return new File(Path_SysVideo);
        }
    }

}
