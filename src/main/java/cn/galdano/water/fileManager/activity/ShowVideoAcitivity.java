/*
 * Shows one user's videos grouped by day and lets them pick a slice of them and act on it. On
 * open, a handler message loads recent videos: at most three day sections, read-only. After the
 * device popup returns a river/type/device/flow choice, getAllVideo reloads every matching video
 * as day sections, which can carry checkboxes. Checked items feed delete, download and collect
 * requests. Uploads go through a custom recorder, the system camera or a gallery pick, and each
 * passes the current choice on in an UploadInfo. The selection fields and the idList/urlList pair
 * are shared across all of these paths, and Path_SysVideo is saved across activity recreation.
 */
package cn.galdano.water.fileManager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.InstallRepairVideoAdapter;
import cn.galdano.water.fileManager.adapter.LatelyVideoAdapter;
import cn.galdano.water.fileManager.base.BasePhotoWithoutBroadcastActivity;
import cn.galdano.water.fileManager.dialog.DeviceSelectPupWindow;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.InstallRepairVideoInfo;
import cn.galdano.water.fileManager.entity.LatelyVideoInfo;
import cn.galdano.water.fileManager.entity.ResultChooseInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OnDownloadListener;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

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

/**
 * Acts as its own click listener for the title bar and bottom bar, and as the pull-to-refresh
 * listener. This is why onClick switches on view ids and onRefresh re-runs the full query.
 */
public class ShowVideoAcitivity extends BasePhotoWithoutBroadcastActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.add_photo_ll)
    LinearLayout add_photo_ll;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.query_tv)
    TextView query_tv;
    @BindView(R.id.collect_tv)
    TextView collect_tv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.choose_tv)
    TextView choose_tv;
    @BindView(R.id.download_tv)
    TextView download_tv;
    @BindView(R.id.current_tv)
    TextView current_tv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;

    /**
     * Blocking loading dialog. Each network call in this class shows it before sending and
     * dismisses it in both the success and failure callbacks.
     */
    private LoadingDialog dialog;
    /**
     * Day strings from the full query. Each string becomes one section header, and items are
     * matched to it by substring of their create time.
     */
    private List<String> dataList;
    /**
     * Day strings from the recent-videos query. Only the first three are ever rendered.
     */
    private List<String> dataLatelyList;

    /**
     * Popup where the user picks river, type, device and flow. Its callback in initPop copies the
     * choice into the fields below and triggers the full query.
     */
    private DeviceSelectPupWindow popupWindow;
    private String token;
    private int lightskyblue;
    /**
     * Message code handled by the handler below. It starts the recent-videos query.
     */
    private final int River = 1111;
    /**
     * Message code for posting the current selection as a collection.
     */
    private final int SetCollect = 5555;
    /**
     * Request code for the system camera capture, checked in onActivityResult.
     */
    private final int SYSTEM_VIDEO = 777;
    /**
     * Message code whose obj is the DownloadInfo of the single checked item.
     */
    private final int DownLoad=6666;
    /**
     * Rebuilt on each delete click to join the checked ids.
     */
    private StringBuffer sb;

    /**
     * Type id of the current choice. It stays 0 until the popup sets it, and is sent as a string
     * in queries, collect requests and uploads.
     */
    private int TYPE = 0;
    /**
     * Flow of the current choice, -1 until the popup sets it. onRefresh refuses to query while it
     * is -1, and deletePic picks its endpoint from it (1, 2 or anything else).
     */
    private int flow = -1;

    /**
     * Device id of the current choice. It is empty until the popup sets it, and while it is empty
     * the choose button and refresh do nothing.
     */
    private String deviceId = "";
    private String riverId = "";
    /**
     * Checkbox mode for the full list. Adapters read it only when a section is built, so a toggle
     * takes effect only after getAllVideo rebuilds the sections.
     */
    private boolean isShowCheckBox;
    /**
     * Download entries for checked items, added and removed together with idList. The download
     * button reads its first element only when exactly one id is checked.
     */
    private List<DownloadInfo> urlList = new ArrayList<>();
    /**
     * Ids of checked items as strings. They are joined for delete, and their count gates download.
     */
    private List<String> idList = new ArrayList<>();

    /**
     * Items from the last full query, replaced wholesale by the server response.
     */
    private List<InstallRepairVideoInfo.DataBeanX.DataBean> dataP;
    private List<LatelyVideoInfo.DataBeanX.DataBean> dataLatelyP;
    /**
     * Scratch list for one day section. A new list is created per day, because each section's
     * adapter and click listeners keep a reference to the list they were given.
     */
    private List<InstallRepairVideoInfo.DataBeanX.DataBean> dataSameP;
    private List<LatelyVideoInfo.DataBeanX.DataBean> dataLatelySameP;
    /**
     * Display names of the current choice. They are forwarded only inside UploadInfo.
     */
    private String RiverName = "";
    private String TypeName = "";
    private String BelongName = "";
    private String flowName = "";
    /**
     * Absolute path of the file handed to the system camera. It is set by getOutputMediaFile,
     * saved in onSaveInstanceState, and read in onActivityResult.
     */
    private String Path_SysVideo = "";

    @Override
    public void initData() {
        // The saved login token is sent with every request in this class, so it must be loaded
        // before any query starts.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        lightskyblue = getResources().getColor(R.color.lightskyblue);
        dialog = new LoadingDialog(getContext());
        dataLatelyList = new ArrayList<>();
        dataLatelyP = new ArrayList<>();
        dataList = new ArrayList<>();
        dataP = new ArrayList<>();
    }

    @Override
    public void initNet() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(ShowVideoAcitivity.this, null);

        // Queued rather than called directly. The recent-videos query then runs on a later loop of
        // the handler's looper, and it uses the dialog and lists built in initData.
        handler.sendEmptyMessage(River);
        title.setText("视频");
        search.setText("上传");
        search.setOnClickListener(this);
        back.setOnClickListener(this);
        query_tv.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        download_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        // The popup and its selection callback must exist before the query button can show it.
        initPop();

        //权限
        PermissionUtils.requestCameraPermission(ShowVideoAcitivity.this);
    }

    /**
     * Builds the popup once. Showing it dims the screen to half alpha, and the dismiss listener
     * restores full alpha however the popup closes, including outside touches, since it is
     * outside-touchable.
     */
    private void initPop() {
        popupWindow = new DeviceSelectPupWindow(getContext());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f, ShowVideoAcitivity.this);
            }
        });
        // A null result is ignored. Otherwise the choice replaces all selection fields, the choose
        // button becomes visible and the full list is reloaded, which also clears any checked
        // items.
        popupWindow.set(new DeviceSelectPupWindow.SetData() {
            @Override
            public void setData(ResultChooseInfo info) {
                if (info != null) {
                    choose_tv.setVisibility(View.VISIBLE);
                    riverId = info.getRiverId();
                    deviceId = info.getDeviceId();
                    flow = info.getFlow();
                    TYPE = info.getTYPE();

                    RiverName = info.getRiverName();
                    TypeName = info.getTypeName();
                    BelongName = info.getBelongName();
                    flowName = info.getFlowName();
                    getAllVideo("" + riverId, "" + TYPE, "" + deviceId, "" + flow);
                }
            }
        });
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back:
                ShowVideoAcitivity.this.finish();
                break;
            // Opens the upload dialog. The int passed back picks the route: 3 is system camera
            // capture, 2 is gallery pick, 1 is the in-app recorder.
            case R.id.search:
                //上传
                final TakePhotoDialog dialog = new TakePhotoDialog(this);
                dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int type) {
                        switch (type) {
                            // System camera route. It needs both storage permissions; if either is
                            // missing it only requests them, and the user must tap again after
                            // granting.
                            case 3:
                                boolean isGotPermission = PermissionUtils.checkPermission(ShowVideoAcitivity.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean isGotPermission2 = PermissionUtils.checkPermission(ShowVideoAcitivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                //拍摄
                                if (isGotPermission && isGotPermission2) {
                                    // A null file means external storage is not mounted.
                                    // getOutputMediaFile has already shown a toast, so this path
                                    // just leaves.
                                    File videoFile = getOutputMediaFile();
                                    if (videoFile == null) {
                                        break;
                                    }
                                    // The camera app gets a content Uri through the app's
                                    // FileProvider authority rather than a raw file path. The Uri
                                    // points at the file whose path was just stored in
                                    // Path_SysVideo.
                                    Uri mCurrentPhotoPath = FileProvider.getUriForFile(getContext(), "cn.galdano.water.fileprovider", videoFile);
                                    Intent vedio_intent = new Intent("android.media.action.VIDEO_CAPTURE");
                                    vedio_intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoPath);
                                    //最长时间限制，单位是秒  限制10秒
                                    vedio_intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                    //最大文件大小，单位是字节
                                    vedio_intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024);
                                    //视频质量，取值 0或1 ，0为低质量，1为高质量
                                    vedio_intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                    vedio_intent.putExtra(android.provider.MediaStore.EXTRA_FULL_SCREEN, false);
                                    // The result arrives in onActivityResult under SYSTEM_VIDEO,
                                    // which uploads Path_SysVideo.
                                    startActivityForResult(vedio_intent, SYSTEM_VIDEO);
                                } else {
                                    PermissionUtils.requestSdcardPermission(ShowVideoAcitivity.this);
                                }
                                break;
                            // Gallery route. It uses the same two-permission check, then picks
                            // from external video media with request code 66.
                            case 2:
                                boolean isSdcard = PermissionUtils.checkPermission(ShowVideoAcitivity.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean isSdcard2 = PermissionUtils.checkPermission(ShowVideoAcitivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (isSdcard && isSdcard2) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 66);
                                } else {
                                    PermissionUtils.requestSdcardPermission(ShowVideoAcitivity.this);
                                }
                                break;
                            // In-app recorder route. It needs no permission check here and
                            // forwards the current choice without a file path.
                            case 1:
                                Intent intent = new Intent(ShowVideoAcitivity.this, CustomRecordActivity.class);
                                UploadInfo info = new UploadInfo();
                                info.setTypeID("" + TYPE);
                                info.setBelongID("" + deviceId);
                                info.setFlow("" + flow);
                                info.setRiverName(RiverName);
                                info.setBelongName(BelongName);
                                info.setFlowName(flowName);
                                info.setTypeName(TypeName);
                                intent.putExtra("upload_intent", info);
                                startActivity(intent);
                                break;
                        }
                    }
                });
                dialog.show();
                dialog.setData("自定义录像(低分辨率)", "从文件夹中选择", "视频", "系统录像(高分辨率)");
                // Sized after show, since the dialog's window is set up once it is shown.
                setDialogSize2(dialog);
                break;
            case R.id.query_tv:
                showPopupWindow();
                break;
            case R.id.choose_tv:
                // The prefix makes the argument a String, so a non-empty deviceId is what enables
                // the toggle. It flips checkbox mode, shows or hides the bottom action bar, and
                // reloads so new adapters pick up the flag.
                if (!TextUtils.isEmpty("" + deviceId)) {
                    isShowCheckBox = !isShowCheckBox;
                    bottom_ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);

                    getAllVideo("" + riverId, "" + TYPE, "" + deviceId, "" + flow);
                }
                break;
            case R.id.collect_tv:
                handler.sendEmptyMessage(SetCollect);
                break;
            case R.id.download_tv:
                // Only a single checked item can be downloaded. With idList holding one id,
                // urlList holds the matching entry at index 0, because both lists change together
                // in the check listener.
                if (idList.size() == 1) {
                    Message message = new Message();
                    message.obj = urlList.get(0);
                    message.what = DownLoad;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showToast("请只选择一个");
                }
                break;
            case R.id.delete_tv:
                ToastUtils.showToast("删除");
                // Joins the checked ids with commas and drops the trailing one. For example ids 12
                // and 15 give "12,15," and then "12,15". The list is not empty here, so the
                // substring is safe.
                sb = new StringBuffer();
                if (idList.size() > 0) {
                    for (int i = 0; i < idList.size(); i++) {
                        sb.append(idList.get(i)).append(",");
                    }
                    LogUtils.debug("XJL", sb.substring(0, sb.length() - 1));
                    deletePic(sb.substring(0, sb.length() - 1));
                    // Selections are cleared as soon as the request is sent, so they are gone even
                    // if the delete fails; a successful delete reloads the list.
                    idList.clear();
                    urlList.clear();
                }
                break;
        }
    }

    private void showPopupWindow() {
        // Dims the activity while the popup is shown below the query button. The popup's dismiss
        // listener undoes this.
        popupWindow.showAsDropDown(query_tv);
        ScreenUtils.backgroundAlpha(0.5f, ShowVideoAcitivity.this);
    }

    /**
     * Returns a file in the galdano/video folder of external storage and records its path in
     * Path_SysVideo. Only the folder is created; the file itself is left for the camera app to
     * write.
     */
    private File getOutputMediaFile() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. With any other state the method
        // shows a toast and returns null.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show();
            return null;
        }
        File PhotoDir = Environment.getExternalStorageDirectory();
        File PhotoFile = new File(PhotoDir.toString() + "/galdano/video/");
        if (!PhotoFile.exists()) {
            PhotoFile.mkdirs();
        }

        // The name comes from the local time to the second; a capture at 14:05:09 ends in
        // "_140509.mp4". Two captures in the same second would share one name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        Path_SysVideo = PhotoDir.toString() + "/galdano/video/VID_" + timeStamp + ".mp4";
        File mediaFile = new File(Path_SysVideo);
        return mediaFile;
    }

    /**
     * Adds one day section: a vertical LinearLayout holding a header TextView and a RecyclerView
     * for that day's items. Its listeners index into datas, the same list the adapter shows, so
     * positions match.
     */
    private void addView(String text, final List<InstallRepairVideoInfo.DataBeanX.DataBean> datas) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        add_photo_ll.addView(linearLayout);
        TextView huaxianTV = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15 is in pixels, because LayoutParams margins are raw pixel values.
        layoutParams.bottomMargin = 15;
        huaxianTV.setText(text);
        huaxianTV.setLayoutParams(layoutParams);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        InstallRepairVideoAdapter adapter = new InstallRepairVideoAdapter();
        // Tapping an item opens its URL with any app that handles ACTION_VIEW. The MIME type is
        // guessed from the URL's extension, so ".../a.mp4" gives "mp4" and then "video/mp4".
        adapter.setOnClickListener(new InstallRepairVideoAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                String url = datas.get(position).getUrl();
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), type);
                startActivity(intent);
            }
        });

        // The checkbox listener toggles membership. If the item's id is already in idList, both
        // the id and the download entry are removed; otherwise both are added, which keeps the two
        // lists in step.
        adapter.setOnClickCheckListener(new InstallRepairVideoAdapter.OnClickCheckListener() {
            @Override
            public void onClickCheckListener(int position) {
                DownloadInfo info = new DownloadInfo();
                info.setUrl(datas.get(position).getUrl());
                info.setName(datas.get(position).getRemark());
                if (idList.contains("" + datas.get(position).getID())) {
                    LogUtils.debug("XJL", "" + datas.get(position).getID());
                    idList.remove("" + datas.get(position).getID());
                    urlList.remove(info);
                } else {
                    idList.add("" + datas.get(position).getID());
                    urlList.add(info);
                }
                LogUtils.debug("XJL", "在地上打size:" + idList.size());
            }
        });
        adapter.setDatas(getContext(), datas);
        // The flag is copied into the adapter at build time, which is why toggling checkbox mode
        // requires rebuilding every section.
        adapter.isShowCheckBox(isShowCheckBox);
        recyclerView.setAdapter(adapter);
        linearLayout.addView(huaxianTV);
        linearLayout.addView(recyclerView);
    }

    /**
     * Full query for the current choice. It clears old results, views and selections before
     * sending, so stale checkboxes cannot survive a reload. The success path rebuilds the day
     * sections.
     */
    private void getAllVideo(String RiverID, String TypeID, String BelongID, String step) {
        current_tv.setVisibility(View.GONE);
        dialog.show();
        dataList.clear();
        dataP.clear();
        // All sections, recent or full, live in this one container, so each query empties it
        // first.
        add_photo_ll.removeAllViews();
        idList.clear();
        urlList.clear();
        LogUtils.debug("XJL", "getAllData：12");
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/Repair_Install/video";
        Map<String, String> params = new HashMap<>();
        params.put("RiverID", "" + RiverID);
        params.put("TypeID", "" + TypeID);
        params.put("BelongID", "" + BelongID);
        // The flow value is sent under the key Step1.
        params.put("Step1", "" + step);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                LogUtils.debug("XJL", "getAllVideo：" + json);
                InstallRepairVideoInfo info = new Gson().fromJson(json, new TypeToken<InstallRepairVideoInfo>() {
                }.getType());
                // Sections are built only when ret is 1. On any other ret the container stays
                // empty, but the refresh spinner and dialog are still cleared below.
                if (info.getRet() == 1) {
                    dataList = info.getData().getDayPic();
                    dataP = info.getData().getData();
                    // Groups by day. For each day string, every item whose create time contains
                    // that string goes into that day's section. An item that matches two day
                    // strings appears twice, and one that matches none is not shown.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataSameP = new ArrayList<>();
                        for (int z = 0; z < dataP.size(); z++) {
                            if (dataP.get(z).getCreateTime().contains(dataList.get(i))) {
                                dataSameP.add(dataP.get(z));
                            }
                        }
                        addView(dataList.get(i), dataSameP);
                    }
                }
                // Stops the pull-to-refresh spinner, in case this query was started by onRefresh.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String ret) {
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
                ToastUtils.showToast(ret);
            }
        }, url, token, params);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Hides the bottom action bar, since the recent list has no checkboxes, then loads
                // recent videos.
                case River:
                    bottom_ll.setVisibility(View.GONE);
                    queryLatelyVideo();
                    break;
                case SetCollect:
                    setCollect(riverId, "" + TYPE, deviceId);
                    break;
                case DownLoad:
                    // The server path is fixed here. The chosen item's URL travels as a parameter
                    // inside downFile.
                    DownloadInfo date = (DownloadInfo) msg.obj;
                    String bigUrl = ConfigManager.getInstance().getFzServer() + "/device/file/download/";
                    downFile(bigUrl, date);
                    break;
            }
        }
    };

    private ProgressDialog progressDialog;

    /**
     * Asks the server for the file named by the "Url" parameter. It is saved under external
     * storage at galdano/download/video, named after the item's remark, on a new background
     * thread.
     */
    private void downFile(final String url, final DownloadInfo info) {
        // Shows a non-cancelable progress dialog before the background thread starts, so the user
        // cannot start a second download meanwhile.
        initProgress();
        final Map<String, String> params = new HashMap<>();
        params.put("Url", info.getUrl());
        LogUtils.debug("XJL", Environment.getExternalStorageDirectory().getAbsolutePath() + "/galdano");
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttp.instance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/galdano/download/video", info.getName(), params, token, new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showToast("下载完成");
                        LogUtils.debug("XJL", "下载完成");
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // The dialog max is 100, so progress is shown as a percentage.
                        progressDialog.setProgress(progress);
                        LogUtils.debug("XJL", "下载zhong:" + progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LogUtils.debug("XJL", "下载是把" + e.getMessage());
                    }
                });
            }
        }).start();
    }

    /**
     * Creates a new horizontal progress dialog per download and stores it in progressDialog for
     * the listener callbacks to update and dismiss.
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍后...");
        progressDialog.setMax(100);
        progressDialog.show();
    }

    /**
     * Deletes the comma-joined ids. The endpoint depends on flow: 1 and 2 each have their own, and
     * any other value, -1 included, uses the third. On ret 1 the full list is reloaded.
     */
    private void deletePic(String ids) {
        dialog.show();
        LogUtils.debug("XJL", "ids：" + ids + "    flow" + flow);
        String url = "";
        if (flow == 1) {
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityVideo/status/del/";
        } else if (flow == 2) {
            url = ConfigManager.getInstance().getFzServer() + "/device/Video/status/del/";
        } else {
            url = ConfigManager.getInstance().getFzServer() + "/device/Completion/Video/del/";
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                LogUtils.debug("XJL", "getAllData：" + json);
                dialog.dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // Success is only reported when ret is 1. Other replies dismiss the dialog
                    // silently, and a body that is not valid JSON is just printed.
                    if (object.getInt("ret") == 1) {
                        ToastUtils.showToast("删除成功");
                        getAllVideo("" + riverId, "" + TYPE, "" + deviceId, "" + flow);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String ret) {
                dialog.dismiss();
                ToastUtils.showToast(ret);
            }
        }, url, token, params);
    }

    /**
     * Loads recent videos without any selection and renders at most the first three days. It stops
     * neither the refresh spinner nor checkbox mode.
     */
    private void queryLatelyVideo() {
        dialog.show();
        add_photo_ll.removeAllViews();
        dataLatelyList.clear();
        dataLatelyP.clear();
        String url = ConfigManager.getInstance().getFzServer() + "/device/late_video/list";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                LatelyVideoInfo info = new Gson().fromJson(json, new TypeToken<LatelyVideoInfo>() {
                }.getType());
                if (info.getRet() == 1) {
                    dataLatelyList = info.getData().getDaytime();
                    dataLatelyP = info.getData().getData();
                    LogUtils.debug("XJL", "dataLatelyP:" + dataLatelyP.size());

                    // The recent header shows when either the day list or the item list is
                    // non-empty.
                    if (dataLatelyList.size() == 0 && dataLatelyP.size() == 0) {
                        current_tv.setVisibility(View.GONE);
                    } else {
                        current_tv.setVisibility(View.VISIBLE);
                    }

                    // Caps the sections at three. Two days give two sections, while five days give
                    // only the first three.
                    if (dataLatelyList.size() < 3) {
                        for (int i = 0; i < dataLatelyList.size(); i++) {
                            dataLatelySameP = new ArrayList<>();
                            for (int z = 0; z < dataLatelyP.size(); z++) {
                                if (dataLatelyP.get(z).getCreateTime().contains(dataLatelyList.get(i))) {
                                    dataLatelySameP.add(dataLatelyP.get(z));
                                }
                            }
                            addLatelyView(dataLatelyList.get(i), dataLatelySameP);
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            dataLatelySameP = new ArrayList<>();
                            for (int z = 0; z < dataLatelyP.size(); z++) {
                                if (dataLatelyP.get(z).getCreateTime().contains(dataLatelyList.get(i))) {
                                    dataLatelySameP.add(dataLatelyP.get(z));
                                }
                            }
                            addLatelyView(dataLatelyList.get(i), dataLatelySameP);
                        }
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String ret) {
                dialog.dismiss();
            }
        }, url, token);
    }

    /**
     * Read-only version of addView. It builds a day section with tap-to-open, but without a
     * checkbox listener or checkbox flag.
     */
    private void addLatelyView(String text, final List<LatelyVideoInfo.DataBeanX.DataBean> datas) {
        LogUtils.debug("XJL", "datas:" + datas.size());

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        add_photo_ll.addView(linearLayout);
        TextView huaxianTV = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 15;
        huaxianTV.setText(text);
        huaxianTV.setLayoutParams(layoutParams);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LatelyVideoAdapter adapter = new LatelyVideoAdapter();
        adapter.setOnClickListener(new LatelyVideoAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                String url = datas.get(position).getUrl();
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), type);
                startActivity(intent);
            }
        });
        adapter.setDatas(getContext(), datas);
        recyclerView.setAdapter(adapter);
        linearLayout.addView(huaxianTV);
        linearLayout.addView(recyclerView);
    }

    /**
     * Posts the current river, type and device as one collection entry, no matter which items are
     * checked. A successful reply is only logged.
     */
    private void setCollect(String riverID, String typeID, String belongID) {
        dialog.show();
        String url = ConfigManager.getInstance().getFzServer() + "/device/user_collection";
        Map<String, String> params = new HashMap<>();
        params.put("RiverID", riverID);
        params.put("TypeID", typeID);
        params.put("BelongID", belongID);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                LogUtils.debug("XJL", "setCollect：" + json);
                dialog.dismiss();
            }

            @Override
            public void failure(String ret) {
                dialog.dismiss();
                ToastUtils.showToast(ret);
            }
        }, url, token, params);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path across recreation, since the activity may be destroyed while the
        // camera app runs and the result is then delivered to a new instance.
        outState.putString("Path_SysVideo", Path_SysVideo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path before the pending camera result is handled, so the SYSTEM_VIDEO
        // branch still has the file to upload.
        Path_SysVideo = savedInstanceState.getString("Path_SysVideo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 66:
                // Gallery result. The picked Uri is resolved to a file path through the media DATA
                // column, and the method stops quietly if the query or the column is unavailable.
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    // The Images and Video DATA constants both name the same media column, so this
                    // works for video Uris too.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
                    if (actualimagecursor == null) {
                        break;
                    }
                    int columnIndex = actualimagecursor.getColumnIndex(proj[0]);
                    if (columnIndex < 0) {
                        actualimagecursor.close();
                        break;
                    }
                    actualimagecursor.moveToFirst();
                    String img_path = actualimagecursor.getString(columnIndex);
                    // Only paths ending in ".mp4" or ".avi" are accepted, and the match is
                    // case-sensitive: "/x/clip.avi" passes but "/x/clip.AVI" does not.
                    if (!TextUtils.isEmpty(img_path) &&
                            (img_path.substring(img_path.length() - 4).equals(".mp4") ||
                                    img_path.substring(img_path.length() - 4).equals(".avi"))) {
                        Intent intent = new Intent(ShowVideoAcitivity.this, UploadVideoActivity.class);
                        UploadInfo info = new UploadInfo();
                        info.setTypeID("" + TYPE);
                        info.setBelongID("" + deviceId);
                        info.setFlow("" + flow);
                        info.setUrl(img_path);
                        info.setRiverName(RiverName);
                        info.setBelongName(BelongName);
                        info.setFlowName(flowName);
                        info.setTypeName(TypeName);
                        intent.putExtra("upload_intent", info);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("暂不支持该文件格式");
                    }
                    actualimagecursor.close();
                }
                break;
            case SYSTEM_VIDEO:
                // Only a completed capture is forwarded. The path generated before launch is
                // forwarded when it is non-empty.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(Path_SysVideo)) {
                    Intent intent = new Intent(ShowVideoAcitivity.this, UploadVideoActivity.class);
                    UploadInfo info = new UploadInfo();
                    info.setTypeID("" + TYPE);
                    info.setBelongID("" + deviceId);
                    info.setFlow("" + flow);
                    info.setUrl(Path_SysVideo);
                    info.setRiverName(RiverName);
                    info.setBelongName(BelongName);
                    info.setFlowName(flowName);
                    info.setTypeName(TypeName);
                    intent.putExtra("upload_intent", info);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes only a complete choice: non-empty riverId and deviceId, with TYPE and flow not
        // -1. Otherwise the spinner is stopped and the user is asked to choose parameters first.
        if (!TextUtils.isEmpty(riverId) && TYPE != -1 && !TextUtils.isEmpty(deviceId) && flow != -1) {
            getAllVideo("" + riverId, "" + TYPE, "" + deviceId, "" + flow);
        } else {
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
                ToastUtils.showToast("请选择参数");
            }
        }

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_show_video;
    }

    @Override
    public void setTitle() {

    }
}
