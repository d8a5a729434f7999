/*
 * Shows the user's collection list and starts the capture and pick flows for uploading pictures,
 * videos and documents. initNet posts a message to the handler, which calls getCollect; getCollect
 * fetches the list over HTTP, parses it with Gson into datas and hands it to CollectAdapter along
 * with the isShowing checkbox flag. takephoto, choosePhoto, takeVideo and takeWord each start
 * another activity for a result. onActivityResult checks the extension of the returned or
 * remembered path and passes it as file_path to the matching upload screen. photoPath and
 * Path_SysVideo carry the capture target across that round trip and are kept in the saved instance
 * state.
 */
package cn.galdano.water.fileManager.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.CollectAdapter;
import cn.galdano.water.fileManager.base.BasePhotoActivity;
import cn.galdano.water.fileManager.entity.CollectInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fz.dialog.SureDeleteDialog;
import cn.galdano.water.fz.dialog.UploadDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.PickUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传界面（包含拍照、拍视频、打开图库、选择视频文件、选择doc文件）
 * 文件收藏列表
 */
public class FileUploadActivity extends BasePhotoActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.search)
    TextView search;//搜索
    @BindView(R.id.collect_tv)
    TextView collect_tv;//收藏
    @BindView(R.id.collect_rv)
    RecyclerView collect_rv;//收藏列表
    @BindView(R.id.tab_cancel_collect)
    TextView tab_cancel_collect;//取消收藏
    @BindView(R.id.photo_rb)
    RadioButton photo_rb;//图片
    @BindView(R.id.video_rb)
    RadioButton video_rb;//视频
    @BindView(R.id.word_rb)
    RadioButton word_rb;//word文档
    @BindView(R.id.open_case_rb)
    RadioButton open_case_rb;//查看案例
    @BindView(R.id.upload_tv)
    ImageView upload_tv;//上传
    @BindView(R.id.choose_tv)
    TextView choose_tv;//选择
    /**
     * Replaced on each successful getCollect; adapter callbacks and the cancel-collect loop read
     * its nested getData().getData() list by position, so those positions must match the rows the
     * adapter was last given.
     */
    private CollectInfo datas;//收藏数据实体类
    private CollectAdapter adapter;
    /**
     * Rebuilt on every cancel-collect click; holds the checked IDs joined by commas.
     */
    private StringBuffer sb;//收藏id
    /**
     * Toggled by choose_tv, cleared after a successful delete, and handed to the adapter on every
     * reload, so a reload keeps the current checkbox state.
     */
    private boolean isShowing;//是否显示备选框
    /**
     * Message code that the handler at the end of the class answers by reloading the list.
     */
    private final int Collect = 1111;
    private LoadingDialog dialog;
    @Override
    public void setTitle() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_file_upload;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        // Created here because deleteCollect shows it, and that can only run after initView.
        dialog=new LoadingDialog(this);
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        tab_cancel_collect.setOnClickListener(this);
        photo_rb.setOnClickListener(this);
        video_rb.setOnClickListener(this);
        word_rb.setOnClickListener(this);
        open_case_rb.setOnClickListener(this);
        upload_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        // One adapter is kept for the life of the screen; each reload calls setDatas on it rather
        // than building a new one.
        adapter=new CollectAdapter();
        //进入编辑状态
        adapter.setOnClickListener(new CollectAdapter.OnClickListener() {
            @Override
            public void clickListener(int i) {
                // An item click only swaps the buttons; it leaves isShowing and the choose_tv text
                // as they were.
                tab_cancel_collect.setVisibility(View.VISIBLE);
                upload_tv.setVisibility(View.GONE);
            }
        });
        adapter.setOnClickListener2(new CollectAdapter.OnClickListener2() {
            @Override
            public void clickListener2(int i) {
                //收藏信息详细页面
                Intent intent=new Intent(FileUploadActivity.this,DetailFileUploadActivity.class);
                // Copies row i of datas into a parcelable SelectCollectInfo; the numeric IDs are
                // turned into strings by concatenating an empty string. datas is set before the
                // adapter receives any rows, so it is non-null when a row can be clicked.
                SelectCollectInfo collectInfo=new SelectCollectInfo();
                collectInfo.setBelongID(datas.getData().getData().get(i).getBelongID()+"");
                collectInfo.setName(datas.getData().getData().get(i).getName());
                collectInfo.setRiverID(datas.getData().getData().get(i).getRiverID()+"");
                collectInfo.setTypeID(datas.getData().getData().get(i).getTypeID()+"");
                intent.putExtra("collect_info",collectInfo);
                startActivity(intent);
            }
        });
        adapter.setOnLongClickListener(new CollectAdapter.OnLongClickListener()
        {
            @Override
            public void longClickListener(int i)
            {
                // The long-pressed position i is not passed to the dialog.
                new SureDeleteDialog(getContext()).show();
            }
        });
        // Only the layout manager is set here; the adapter is attached after the first successful
        // load in getCollect.
        collect_rv.setLayoutManager(new LinearLayoutManager(this));
        PermissionUtils.requestCameraPermission(this);

    }

    @Override
    public void initNet() {
        // Goes through the handler instead of calling getCollect directly, so the load runs on the
        // main looper after the current work finishes.
        handler.sendEmptyMessage(Collect);
    }

    @Override
    public void takePhoto() {
        // The stored upload_type selects the action: "1" takes a photo and "2" opens the custom
        // recorder; any other value does nothing, and a null value makes the String switch throw
        // NullPointerException.
        String type = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("upload_type");
        switch (type) {
            case "1"://拍照
                if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
                    takephoto();
                } else {
                    PermissionUtils.requestCameraPermission(this);
                }
                break;
            case "2"://录像
                Intent intent = new Intent(this, CustomRecordActivity.class);
                intent.putExtra("file_path", "test");
                startActivity(intent);
                // The recorder screen replaces this one, so this activity is finished rather than
                // left on the back stack.
                finish();
                break;
        }
    }
    /**
     * Broadcast after a successful delete so that listeners for this action refresh their data.
     */
    private Intent intent = new Intent("Refresh_Data");
    private String photoPath;
    /**
     * Request codes for startActivityForResult; they must stay distinct because onActivityResult
     * tells the flows apart only by these values.
     */
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;
    private final int CHOOSE_VIDEO = 333;
    private final int TAKE_Word = 444;
    private final int SYSTEM_VIDEO = 777;
    /**
     * Set as a side effect of getOutputMediaFile and read back when the SYSTEM_VIDEO result
     * arrives.
     */
    private String Path_SysVideo="";
    /**
     * Returns null, after a toast, when external storage is not mounted; otherwise it creates
     * galdano/video under the storage root if needed and names the file VID_yyyyMMdd_HHmmss.mp4.
     * The stamp has one-second resolution, so two calls within the same second give the same name.
     */
    private File getOutputMediaFile() {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        }
        //获取存储卡目录
        File path = Environment.getExternalStorageDirectory();
        File myDir = new File(path.toString() + "/galdano/video/");
        //如果不存在就创建一个新的
        if (!myDir.exists())
            myDir.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        Path_SysVideo = path.toString() + "/galdano/video/" + "VID_" + timeStamp + ".mp4";
        return new File(Path_SysVideo);
    }
    /**
     * Names the file with the current time in milliseconds plus .jpg under Constant.photo_path.
     * The camera is given the output location through EXTRA_OUTPUT, and photoPath is remembered
     * here so that onActivityResult knows which file to upload.
     */
    public void takephoto() {

        File appDir = new File(Constant.photo_path);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + fileName;
        File file = new File(Constant.photo_path, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//跳转到 ACTION_IMAGE_CAPTURE
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));

        startActivityForResult(intent, TAKE_PHOTO);



    }

    @Override
    public void getPhoto() {
        // Same upload_type key as takePhoto: "1" picks an image, "2" picks a video from the media
        // store and "3" picks a document; the video and document flows need both read and write
        // storage permission.
        String type = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("upload_type");
        switch (type)
        {
            case "1":
                if (PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    choosePhoto();
                } else {
                    PermissionUtils.requestCameraPermission(this);
                }
                break;
            case "2":
                boolean hasReadPermission = PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean hasWritePermission = PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasReadPermission && hasWritePermission) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, CHOOSE_VIDEO);
                } else {
                    PermissionUtils.requestSdcardPermission(this);
                }
                break;
            case "3":
                if (PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)&&PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    takeWord();
                } else {
                    PermissionUtils.requestSdcardPermission(this);
                }
                break;

        }
    }

    @Override
    public void takeVideo() {
        ToastUtils.showToast("录像");
        boolean hasReadPermission = PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasWritePermission = PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasReadPermission && hasWritePermission) {
            File videoFile = getOutputMediaFile();
            if (videoFile == null) {
                return;
            }
            // The authority string must match the FileProvider declared in the manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getContext(), "cn.galdano.water.fileprovider", videoFile);//更换路径
            Intent intent1 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // These extras are requests to whichever app handles the capture intent; that app
            // decides whether to honour them.
            intent1.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//限制录制时长 S为单位    不写默认不限制
            intent1.putExtra(MediaStore.EXTRA_SIZE_LIMIT,1024);//限制录制大小
            intent1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);//视频质量  0 低质量 ，1 高质量    默认为1
            intent1.putExtra(MediaStore.EXTRA_FULL_SCREEN,false);//录制视频列表中查看 是否全屏
            startActivityForResult(intent1, SYSTEM_VIDEO);
        } else {
            PermissionUtils.requestSdcardPermission(this);
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.search://搜索
                startActivity(new Intent(this, SearchWaterQualityActivity.class));
                break;
            case R.id.photo_rb://图片
                startActivity(new Intent(this, ShowPhotoAcitivity.class));
                break;
            case R.id.video_rb://视频
                startActivity(new Intent(this, ShowVideoAcitivity.class));
                break;
            case R.id.word_rb://文档
                startActivity(new Intent(this, ShowWordAcitivity.class));
                break;
            case R.id.open_case_rb://查看案例
                startActivity(new Intent(this, ShowRiverActivity.class));
                break;
            case R.id.upload_tv://上传
                // The size is applied after show().
                UploadDialog uploadDialog = new UploadDialog(this);
                uploadDialog.show();
                setBottomDialogSize(uploadDialog);
                break;
            case R.id.choose_tv://选择
                // Flipping the flag and reloading redraws every row with or without its checkbox;
                // the buttons are swapped in step with the flag.
                isShowing = !isShowing;
                if (isShowing) {
                    choose_tv.setText("取消选择");
                    tab_cancel_collect.setVisibility(View.VISIBLE);
                    upload_tv.setVisibility(View.GONE);
                } else {
                    choose_tv.setText("选择");
                    tab_cancel_collect.setVisibility(View.GONE);
                    upload_tv.setVisibility(View.VISIBLE);
                }
                getCollect(isShowing);

                break;
            case R.id.tab_cancel_collect://取消收藏
                // Only rows whose isCollect is true are gathered; the datas != null check means
                // nothing is gathered before the first load has succeeded.
                sb = new StringBuffer();
                for (int i = 0; datas != null && i < datas.getData().getData().size(); i++) {
                    if (datas.getData().getData().get(i).isCollect()) {
                        sb.append(datas.getData().getData().get(i).getID()).append(",");
                    }
                }
                //未选中任何收藏时不发起删除
                if (sb.length() > 0) {
                    // Example: if rows with IDs 5 and 9 are checked, sb holds "5,9," and the
                    // substring drops the trailing comma to send "5,9".
                    deleteCollect(sb.substring(0,sb.length()-1));
                }

                // The buttons are reset whether or not a delete was sent; isShowing and the
                // choose_tv text are reset only once the delete succeeds.
                tab_cancel_collect.setVisibility(View.GONE);
                upload_tv.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 获取文件收藏列表
     * @param isShowing 是否显示选择框
     */
    private void getCollect(final boolean isShowing) {
        // The token from shared preferences is passed with the request; the URL is the configured
        // server plus a fixed path.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        String server = ConfigManager.getInstance().getFzServer();
        String url = server + "/device/user_collection/list";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "getCollect：" + response);
                Gson gson = new Gson();
                // CollectInfo is not generic, so the TypeToken resolves to the same type as
                // CollectInfo.class.
                datas = gson.fromJson(response, new TypeToken<CollectInfo>() {
                }.getType());
                // The isShowing passed in, not the field, decides whether the checkboxes show;
                // handleMessage and the choose button both pass the field's current value.
                adapter.setDatas(FileUploadActivity.this, datas,isShowing);
                // Re-attaching the same adapter on each success makes the RecyclerView rebind all
                // rows from the new data.
                collect_rv.setAdapter(adapter);
            }

            @Override
            public void failure(String message) {
                // On failure datas and the adapter keep the previous list.
                ToastUtils.showToast(message);
            }
        }, url, token);

    }

    /**
     * 删除收藏
     */
    private void deleteCollect(String  ids) {
        // The loading dialog is dismissed in both callbacks, whether or not ret is 1 and
        // whether or not the JSON parses.
        dialog.show();
        LogUtils.debug("XJL", "ids：" + ids);
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String server = ConfigManager.getInstance().getFzServer();
        String url = server + "/device/collection/del/";
        Map<String, String> map = new HashMap<>();
        // The server receives all IDs in a single id parameter, joined by commas.
        map.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                LogUtils.debug("XJL", "getAllData：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without an int ret throws JSONException, which is caught and only
                    // printed.
                    int ret = jsonObject.getInt("ret");
                    // Only ret == 1 counts as success. The broadcast reloads this screen's list
                    // too (BasePhotoActivity's receiver runs initNet later), and checkbox mode is
                    // turned off first, so the list comes back without checkboxes.
                    if (ret == 1) {
                        ToastUtils.showToast("删除成功");
                        getContext().sendBroadcast(intent);
                        isShowing = false;
                        choose_tv.setText("选择");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();

            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
                dialog.dismiss();
            }
        }, url, token, map);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putString("Path_SysVideo", Path_SysVideo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
        Path_SysVideo = savedInstanceState.getString("Path_SysVideo");
    }

    /**
     * 拍照/选择文件回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO://拍照
                    Intent intent = new Intent(FileUploadActivity.this, UploadPhotoActivity.class);
                    intent.putExtra("file_path", photoPath);
                    // photoPath from takephoto always ends in .jpg; the .png branch and the
                    // unsupported-format toast are reached only if photoPath holds something else,
                    // for example null after a restore with no saved value.
                    if (!TextUtils.isEmpty(photoPath)) {
                        if (photoPath.substring(photoPath.length() - 4).equals(".jpg")) {
                            startActivity(intent);
                            return;
                        } else if (photoPath.substring(photoPath.length() - 4).equals(".png")) {
                            startActivity(intent);
                            return;
                        }
                    }
                    ToastUtils.showToast("暂不支持该文件格式");
                    break;
                case CHOOSE_PHOTO://选择照片
                    // The picked content URI is resolved to a file path through the DATA column; a
                    // null cursor or a missing column ends the case silently.
                    Uri uri = data.getData();
                    String[] strings = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, strings, null, null, null);
                    if (cursor == null) {
                        break;
                    }
                    int columnIndex = cursor.getColumnIndex(strings[0]);
                    if (columnIndex < 0) {
                        cursor.close();
                        break;
                    }
                    // Only the first row is read; the URI names a single picked item.
                    cursor.moveToFirst();
                    String photoPath = cursor.getString(columnIndex);
                    if (!TextUtils.isEmpty(photoPath) && (photoPath.substring(photoPath.length() - 4).equals(".jpg") || photoPath.substring(photoPath.length() - 4).equals(".png"))) {
                        Intent intent1 = new Intent(FileUploadActivity.this, UploadPhotoActivity.class);
                        intent1.putExtra("file_path", photoPath);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    cursor.close();
                    break;

                case CHOOSE_VIDEO://选择视频
                    Uri uri1 = data.getData();
                    // The DATA column name is shared by the image and video tables, so the same
                    // projection works for the video URI.
                    String[] strings1 = {MediaStore.Images.Media.DATA};
                    Cursor cursor2 = getContentResolver().query(uri1, strings1, null, null, null);
                    if (cursor2 == null) {
                        break;
                    }
                    int columnIndex2 = cursor2.getColumnIndex(strings1[0]);
                    if (columnIndex2 < 0) {
                        cursor2.close();
                        break;
                    }
                    cursor2.moveToFirst();
                    String videoPath = cursor2.getString(columnIndex2);
                    // Only paths ending in .mp4 or .avi are forwarded; anything else just shows
                    // the unsupported-format toast.
                    if (!TextUtils.isEmpty(videoPath) && (videoPath.substring(videoPath.length() - 4).equals(".mp4") || videoPath.substring(videoPath.length() - 4).equals(".avi"))) {
                        Intent intent1 = new Intent(FileUploadActivity.this, UploadVideoActivity.class);
                        intent1.putExtra("file_path", videoPath);
                        startActivity(intent1);
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    cursor2.close();

                    break;
                case TAKE_Word:
                    if (resultCode == RESULT_OK) {
                        // Some pickers return no URI; in that case nothing happens.
                        if (data.getData() == null) {
                            return;
                        }
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            ToastUtils.showToast("SD卡不可用,请检查");
                            return;
                        }
                        Uri uri2 = data.getData();
                        // The chooser's content URI is turned into a filesystem path, because the
                        // upload screen receives a path as file_path.
                        String path = PickUtils.getPath(getContext(), uri2);
                        // 根据路径进行文件上传操作
                        if (!TextUtils.isEmpty(path) && (path.substring(path.length() - 4).equals(".doc")||path.substring(path.length() - 4).equals(".ppt")||path.substring(path.length() - 4).equals(".txt")||path.substring(path.length() - 4).equals(".xls")||path.substring(path.length() - 4).equals(".dwg")||path.substring(path.length() - 4).equals(".zip")||path.substring(path.length() - 4).equals(".rar")||path.substring(path.length() - 4).equals(".pdf")||path.substring(path.length() - 5).equals(".docx")||path.substring(path.length() - 5).equals(".xlsx"))) {
                            Intent intent1 = new Intent(FileUploadActivity.this, UploadWordActivity.class);
                            intent1.putExtra("file_path", path);
                            startActivity(intent1);
                        }else {
                            ToastUtils.showToast("暂不支持该文件格式");
                        }
                    }

                    break;
                case SYSTEM_VIDEO:
                    // The capture result's data is not used; the path comes from Path_SysVideo,
                    // which getOutputMediaFile set before the recording started.
                    Intent intent1 = new Intent(FileUploadActivity.this, UploadVideoActivity.class);
                    intent1.putExtra("file_path", Path_SysVideo);
                    startActivity(intent1);
                    break;

            }
        }

    }

    public void takeWord() {
        // Accepts any MIME type and wraps the intent in a chooser; if no app can handle it, the
        // exception becomes a toast instead of a crash.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//"android.intent.action.GET_CONTENT"
        intent.setType("*/*");//设置类型 */*为任意 "text/plain" 纯文本
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"), TAKE_Word);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showToast("请安装一个文件管理器");
        }
    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so this
     * no-argument Handler runs its messages on the main looper. Only the Collect message is acted
     * on, and it reads isShowing at the time it is handled, not when it was posted.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Collect) {
                getCollect(isShowing);
            }
        }
    };


}
