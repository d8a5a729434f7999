/*
 * Lets a user upload a video file with a generated thumbnail, tagged either to a river or to a
 * facility with a type, a flow stage and an install step. The starting path and any preset
 * selections come from intent extras. Selections are collected through dropdown popups that write
 * into shared string fields. The river list is fetched from the server at startup, and the
 * facility list is rebuilt from it each time a type is picked. Uploading goes through the handler:
 * validation runs first, then the thumbnail is posted, and the URL it returns is sent along with
 * the video in a second request.
 */
package cn.galdano.water.fileManager.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.entity.DeviceEntity;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.fz.view.SpinnerPopWindow;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose selection fields (TypeID, BelongID, flow, step, riverId) are filled either from
 * intent extras or from popup clicks, and are read back when the upload message is handled.
 */
public class UploadVideoActivity extends BaseSimapleActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choose_video_tv)
    TextView choose_video_tv;
    @BindView(R.id.choose_video_rl)
    RelativeLayout choose_video_rl;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.progress_rl)
    RelativeLayout progress_rl;
    @BindView(R.id.river_tv)
    TextView river_tv;
    @BindView(R.id.river_rl)
    RelativeLayout river_rl;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.type_rl)
    RelativeLayout type_rl;
    @BindView(R.id.device_rl)
    RelativeLayout device_rl;
    @BindView(R.id.device_tv)
    TextView device_tv;
    @BindView(R.id.flow_rl)
    RelativeLayout flow_rl;
    @BindView(R.id.flow_tv)
    TextView flow_tv;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.upload_tv)
    TextView upload_tv;
    @BindView(R.id.address_video)
    TextView adress_video;

    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    private UploadInfo info;
    private UploadRiverInfo riverInfo;
    private SelectCollectInfo collectInfo;
    private FileUploadInfo fileUploadInfo;
    private String file_path;
    private File file = null;
    private SpinnerPopWindow popWindow;
    private SpinnerPopWindow popTypeWindow;
    private SpinnerPopWindow popDeviceWindow;
    private SpinnerPopWindow popFlowWindow;
    private SpinnerPopWindow popRiverWindow;
    private List<String> datas;
    private List<String> typeList;
    private List<String> flowList;
    private List<String> deviceStrList;
    private List<DeviceEntity> deviceList;
    private List<String> riverList;
    /**
     * Facility type as a string "1" to "4" (type popup position plus one); empty means no type is
     * chosen yet.
     */
    private String TypeID = "";
    /**
     * Server ID of the chosen facility; cleared whenever the type changes, so a facility from the
     * old type cannot stay selected.
     */
    private String BelongID = "";
    private String flow = "";
    /**
     * Install step, 1 to 3 from the progress popup; 0 means none chosen and blocks a non-river
     * upload.
     */
    private int step = 0;
    /**
     * What values for handler messages: UP starts an upload, River fetches the river list,
     * ClickRiver rebuilds the facility popup.
     */
    private final int UP = 222;
    private final int River = 1111;
    private final int ClickRiver = 5555;
    private int lightskyblue;
    /**
     * Shown when the thumbnail upload starts and kept open across both requests until the final
     * response or an error.
     */
    private LoadingDialog dialog;
    private String token = "";
    private String riverId = "";
    /**
     * Set only when a river extra is present; switches both validation and the video endpoint to
     * the river-only path.
     */
    private boolean isRiver = false;
    private File filePic = null;
    /**
     * River entry chosen in the river popup; its storage and intercept-well lists feed the
     * facility popup.
     */
    private FileUploadInfo.DataBeanX.DataBean dataSelectBean;
    private String VIDEOPATH;
    /**
     * Path of the video actually uploaded; later intent extras overwrite earlier ones in
     * initTextView.
     */
    private String file_path_all = "";

    @Override
    protected void initData() {
        // Token sent with every request; read once here, so a token that changes later is not
        // picked up by this screen.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        // Any of the three parcelable extras may be absent; initTextView checks each one for null
        // before using it.
        info = getIntent().getParcelableExtra("upload_intent");
        riverInfo = getIntent().getParcelableExtra("river_intent");
        collectInfo = getIntent().getParcelableExtra("collect_intent");
        file_path = getIntent().getStringExtra("file_path");
        lightskyblue = getResources().getColor(R.color.lightskyblue);
        datas = new ArrayList<>();
        datas.add("前");
        datas.add("中");
        datas.add("后");

        // Order matters: the position plus one becomes TypeID, and initDevicePop maps those IDs to
        // facility lists.
        typeList = new ArrayList<>();
        typeList.add("截流井");
        typeList.add("调蓄池");
        typeList.add("泵站");
        typeList.add("泵闸");

        // Position plus one becomes flow, which uploadVideo uses to choose the endpoint ("1"
        // install, "2" maintenance, anything else completion).
        flowList = new ArrayList<>();
        flowList.add("安装");
        flowList.add("维护");
        flowList.add("竣工");

        riverList = new ArrayList<>();

        deviceStrList = new ArrayList<>();
        deviceList = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        title.setText("视频上传");
        progress_tv.setText("过程选择");
        dialog = new LoadingDialog(this);
        // Must run before the thumbnail step below, because it sets file_path_all, which starts
        // empty. It also relies on the extras already read in initData.
        initTextView();
        back.setOnClickListener(this);
        choose_video_rl.setOnClickListener(this);
        upload_tv.setOnClickListener(this);
        progress_tv.setOnClickListener(this);
        progress_rl.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        river_rl.setOnClickListener(this);
        river_tv.setOnClickListener(this);
        type_rl.setOnClickListener(this);
        type_tv.setOnClickListener(this);
        device_rl.setOnClickListener(this);
        device_tv.setOnClickListener(this);
        flow_rl.setOnClickListener(this);
        flow_tv.setOnClickListener(this);
        // Creates the static popups and queues the river request; the river and facility popups
        // stay null until their data arrives.
        initPop();
        //生成视频缩略图并保存为文件，用于上传
        Bitmap bm = getVideoThumbnail(file_path_all, 160, 160,
                MediaStore.Images.Thumbnails.MINI_KIND);
        // createVideoThumbnail yields null when the path is empty or cannot be decoded; filePic
        // then stays null.
        if (bm != null) {
            filePic = getFile(bm);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_upload_video;
    }

    @Override
    protected void initNet() {

    }

    /**
     * Applies intent data in a fixed order: plain path, collect info, river info, upload info.
     * Each later block overwrites the path and the selection IDs, so if several extras are present
     * the upload info wins.
     */
    private void initTextView() {
        if (!TextUtils.isEmpty(file_path)) {
            file_path_all = file_path;
            choose_video_tv.setText(file_path_all);
            file = new File(file_path_all);
        }
        // Collect mode hides the river, type and facility rows because TypeID and BelongID come
        // preset from the extra.
        if (collectInfo != null) {
            river_rl.setVisibility(View.GONE);
            type_rl.setVisibility(View.GONE);
            device_rl.setVisibility(View.GONE);
            TypeID = collectInfo.getTypeID();
            BelongID = collectInfo.getBelongID();
            title.setText(collectInfo.getName());
            if (!TextUtils.isEmpty(collectInfo.getPath())) {
                file_path_all = collectInfo.getPath();
                choose_video_tv.setText(file_path_all);
                file = new File(file_path_all);
            }
        }
        // River mode hides every facility-related row; only the river has to be chosen, and
        // riverId may already come from the extra.
        if (riverInfo != null) {
            //河道视频
            isRiver = true;
            type_rl.setVisibility(View.GONE);
            flow_rl.setVisibility(View.GONE);
            device_rl.setVisibility(View.GONE);
            progress_rl.setVisibility(View.GONE);
            riverId = riverInfo.getRiverId();
            if (!TextUtils.isEmpty(riverInfo.getRiverName())) {
                river_tv.setText(riverInfo.getRiverName());
            }
            if (!TextUtils.isEmpty(riverInfo.getPath())) {
                file_path_all = riverInfo.getPath();
                choose_video_tv.setText(file_path_all);
                file = new File(file_path_all);
            }


        }
        // Editing an existing upload: the IDs and labels are prefilled, so validation can pass
        // without the user opening any popup.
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
            if (!TextUtils.isEmpty(info.getUrl())) {
                file_path_all = info.getUrl();
                choose_video_tv.setText(file_path_all);
                file = new File(file_path_all);
            }

        }
    }

    private void initPop() {
        // The message is only queued here, so the river request starts after initView returns and
        // its reply arrives asynchronously.
        handler.sendEmptyMessage(River);
        popTypeWindow = new SpinnerPopWindow<String>(this, typeList);
        popTypeWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // Example: picking the third entry (position 2) gives TypeID "3". The facility
                // choice and its label are reset, then ClickRiver rebuilds the facility popup for
                // that type.
                TypeID = "" + (position + 1);
                BelongID = "";
                device_tv.setText("");
                type_tv.setText(typeList.get(position));
                type_tv.setTextColor(lightskyblue);
                popTypeWindow.dismiss();
                handler.sendEmptyMessage(ClickRiver);
            }
        });
        popFlowWindow = new SpinnerPopWindow<String>(this, flowList);
        popFlowWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // Stored as "1" to "3"; uploadVideo compares it against "1" and "2" to pick the
                // URL.
                flow = "" + (position + 1);
                flow_tv.setText(flowList.get(position));
                flow_tv.setTextColor(lightskyblue);
                popFlowWindow.dismiss();
            }
        });
        popWindow = new SpinnerPopWindow<String>(this, datas);
        popWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // Maps popup positions 0 to 2 onto steps 1 to 3 and shows the matching label. Any
                // other position leaves step unchanged.
                switch (position) {
                    case 0:
                        step = 1;
                        progress_tv.setText("安装前");
                        break;
                    case 1:
                        step = 2;
                        progress_tv.setText("安装中");
                        break;
                    case 2:
                        step = 3;
                        progress_tv.setText("安装后");
                        break;
                }
                progress_tv.setTextColor(lightskyblue);
                popWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each selector row and its text view open the same popup, always anchored at the row so
        // the dropdown lines up.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upload_tv:
                handler.sendEmptyMessage(UP);
                break;
            case R.id.progress_tv:
                if (popWindow != null) {
                    popWindow.showAsDropDown(progress_rl);
                }
                break;
            case R.id.progress_rl:
                if (popWindow != null) {
                    popWindow.showAsDropDown(progress_rl);
                }
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.river_tv:
                if (popRiverWindow != null) {
                    popRiverWindow.showAsDropDown(river_rl);
                }
                break;
            case R.id.river_rl:
                if (popRiverWindow != null) {
                    popRiverWindow.showAsDropDown(river_rl);
                }
                break;
            case R.id.type_rl:
                if (popTypeWindow != null) {
                    popTypeWindow.showAsDropDown(type_rl);
                }
                break;
            case R.id.type_tv:
                if (popTypeWindow != null) {
                    popTypeWindow.showAsDropDown(type_rl);
                }
                break;
            // The facility popup exists only after a type has been chosen while a river was
            // selected; until then a toast is shown instead.
            case R.id.device_rl:
                if (popDeviceWindow != null) {
                    popDeviceWindow.showAsDropDown(device_rl);
                } else {
                    ToastUtils.showToast("河道或类型不为空");
                }
                break;
            case R.id.device_tv:
                if (popDeviceWindow != null) {
                    popDeviceWindow.showAsDropDown(device_rl);
                } else {
                    ToastUtils.showToast("河道或类型不为空");
                }
                break;
            case R.id.flow_rl:
                if (popFlowWindow != null) {
                    popFlowWindow.showAsDropDown(flow_rl);
                }
                break;
            case R.id.flow_tv:
                if (popFlowWindow != null) {
                    popFlowWindow.showAsDropDown(flow_rl);
                }
                break;

        }
    }

    /**
     * Anonymous Handler with no explicit Looper, so messages run on the looper of the thread that
     * creates the activity and may touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UP:
                    // River uploads check only riverId. Facility uploads check type, facility,
                    // flow, step and a non-empty remark in that order, and a toast reports the
                    // first one missing.
                    if (isRiver) {
                        if (TextUtils.isEmpty(riverId)) {
                            ToastUtils.showToast("请选择河道");
                        } else {
                            uploadVideoPic();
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
                            uploadVideoPic();
                        }
                    }

                    break;
                case River:
                    QueryMsg();
                    break;
                // Needs a river picked first; if dataSelectBean is still null, choosing a type
                // leaves the facility popup as it was.
                case ClickRiver:
                    if (dataSelectBean != null) {
                        initDevicePop(dataSelectBean);
                    }
                    break;
            }
        }
    };

    /**
     * 根据视频的路径获取视频的缩略图
     * 返回具体大小的Thumbnail图来防止使用较大视频的时候OOM
     *
     * @param videoPath 视频的路径
     * @param width     指定输出视频缩略图的宽度
     * @param height    指定输出视频缩略图的高度度
     * @param kind      参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     *                  其中，MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     * @return 指定大小的视频缩略图
     */
    private static Bitmap getVideoThumbnail(String videoPath, int width, int height,
                                            int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // extractThumbnail scales and center-crops to the requested size, and
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame to free its memory.
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Second step of the upload chain, called only after the thumbnail succeeds; pic_url is the
     * thumbnail URL the server returned. In river mode the type, facility and step arguments are
     * ignored.
     */
    private void uploadVideo(String TypeID1, String BelongID1, String inStall, String content, String flow, String pic_url) {
        Map<String, String> map = new HashMap<>();
        String url = "";
        // Size in megabytes with two decimals. Example: 5,242,880 bytes / 1024 / 1024 = 5.0, sent
        // as "5.00".
        double fileOrFile = (double) file.length();
        double len = fileOrFile / 1024 / 1024;
        // Facility uploads choose one of three endpoints by flow and send the install step, type
        // and facility. River uploads use one endpoint and send only the river ID.
        if (!isRiver) {
            if (flow.equals("1")) {
                url = ConfigManager.getInstance().getFzServer() + "/device/FM/upload/install_video";
            } else if (flow.equals("2")) {
                url = ConfigManager.getInstance().getFzServer() + "/device/FM/upload/video";
            } else {
                LogUtils.debug("XJL", "竣工:1");
                url = ConfigManager.getInstance().getFzServer() + "/device/Completion/Video";
            }
            map.put("InstallDebug", inStall);
            map.put("TypeID", TypeID1);
            map.put("BelongID", BelongID1);
        } else {
            url = ConfigManager.getInstance().getFzServer() + "/device/FM/river_videos";
            map.put("RiverID", riverId);
        }
        //添加参数
        map.put("Remark", content);
        map.put("size", String.format("%.2f", len));
        map.put("Thumbnail_url", pic_url);
        // Posts the form fields together with the video file; both callbacks run on the UI thread,
        // so toasts, dismiss and finish are called there directly.
        OkHttp.instance().post2(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String t) {
                ToastUtils.showToast(t);
                dialog.dismiss();
            }

            @Override
            public void success(String t) {
                // Only ret == 1 counts as success and closes the screen. Any other ret is shown
                // raw and the user stays on the form to retry.
                try {
                    JSONObject object = new JSONObject(t);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("上传成功");
                        finish();
                    } else {
                        ToastUtils.showToast("ret:" + ret);
                    }
                    // Every path through this callback dismisses the dialog, including the one
                    // that finishes the activity.
                    dialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上报失败");
                    dialog.dismiss();
                }
            }

        }, url, token, map, file);
    }

    /**
     * First step of the upload chain: posts filePic with no form fields. On success it hands the
     * returned URL to uploadVideo while the dialog stays open.
     */
    private void uploadVideoPic() {
        dialog.show();
        String url = ConfigManager.getInstance().getFzServer() + "/device/Thumbnail/pic";
        OkHttp.instance().post2(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String t) {
                ToastUtils.showToast(t);
                dialog.dismiss();
            }

            @Override
            public void success(String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    int ret = object.getInt("ret");
                    // Expected reply shape: ret, plus a data field holding a JSON object with a
                    // url string; a missing key lands in the JSONException branch.
                    if (ret == 1) {
                        LogUtils.debug("XJL", "ret:");
                        String dataJson = object.getString("data");
                        JSONObject object2 = new JSONObject(dataJson);
                        String url = object2.getString("url");
                        // Reads the current remark and selections at this moment, so edits made
                        // while the thumbnail uploads are included.
                        uploadVideo(TypeID, BelongID, "" + step, content_et.getText().toString(), flow, url);
                    } else {
                        ToastUtils.showToast("ret:" + ret);
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上报失败");
                    dialog.dismiss();
                }
            }

        }, url, token, null, filePic);
    }

    /**
     * Fetches every river with its facilities; the parsed result is kept in fileUploadInfo because
     * the gate and pump-station lists are read from it later.
     */
    private void QueryMsg() {
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/manager_river/andriod";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String t) {
                ToastUtils.showToast(t);
            }

            @Override
            public void success(String t) {
                // A reply that parses to null leaves the river popup unbuilt, so tapping the river
                // row does nothing.
                FileUploadInfo dataBean = new Gson().fromJson(t, new TypeToken<FileUploadInfo>() {
                }.getType());
                if (dataBean != null) {
                    fileUploadInfo = dataBean;
                    initRiverPop(dataBean);
                }
            }
        }, url);

    }

    /**
     * The popup positions match the indexes of the data list, so a click position reads the same
     * entry for ID, bean and name.
     */
    private void initRiverPop(FileUploadInfo dataBean) {
        riverList.clear();
        for (int i = 0; i < dataBean.getData().getData().size(); i++) {
            riverList.add(dataBean.getData().getData().get(i).getName());
        }
        popRiverWindow = new SpinnerPopWindow<String>(this, riverList);
        popRiverWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // Choosing a river does not rebuild the facility popup; the new river's facilities
                // appear only after a type is picked again.
                riverId = "" + dataBean.getData().getData().get(position).getID();
                dataSelectBean = dataBean.getData().getData().get(position);
                river_tv.setText(dataBean.getData().getData().get(position).getName());
                river_tv.setTextColor(lightskyblue);
                popRiverWindow.dismiss();
            }
        });
    }

    /**
     * Rebuilds both lists in step, so the same index gives a facility's ID in deviceList and its
     * label in deviceStrList.
     */
    private void initDevicePop(FileUploadInfo.DataBeanX.DataBean dataBean) {
        deviceStrList.clear();
        deviceList.clear();
        // Refuses to build the list while river_tv still shows the fixed label compared here,
        // meaning no river has been picked.
        if (!river_tv.getText().toString().equals("河道选择")) {
            int type = -1;
            // Turns the type ID into a list selector: "1" intercept wells, "2" storage, "3" pump
            // stations, "4" gates. An empty or unknown TypeID stays -1 and reaches the default
            // toast.
            switch (TypeID) {
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 0;
                    break;
                case "3":
                    type = 3;
                    break;
                case "4":
                    type = 2;
                    break;
            }
            // Storage and intercept wells come from the selected river's bean, while gates and
            // pump stations come from the whole response's top-level lists.
            switch (type) {
                case 0:
                    LogUtils.debug("XJL", dataBean.getStorage_list().size() + "ww");
                    for (int i = 0; i < dataBean.getStorage_list().size(); i++) {
                        DeviceEntity entity = new DeviceEntity();
                        entity.setId("" + dataBean.getStorage_list().get(i).getID());
                        entity.setName(dataBean.getStorage_list().get(i).getName());
                        deviceList.add(entity);
                        deviceStrList.add(dataBean.getStorage_list().get(i).getName());
                    }
                    break;
                case 1:
                    LogUtils.debug("XJL", dataBean.getIntercept_well().size() + "www");
                    for (int i = 0; i < dataBean.getIntercept_well().size(); i++) {
                        DeviceEntity entity = new DeviceEntity();
                        entity.setId("" + dataBean.getIntercept_well().get(i).getID());
                        entity.setName(dataBean.getIntercept_well().get(i).getName());
                        deviceList.add(entity);
                        deviceStrList.add(dataBean.getIntercept_well().get(i).getName());
                    }
                    break;
                case 2:
                    LogUtils.debug("XJL", fileUploadInfo.getData().getDataGate().size() + "www");
                    if (fileUploadInfo != null) {
                        for (int i = 0; i < fileUploadInfo.getData().getDataGate().size(); i++) {
                            DeviceEntity entity = new DeviceEntity();
                            entity.setId("" + fileUploadInfo.getData().getDataGate().get(i).getID());
                            entity.setName(fileUploadInfo.getData().getDataGate().get(i).getName());
                            deviceList.add(entity);
                            deviceStrList.add(fileUploadInfo.getData().getDataGate().get(i).getName());
                        }
                    }
                    break;
                case 3:
                    LogUtils.debug("XJL", fileUploadInfo.getData().getDataPumpStation().size() + "www");
                    if (fileUploadInfo != null) {
                        for (int i = 0; i < fileUploadInfo.getData().getDataPumpStation().size(); i++) {
                            DeviceEntity entity = new DeviceEntity();
                            entity.setId("" + fileUploadInfo.getData().getDataPumpStation().get(i).getID());
                            entity.setName(fileUploadInfo.getData().getDataPumpStation().get(i).getName());
                            deviceList.add(entity);
                            deviceStrList.add(fileUploadInfo.getData().getDataPumpStation().get(i).getName());
                        }
                    }
                    break;
                default:
                    ToastUtils.showToast("请选择设施类型");
                    break;
            }
            LogUtils.info("XJL", "SIZE:" + deviceList.size());
            // Built even when the list is empty (unknown type), so the facility row then opens an
            // empty popup instead of the toast.
            popDeviceWindow = new SpinnerPopWindow<String>(this, deviceStrList);
            popDeviceWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
                @Override
                public void ItemClickListener(int position) {
                    // Sets the last required facility field; the ID comes from deviceList at the
                    // clicked index.
                    BelongID = "" + deviceList.get(position).getId();
                    device_tv.setText(deviceList.get(position).getName());
                    device_tv.setTextColor(lightskyblue);
                    popDeviceWindow.dismiss();
                }
            });
        } else {
            ToastUtils.showToast("请选择河道");
        }

    }

    /**
     * Writes the bitmap as a full-quality JPEG to a timestamped file under Constant.photo_path.
     * Two calls in the same millisecond would produce the same name.
     */
    private File getFile(Bitmap bitmap) {
        File file = null;

        //文件名带时间戳，保证每次创建的文件名不同
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(Constant.photo_path, fileName);
        // try-with-resources closes the underlying stream even if compress throws; the explicit
        // flush and close push the buffered bytes out first.
        try (FileOutputStream os = new FileOutputStream(file)) {
            BufferedOutputStream bos = new BufferedOutputStream(os);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // 刷新此缓冲区的输出流
            bos.flush();
            // 关闭此输出流并释放与此流有关的所有系统资源
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returned even when writing failed with an IOException, so the file may be missing or
        // partial.
        return file;
    }
}
