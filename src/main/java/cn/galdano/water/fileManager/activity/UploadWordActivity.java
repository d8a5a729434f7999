/*
 * Collects upload details (river, facility type, facility, flow stage, process step and a remark)
 * and posts one local document file to the fz server. initData stores the intent extras and fixed
 * pick lists, and initTextView prefills fields from those extras. initPop builds the popups and
 * posts River, so QueryMsg fetches the river tree and builds the river popup. Choosing a type
 * posts ClickRiver, which rebuilds the facility popup from the chosen river or the shared
 * fileUploadInfo. Confirm posts UP; the handler checks the selections and calls uploadWord, which
 * closes the screen only when the reply carries ret 1.
 */
package cn.galdano.water.fileManager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.entity.DeviceEntity;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.fileManager.entity.UploadRiverInfo;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.fz.view.SpinnerPopWindow;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文档上传
 */
public class UploadWordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife from activity_upload_word. Each *_rl row and its *_tv label open the
     * same popup in onClick.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.river_tv)
    TextView river_tv;
    @BindView(R.id.river_rl)
    RelativeLayout river_rl;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.type_rl)
    RelativeLayout type_rl;
    @BindView(R.id.device_tv)
    TextView device_tv;
    @BindView(R.id.device_rl)
    RelativeLayout device_rl;
    @BindView(R.id.flow_tv)
    TextView flow_tv;
    @BindView(R.id.flow_rl)
    RelativeLayout flow_rl;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.progress_rl)
    RelativeLayout progress_rl;
    @BindView(R.id.add_file_tv)
    TextView add_file_tv;
    @BindView(R.id.add_file_rl)
    RelativeLayout add_file_rl;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;

    /**
     * Fetches the river and facility tree with a GET. On success it keeps the parsed reply in
     * fileUploadInfo, where initDevicePop reads the gate and pump station lists, and builds the
     * river popup. On failure it only shows a toast, so popRiverWindow stays null and tapping the
     * river row does nothing.
     */
    private void QueryMsg() {
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/manager_river/andriod";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                final FileUploadInfo info = gson.fromJson(data, new TypeToken<FileUploadInfo>() {
                }.getType());
                // Gson returns null for an empty body, so in that case neither fileUploadInfo nor
                // the river popup is set.
                if (info != null) {
                    fileUploadInfo = info;
                    initRiverPop(info);
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        }, url);
    }


    /**
     * Popup for the process step, built over datas.
     */
    private SpinnerPopWindow popWindow;
    //过程（前、中、后）
    private List<String> datas;
    //类型
    private List<String> typeList;
    //流程
    private List<String> flowList;
    //设施
    private List<String> deviceStrList;
    //河道
    private List<String> riverList;
    //河道弹窗
    private SpinnerPopWindow popRiverWindow;
    private SpinnerPopWindow popTypeWindow;
    private SpinnerPopWindow popFlowWindow;
    /**
     * Stays null until a ClickRiver message finds a chosen river. Until then, tapping the facility
     * row only shows a toast.
     */
    private SpinnerPopWindow popDeviceWindow;
    /**
     * Colour given to a label once its value has been picked from a popup.
     */
    private int lightskyblue;
    /**
     * The document to upload. initTextView sets it from file_path, then from the river, collect
     * and upload extras in that order, so the last non-empty path wins.
     */
    private File file;
    private UploadInfo info;
    private LoadingDialog dialog;
    private List<DeviceEntity> deviceList;
    private FileUploadInfo fileUploadInfo;
    private UploadRiverInfo riverInfo;
    /**
     * UP, River and ClickRiver are the message codes handled by handler.
     */
    private final int UP = 222;
    /**
     * TypeID holds "1" to "4" (type popup position + 1) or the value from an extra. BelongID holds
     * the chosen facility ID and is cleared whenever the type changes.
     */
    private String TypeID = "";
    private String BelongID = "";
    /**
     * Flow is "1", "2" or "3" in flowList order and picks the endpoint in uploadWord. A value of 0
     * for step means no process step has been chosen; otherwise step is 1 to 3 and is sent as
     * InstallDebug.
     */
    private String flow = "";
    private int step = 0;
    private String riverId = "";
    private final int River = 1111;
    private final int ClickRiver = 5555;
    /**
     * The river bean last chosen in the river popup. initDevicePop reads its storage and intercept
     * well lists from it.
     */
    private FileUploadInfo.DataBeanX.DataBean dataSelectBean;
    /**
     * Set when river_intent is present. It hides the other rows, reduces the checks to the river
     * alone, and switches the upload to the river endpoint with RiverID.
     */
    private boolean isRiver = false;
    private String file_path;
    private SelectCollectInfo collectInfo;

    /**
     * Created while the activity is constructed, so its messages run on the thread that built the
     * activity, the same thread that touches the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UP:
                    // River mode checks only riverId. The remark may be empty here, unlike in
                    // facility mode.
                    if (isRiver) {
                        if (TextUtils.isEmpty(riverId)) {
                            ToastUtils.showToast("请选择河道");
                        } else {
                            // In river mode uploadWord posts only RiverID, Remark and size, so the
                            // type, facility and step arguments are not sent.
                            uploadWord(TypeID, BelongID, step + "", content_et.getText().toString());
                        }
                    } else {
                        // The checks run in a fixed order: type, facility, flow, step, then a
                        // non-empty remark. For example, TypeID "2" with BelongID "" falls to the
                        // facility prompt further down.
                        if (TextUtils.isEmpty(TypeID)) {
                            ToastUtils.showToast("请选择设施类型");
                        } else if (!TextUtils.isEmpty(BelongID)) {
                            if (TextUtils.isEmpty(flow)) {
                                ToastUtils.showToast("请选择流程");
                            } else if (step == 0) {
                                ToastUtils.showToast("请选择过程");
                            } else {
                                //上传
                                if (TextUtils.isEmpty(content_et.getText().toString())) {
                                    ToastUtils.showToast("备注不为空");
                                    // The break leaves the switch, so no upload starts when the
                                    // remark is empty.
                                    break;
                                }
                                uploadWord(TypeID, BelongID, step + "", content_et.getText().toString());
                            }
                        } else {
                            ToastUtils.showToast("请选择设施");
                        }
                    }
                    break;
                case River:
                    QueryMsg();
                    break;
                // If no river was chosen from the popup, dataSelectBean is null and the facility
                // popup keeps its previous contents.
                case ClickRiver:
                    if (dataSelectBean != null) {
                        initDevicePop(dataSelectBean);
                    }
                    break;
            }

        }
    };

    @Override
    public int setLayoutResource() {
        return R.layout.activity_upload_word;
    }

    @Override
    public void initData() {
        // Any of these extras may be absent. initTextView decides the screen mode from which ones
        // are non-null.
        info = getIntent().getParcelableExtra("upload_intent");
        riverInfo = getIntent().getParcelableExtra("river_intent");
        collectInfo = getIntent().getParcelableExtra("collect_intent");
        file_path = getIntent().getStringExtra("file_path");
        lightskyblue = getResources().getColor(R.color.lightskyblue);
        // List order matters because a popup position maps to a code. datas index 0 to 2 gives
        // step 1 to 3, and typeList and flowList index + 1 gives TypeID and flow.
        datas = new ArrayList<>();
        datas.add("前");
        datas.add("中");
        datas.add("后");
        typeList = new ArrayList<>();
        typeList.add("截流井");
        typeList.add("调蓄池");
        typeList.add("泵站");
        typeList.add("泵闸");
        flowList = new ArrayList<>();
        flowList.add("安装");
        flowList.add("维护");
        flowList.add("竣工");

        // Filled later by initRiverPop and initDevicePop, which clear them before refilling.
        riverList = new ArrayList<>();
        deviceStrList = new ArrayList<>();
        deviceList = new ArrayList<>();
    }

    @Override
    public void setTitle() {
        title.setText("文档上传");
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        progress_tv.setText("过程选择");
        add_file_tv.setText("文档选择");
        // Runs before initPop so that prefilled TypeID, BelongID and flow are in place before any
        // popup can change them.
        initTextView();
        progress_rl.setOnClickListener(this);
        back.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        progress_tv.setOnClickListener(this);
        add_file_rl.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        river_rl.setOnClickListener(this);
        river_tv.setOnClickListener(this);
        type_rl.setOnClickListener(this);
        type_tv.setOnClickListener(this);
        device_rl.setOnClickListener(this);
        device_tv.setOnClickListener(this);
        flow_rl.setOnClickListener(this);
        flow_tv.setOnClickListener(this);
        dialog = new LoadingDialog(this);
        river_rl.setOnClickListener(this);
        type_rl.setOnClickListener(this);
        device_rl.setOnClickListener(this);
        flow_rl.setOnClickListener(this);
        // Also starts the river fetch, so the river popup appears only after the server answers.
        initPop();
    }

    /**
     * Builds a VIEW intent that opens a local PDF through a file URI. FLAG_ACTIVITY_NEW_TASK lets
     * it be started from a context that is not an activity.
     */
    public static Intent getPdfFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    private void initTextView() {
        // The selected document path is shown in the file row and becomes the upload file.
        if (!TextUtils.isEmpty(file_path)) {
            add_file_tv.setText(file_path);
            file = new File(file_path);
        }
        // River mode hides the type, flow, facility and step rows and takes riverId straight from
        // the extra.
        if (riverInfo != null) {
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
                add_file_tv.setText(riverInfo.getPath());
                file = new File(riverInfo.getPath());
            }
        }
        // Collect mode fixes the type and facility from the extra, hides their rows and the river
        // row, and puts the extra's name in the title. Flow and step must still be picked.
        if (collectInfo != null) {
            river_rl.setVisibility(View.GONE);
            type_rl.setVisibility(View.GONE);
            device_rl.setVisibility(View.GONE);
            TypeID = collectInfo.getTypeID();
            BelongID = collectInfo.getBelongID();
            title.setText(collectInfo.getName());
            if (!TextUtils.isEmpty(collectInfo.getPath())) {
                add_file_tv.setText(collectInfo.getPath());
                file = new File(collectInfo.getPath());
            }
        }

        // Prefills type, facility and flow. Step stays 0, so the handler still asks for a process
        // step before uploading.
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
                add_file_tv.setText(info.getUrl());
                file = new File(info.getUrl());
            }
        }
    }

    private void initPop() {
        // Posted rather than called directly, so the fetch starts from the handler after initPop
        // returns.
        handler.sendEmptyMessage(River);
        popTypeWindow = new SpinnerPopWindow<String>(this, typeList);
        popTypeWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // Example: position 2 in typeList gives TypeID "3". The facility is cleared
                // because the facility list depends on the type. Posting ClickRiver then rebuilds
                // the facility popup for the current river.
                TypeID = position + 1 + "";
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
                // Position 0 gives flow "1", which uploadWord sends to the install_files endpoint.
                flow = position + 1 + "";
                flow_tv.setText(flowList.get(position));
                flow_tv.setTextColor(lightskyblue);
                popFlowWindow.dismiss();
            }
        });

        popWindow = new SpinnerPopWindow<String>(this, datas);
        popWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
            @Override
            public void ItemClickListener(int position) {
                // Maps positions 0, 1 and 2 to step 1, 2 and 3 and shows the matching label. Any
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
    public void initNet() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        // The row and the label of each field share one popup. Confirm does not upload directly;
        // it posts UP so the checks run in the handler.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.river_rl:
                if (popRiverWindow != null) {
                    popRiverWindow.showAsDropDown(river_rl);
                }
                break;
            case R.id.river_tv:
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
            // A null facility popup means no river-backed ClickRiver has run yet, so the toast
            // asks for the river and type first.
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
            case R.id.progress_rl:
                if (popWindow != null) {
                    popWindow.showAsDropDown(progress_rl);
                }
                break;
            case R.id.progress_tv:
                if (popWindow != null) {
                    popWindow.showAsDropDown(progress_rl);
                }
                break;
            case R.id.confirm_tv:
                handler.sendEmptyMessage(UP);
                break;
            case R.id.cancel_tv:
                finish();
                break;
        }
    }

    /**
     * Size is sent in megabytes with two decimals. For example, 3,145,728 bytes / 1024 / 1024 =
     * 3.0 becomes "3.00".
     */
    private void uploadWord(String TypeID, String BelongID, String InstallDebug, String Remark) {
        dialog.show();
        LogUtils.debug("XJL", "uploadWord:1");
        double len = file.length();
        double temp = len / 1024 / 1024;
        Map<String, String> params = new HashMap<>();
        String url;
        if (!isRiver) {
            // Flow "1" goes to install_files and "2" goes to files. Any other value, including
            // "3", shows a toast and goes to the completion endpoint. The handler has already
            // rejected an empty flow in facility mode.
            if (flow.equals("1")) {
                url = ConfigManager.getInstance().getFzServer() + "/device/FM/upload/install_files";
            } else {
                if (flow.equals("2")) {
                    url = ConfigManager.getInstance().getFzServer() + "/device/FM/upload/files";
                } else {
                    ToastUtils.showToast("竣工");
                    url = ConfigManager.getInstance().getFzServer() + "/device/Completion/File";
                }
            }
            params.put("InstallDebug", InstallDebug);
            params.put("TypeID", TypeID);
            params.put("BelongID", BelongID);
        } else {
            url = ConfigManager.getInstance().getFzServer() + "/device/FM/river_files";
            params.put("RiverID", riverId);
        }
        // Remark and size are sent in both modes. The type, facility and step fields are added
        // only in facility mode.
        params.put("Remark", Remark);
        params.put("size", String.format("%.2f", temp));
        // The token is read from the fz shared preferences and passed to post2 together with the
        // form fields and the file.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().post2(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "uploadInstallPic:" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only ret == 1 counts as success; only then does the screen finish.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("上传成功");
                        dialog.dismiss();
                        finish();
                    } else {
                        dialog.dismiss();
                        ToastUtils.showToast("上传失败");
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or has no ret key is printed and reported.
                    e.printStackTrace();
                    dialog.dismiss();
                    ToastUtils.showToast("上传失败");
                }
            }

            @Override
            public void failure(String errorMsg) {
                dialog.dismiss();
                ToastUtils.showToast(errorMsg);
            }
        }, url, token, params, file);
    }


    /**
     * Builds the river names from data.data in list order, so a popup position indexes the same
     * bean for riverId and dataSelectBean. Choosing a river does not rebuild the facility popup;
     * only choosing a type does. Pick the river before the type so the facility list matches the
     * chosen river.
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
                riverId = dataBean.getData().getData().get(position).getID() + "";
                dataSelectBean = dataBean.getData().getData().get(position);
                river_tv.setText(dataBean.getData().getData().get(position).getName());
                river_tv.setTextColor(lightskyblue);
                popRiverWindow.dismiss();
            }
        });
    }

    /**
     * Rebuilds the facility popup for the chosen river and type. While the river label still shows
     * its placeholder text, it shows a toast and leaves the old popup in place.
     */
    private void initDevicePop(FileUploadInfo.DataBeanX.DataBean bean) {
        deviceStrList.clear();
        deviceList.clear();
        if (river_tv.getText().toString().equals("河道选择")) {
            ToastUtils.showToast("请选择河道");
        } else {
            int type = -1;
            // TypeID maps to a branch number, not in the same order. "1" selects intercept wells,
            // "2" storage tanks, "3" pump stations and "4" gates. For example, TypeID "4" gives
            // type 2, which reads the gate list.
            switch (TypeID) {
                case "1":
                    //截流井
                    type = 1;
                    break;
                case "2":
                    //调蓄池
                    type = 0;
                    break;
                case "3":
                    //泵站
                    type = 3;
                    break;
                case "4":
                    //泵闸
                    type = 2;
                    break;
            }
            // Storage tanks and intercept wells come from the chosen river bean. Gates and pump
            // stations come from the whole fileUploadInfo reply, not from the river.
            switch (type) {
                case 0:
                    //调蓄池
                    LogUtils.debug("XJL", bean.getStorage_list().size() + "ww");
                    for (int i = 0; i < bean.getStorage_list().size(); i++) {
                        DeviceEntity entity = new DeviceEntity();
                        entity.setId(bean.getStorage_list().get(i).getID() + "");
                        entity.setName(bean.getStorage_list().get(i).getName());
                        deviceList.add(entity);
                        deviceStrList.add(bean.getStorage_list().get(i).getName());
                    }
                    break;
                case 1:
                    //截流井
                    LogUtils.debug("XJL", bean.getIntercept_well().size() + "www");
                    for (int i = 0; i < bean.getIntercept_well().size(); i++) {
                        DeviceEntity entity = new DeviceEntity();
                        entity.setId(bean.getIntercept_well().get(i).getID() + "");
                        entity.setName(bean.getIntercept_well().get(i).getName());
                        deviceList.add(entity);
                        deviceStrList.add(bean.getIntercept_well().get(i).getName());
                    }
                    break;
                case 2:
                    //泵闸
                    LogUtils.debug("XJL", fileUploadInfo.getData().getDataGate().size() + "www");
                    if (fileUploadInfo != null) {
                        for (int i = 0; i < fileUploadInfo.getData().getDataGate().size(); i++) {
                            DeviceEntity entity = new DeviceEntity();
                            entity.setId(fileUploadInfo.getData().getDataGate().get(i).getID() + "");
                            entity.setName(fileUploadInfo.getData().getDataGate().get(i).getName());
                            deviceList.add(entity);
                            deviceStrList.add(fileUploadInfo.getData().getDataGate().get(i).getName());
                        }
                    }
                    break;
                case 3:
                    //泵站
                    LogUtils.debug("XJL", fileUploadInfo.getData().getDataPumpStation().size() + "www");
                    if (fileUploadInfo != null) {
                        for (int i = 0; i < fileUploadInfo.getData().getDataPumpStation().size(); i++) {
                            DeviceEntity entity = new DeviceEntity();
                            entity.setId(fileUploadInfo.getData().getDataPumpStation().get(i).getID() + "");
                            entity.setName(fileUploadInfo.getData().getDataPumpStation().get(i).getName());
                            deviceList.add(entity);
                            deviceStrList.add(fileUploadInfo.getData().getDataPumpStation().get(i).getName());
                        }
                    }
                    break;
                // An unknown or empty TypeID only shows a toast. An empty facility popup is still
                // built below.
                default:
                    ToastUtils.showToast("请选择设施类型");
                    break;
            }
            LogUtils.info("XJL", "SIZE:" + deviceList.size());
            // A new popup is made on every call. deviceList and deviceStrList were filled in step,
            // so a popup position indexes the matching entity.
            popDeviceWindow = new SpinnerPopWindow<String>(this, deviceStrList);
            popDeviceWindow.setOnItemClickListener(new SpinnerPopWindow.OnItemClickListener() {
                @Override
                public void ItemClickListener(int position) {
                    // Sets the facility ID that the handler requires and that uploadWord posts as
                    // BelongID.
                    BelongID = deviceList.get(position).getId() + "";
                    device_tv.setText(deviceList.get(position).getName());
                    device_tv.setTextColor(lightskyblue);
                    popDeviceWindow.dismiss();
                }
            });
        }
    }
}
