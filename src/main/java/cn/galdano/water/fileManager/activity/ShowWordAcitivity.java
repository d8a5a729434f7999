/*
 * Shows document files in an Android screen: on start it lists recent documents for at most three
 * days, and after the user picks a river, type, device and flow in a drop-down popup it loads that
 * filtered list, grouped into one section per day. The popup's choice is held in fields that later
 * requests read: list, refresh, delete, collect and upload. Check boxes, switched on by a button,
 * gather the picked items' ids and names into two lists that delete and download use, and each
 * reload clears them. A Handler carries the first load, the collect call and the download, and a
 * picked file is handed to UploadWordActivity with the current choice.
 */
package cn.galdano.water.fileManager.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.LatelyWordAdapter;
import cn.galdano.water.fileManager.base.BasePhotoWithoutBroadcastActivity;
import cn.galdano.water.fileManager.dialog.DeviceSelectPupWindow;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.FileUploadInfo;
import cn.galdano.water.fileManager.entity.LatelyVideoInfo;
import cn.galdano.water.fileManager.entity.ResultChooseInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.fileManager.entity.WordInfo;
import cn.galdano.water.fz.adapter.FileAdapter;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OnDownloadListener;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
import cn.galdano.water.util.PickUtils;
import cn.galdano.water.util.ScreenUtils;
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

public class ShowWordAcitivity extends BasePhotoWithoutBroadcastActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Message codes for the handler below: River triggers the recent-documents load, SetCollect
     * the collect request, and DownLoad a download whose DownloadInfo travels in Message.obj.
     */
    private final int River = 1111;
    private final int SetCollect = 5555;
    private final int DownLoad = 6666;
    /**
     * Request code passed to startActivityForResult in takeWord and matched again in
     * onActivityResult.
     */
    private final int TAKE_Word = 111;
    SwipeRefreshLayout refresh;

    LinearLayout add_photo_ll;
    ImageView back;
    TextView title;
    TextView search;
    TextView query_tv;
    ImageView blank_iv;
    TextView current_tv;
    private LoadingDialog dialog;
    /**
     * Day labels and items of the recent list; an item goes under a label when its creation time
     * contains that label's text, and dataLatelySameP is rebuilt for each label.
     */
    private List<String> dataLatelyList;
    private List<LatelyVideoInfo.DataBeanX.DataBean> dataLatelyP;
    private List<LatelyVideoInfo.DataBeanX.DataBean> dataLatelySameP;
    /**
     * Day labels and items of the filtered list, replaced by each successful getWordData reply;
     * dataSameP is rebuilt per label as that section's items.
     */
    private List<String> dataList;
    private List<WordInfo.DataBeanX.DataBean> dataP;
    private List<WordInfo.DataBeanX.DataBean> dataSameP;

    private String token;
    /**
     * TYPE and flow stay -1, and deviceId stays empty, until the popup delivers a choice;
     * onRefresh checks these values to tell whether a filter has been chosen.
     */
    private int TYPE = -1;
    private int flow = -1;
    private String deviceId = "";
    private String riverId = "";
    private DeviceSelectPupWindow popupWindow;
    LinearLayout bottom_ll;
    TextView collect_tv, delete_tv, download_tv, choose_tv;
    private boolean isShowCheckBox;//是否显示选择框
    /**
     * Selected item ids as strings, kept in step with urlList: the check-box listener adds or
     * removes an id and its DownloadInfo together, and getWordData clears both because it rebuilds
     * the views the selection came from.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Created fresh on each delete to join the selected ids with commas.
     */
    private StringBuffer sb;
    private List<DownloadInfo> urlList = new ArrayList<>();
    private FileUploadInfo.DataBeanX.DataBean dataSelectBean;
    private ProgressDialog progressDialog;
    /**
     * Display names from the popup's choice, only passed on to the upload screen.
     */
    private String RiverName = "", TypeName = "", BelongName = "", flowName = "";

    /**
     * Creates and shows a horizontal progress dialog on a 0 to 100 scale that the user cannot
     * cancel; downFile calls it before starting the transfer, onDownloading moves the bar, and
     * success or failure dismisses it.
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


    @Override
    protected void initPresenter() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_show_word;
    }

    @Override
    public void setTitle() {

    }


    @Override
    public void initData() {
        // The token read here is sent with every request this screen makes, including the
        // download.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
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
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        // The message is queued, so the recent-documents load runs only after initView has
        // returned and the listeners below are set.
        handler.sendEmptyMessage(River);

        title.setText("文档");
        search.setText("上传");
        back.setOnClickListener(this);
        query_tv.setOnClickListener(this);
        search.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        download_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        // The popup is built once here and reused by every showPopupWindow call.
        initPop();

    }

    /**
     * Builds the filter popup: dismissing it restores the full window brightness that
     * showPopupWindow dimmed to 0.5, and a non-null choice is copied into the shared filter
     * fields, reveals the choose button and loads the matching documents. A null choice leaves the
     * screen as it was.
     */
    private void initPop() {
        popupWindow = new DeviceSelectPupWindow(getContext());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1.0f, ShowWordAcitivity.this);
            }
        });
        popupWindow.set(new DeviceSelectPupWindow.SetData() {
            @Override
            public void setData(ResultChooseInfo resultChooseInfo) {
                if (resultChooseInfo == null) {
                    return;
                }
                // The choose button appears only once a filter exists, because switching check
                // boxes reloads the list with these filter values.
                choose_tv.setVisibility(View.VISIBLE);
                riverId = resultChooseInfo.getRiverId();
                deviceId = resultChooseInfo.getDeviceId();
                flow = resultChooseInfo.getFlow();
                TYPE = resultChooseInfo.getTYPE();
                RiverName = resultChooseInfo.getRiverName();
                TypeName = resultChooseInfo.getTypeName();

                BelongName = resultChooseInfo.getBelongName();

                flowName = resultChooseInfo.getFlowName();
                // Numbers are turned into strings for the request, so TYPE 3, device "D1" and flow
                // 2 are sent as "3", "D1" and "2".
                getWordData(TYPE + "", deviceId + "", flow + "");
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.choose_tv:
                // deviceId stays empty until the popup delivers a choice, so before that the
                // check-box toggle does nothing.
                if (TextUtils.isEmpty(deviceId + "")) {
                    return;
                }
                isShowCheckBox = !isShowCheckBox;

                bottom_ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                // The reload is needed because addView reads isShowCheckBox only while building
                // each adapter; sections already on screen would keep the old state.
                getWordData(TYPE + "", deviceId + "", flow + "");
                break;
            case R.id.collect_tv:
                // Collect sends the current filter values (river, type, device) rather than the
                // checked ids.
                handler.sendEmptyMessage(SetCollect);
                break;
            case R.id.delete_tv:
                ToastUtils.showToast("删除");
                // Each id is followed by a comma and the substring strips the last one: ids 12 and
                // 15 give "12,15," and then "12,15". With nothing selected no request is sent.
                sb = new StringBuffer();
                if (idList.size() > 0) {
                    for (int i = 0; i < idList.size(); i++) {
                        sb.append(idList.get(i)).append(",");

                    }
                    LogUtils.debug("XJL", "idqqs：" + sb.toString());
                    deletePic(sb.substring(0, sb.length() - 1));

                    // Selections are cleared at once; a successful delete reloads the list, which
                    // clears them again.
                    idList.clear();
                    urlList.clear();
                }
                break;
            case R.id.download_tv:
                // Download needs exactly one selection; urlList then holds the matching
                // DownloadInfo at index 0, because both lists grow and shrink together.
                if (idList.size() == 1) {
                    Message msg = new Message();
                    msg.obj = urlList.get(0);
                    msg.what = DownLoad;
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.showToast("请只选择一个");
                }
                break;
            case R.id.query_tv:
                showPopupWindow();
                break;
            case R.id.search:
                // The upload button opens a choice dialog; option 2 opens the file picker when
                // both storage permissions are granted, and otherwise requests them instead of
                // opening it.
                final TakePhotoDialog photoDialog = new TakePhotoDialog(ShowWordAcitivity.this);
                photoDialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int i) {
                        switch (i) {
                            case 1:
                                break;
                            case 2:
                                boolean isGrantedSdCard = PermissionUtils.checkPermission(ShowWordAcitivity.this, "android.permission.READ_EXTERNAL_STORAGE");
                                boolean isGrantedSdCard2 = PermissionUtils.checkPermission(ShowWordAcitivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                                if (isGrantedSdCard && isGrantedSdCard2) {
                                    takeWord();
                                } else {
                                    PermissionUtils.requestSdcardPermission(ShowWordAcitivity.this);
                                }
                                break;
                        }
                    }
                });
                photoDialog.show();
                // The labels are set after show, on the dialog already on screen.
                photoDialog.setData("", "从文件夹中选择", "文件", "");
                setDialogSize2(photoDialog);
                break;
            default:
                break;
        }
    }

    /**
     * Dims the window behind the popup to half brightness; the dismiss listener set in initPop
     * restores it.
     */
    private void showPopupWindow() {
        popupWindow.showAsDropDown(query_tv);
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    /**
     * Adds one day section to add_photo_ll: a vertical layout with the day as its header and a
     * RecyclerView of that day's items through FileAdapter. Check boxes follow isShowCheckBox as
     * it stood when the section was built.
     */
    private void addView(String day, List<WordInfo.DataBeanX.DataBean> datas) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        add_photo_ll.addView(linearLayout);

        TextView textView = new TextView(getContext());
        textView.setText(day);


        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FileAdapter imagViewAdapter = new FileAdapter();

        imagViewAdapter.setOnClickListener(new FileAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {

            }
        });
        imagViewAdapter.setOnClickCheckListener(new FileAdapter.OnClickCheckListener() {
            @Override
            public void onClickCheckListener(int position) {
                // A DownloadInfo with the item's name and URL is paired with its id, and the id
                // alone decides whether a tap selects or deselects: tapping item 7 twice adds "7"
                // and then removes it.
                DownloadInfo info = new DownloadInfo();
                info.setName(datas.get(position).getName());
                info.setUrl(datas.get(position).getUrl());
                if (idList.contains(datas.get(position).getID() + "")) {
                    LogUtils.debug("XJL", datas.get(position).getID() + "");
                    idList.remove(datas.get(position).getID() + "");
                    urlList.remove(info);
                } else {
                    idList.add(datas.get(position).getID() + "");
                    urlList.add(info);
                }

            }
        });

        // The list takes the full width and a height wrapping its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        imagViewAdapter.setDatas(getContext(), datas);
        imagViewAdapter.isShowCheckBox(isShowCheckBox);
        recyclerView.setAdapter(imagViewAdapter);
        linearLayout.addView(textView);
        linearLayout.addView(recyclerView, params);
    }

    /**
     * Handles the three message codes; a no-argument Handler uses the looper of the thread that
     * creates it, here the thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case River:
                    bottom_ll.setVisibility(View.GONE);
                    queryLatelyWord();
                    break;
                case SetCollect:
                    setCollect(riverId, TYPE + "", "" + deviceId);
                    break;
                case DownLoad:
                    // Fixed download endpoint; the file's own URL goes along as the Url parameter
                    // in downFile.
                    String url = ConfigManager.getInstance().getFzServer() + "/device/file/download/";
                    downFile(url, (DownloadInfo) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the progress dialog, then runs the OkHttp download on a new thread, saving into the
     * fieldfiles folder of external storage under the item's name. Success and failure each
     * dismiss the dialog if it is still showing, and success also shows a toast.
     */
    private void downFile(final String url, final DownloadInfo info) {
        initProgress();
        Map<String, String> params = new HashMap<>();
        params.put("Url", info.getUrl());

        LogUtils.debug("XJL", Environment.getExternalStorageDirectory().getAbsolutePath() + "/fieldfiles");

        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttp.instance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/fieldfiles", info.getName(), params, token, new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if (progressDialog != null && progressDialog.isShowing()) {// 关闭进度框
                            progressDialog.dismiss();
                        }

                        if (file != null) {
                            String str = info.getName();
                            String suffix = str.substring(str.lastIndexOf("."), str.length());
                        }

                        ToastUtils.showToast("下载完成");
                        LogUtils.debug("XJL", "下载完成");
                    }

                    @Override
                    public void onDownloading(int progress) {
                        progressDialog.setProgress(progress);// 更新进度
                        LogUtils.debug("XJL", "下载zhong:" + progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        //下载失败
                        if (progressDialog != null && progressDialog.isShowing()) {// 关闭进度框
                            progressDialog.dismiss();
                        }
                        LogUtils.debug("XJL", "下载是把" + e.getMessage());
                    }
                });
            }
        }).start();
    }

    /**
     * Deletes the comma-joined ids, with the endpoint chosen by flow: 1 and 2 pick the two
     * status-delete paths, and any other value, including the unset -1, picks the completion-file
     * path. A ret of 1 reloads the current filtered list.
     */
    private void deletePic(String ids) {
        dialog.show();
        LogUtils.debug("XJL", "ids：" + ids + "  删除");
        String url = "";
        if (flow == 1) {
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityFile/status/del/";
        } else if (flow == 2) {
            url = ConfigManager.getInstance().getFzServer() + "/device/File/status/del/";
        } else {
            //竣工图
            LogUtils.debug("XJL", "ids：" + ids + "  jungong");
            url = ConfigManager.getInstance().getFzServer() + "/device/Completion/File/del/";
        }
        Map<String, String> map_token = new HashMap<>();
        // The whole joined string goes in one "id" parameter, for example "12,15".
        map_token.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "getAllData：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 1) {
                        ToastUtils.showToast("删除成功");
                        getWordData(TYPE + "", deviceId + "", flow + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading dialog is dismissed once the request ends, even when the response
                // cannot be parsed; a ret other than 1 shows no message.
                dialog.dismiss();
            }

            @Override
            public void failure(String result) {
                ToastUtils.showToast(result);
                dialog.dismiss();
            }
        }, url, token, map_token);
    }


    //响应是否为空，如果为空显示提示图片，如果不为空回显数据

    /**
     * 按类型、归属和流程获取文档列表，并按日期分组显示
     */

    private void getWordData(String TypeId, String BelongId, String flow) {
        // current_tv is shown only by the recent list, so it is hidden here where the filtered
        // list replaces it.
        current_tv.setVisibility(View.GONE);
        dialog.show();
        // Old sections and selections are dropped before the request is sent, so a failed request
        // leaves the list empty.
        add_photo_ll.removeAllViews();
        idList.clear();
        urlList.clear();

        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/install_file/list";
        Map<String, String> map_token = new HashMap<>();
        // TypeID carries the type, BelongID the device id and Step1 the flow, all as strings.
        map_token.put("TypeID", TypeId);
        map_token.put("BelongID", BelongId);
        map_token.put("Step1", flow);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "getWordData：" + result);
                Gson gson = new Gson();
                WordInfo info = gson.fromJson(result, new TypeToken<WordInfo>() {
                }.getType());
                // Only ret 1 fills the list; any other ret leaves the sections empty, while the
                // spinner and dialog still close.
                if (info.getRet() == 1) {
                    dataList = info.getData().getDayF();
                    dataP = info.getData().getData();
                    // The blank image shows only when both the day labels and the items are empty.
                    if (dataList.size() == 0 && dataP.size() == 0) {
                        blank_iv.setVisibility(View.VISIBLE);
                    } else {
                        blank_iv.setVisibility(View.GONE);
                    }

                    // Each day label becomes a section holding every item whose creation time
                    // contains it; an item matching two labels shows in both, and one matching
                    // none is not shown. Labels A and B with items timed "A 10" and "B 9" give two
                    // sections of one item each.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataSameP = new ArrayList<>();
                        for (int y = 0; y < dataP.size(); y++) {
                            if (dataP.get(y).getCreateTime().contains(dataList.get(i))) {
                                dataSameP.add(dataP.get(y));
                            }
                        }
                        addView(dataList.get(i), dataSameP);
                    }

                }

                // The pull-to-refresh spinner is stopped once the request ends.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String result) {
                ToastUtils.showToast(result);
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();

            }
        }, url, token, map_token);

    }

    /**
     * 收藏
     */
    private void setCollect(String RiverId, String TypeId, String BelongId) {
        // Posts the river, type and device ids to the collection endpoint; ret 1 and ret 405 get
        // their own toasts, while other rets and replies that fail to parse only close the dialog.
        dialog.show();
        String url = ConfigManager.getInstance().getFzServer() + "/device/user_collection";
        Map<String, String> map_token = new HashMap<>();
        map_token.put("RiverID", RiverId);
        map_token.put("TypeID", TypeId);
        map_token.put("BelongID", BelongId);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "setCollect：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("收藏成功");

                    } else if (ret == 405) {
                        ToastUtils.showToast("早已收藏");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String result) {
                ToastUtils.showToast(result);
                dialog.dismiss();
            }
        }, url, token, map_token);
    }

    /**
     * Loads recent documents with no filter parameters, clearing the old sections first;
     * current_tv shows only when the reply has something to list.
     */
    private void queryLatelyWord() {
        dialog.show();
        add_photo_ll.removeAllViews();
        dataLatelyList.clear();
        dataLatelyP.clear();
        String url = ConfigManager.getInstance().getFzServer() + "/device/late_file/list";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "queryLatelyPic：" + result);
                Gson gson = new Gson();
                LatelyVideoInfo info = gson.fromJson(result, new TypeToken<LatelyVideoInfo>() {
                }.getType());
                if (info.getRet() == 1) {
                    dataLatelyList = info.getData().getDaytime();

                    dataLatelyP = info.getData().getData();

                    if (dataLatelyList.size() == 0 && dataLatelyP.size() == 0) {
                        blank_iv.setVisibility(View.VISIBLE);
                        current_tv.setVisibility(View.GONE);
                    } else {
                        blank_iv.setVisibility(View.GONE);
                        current_tv.setVisibility(View.VISIBLE);
                    }
                    // 最多显示最近三天
                    if (dataLatelyList.size() < 3) {
                        // With fewer than three day labels every label gets a section; both
                        // branches build sections the same way and differ only in the loop bound.
                        for (int i = 0; i < dataLatelyList.size(); i++) {
                            dataLatelySameP = new ArrayList<>();
                            for (int y = 0; y < dataLatelyP.size(); y++) {
                                if (dataLatelyP.get(y).getCreateTime().contains(dataLatelyList.get(i))) {
                                    dataLatelySameP.add(dataLatelyP.get(y));
                                }
                            }
                            addLatelyView(dataLatelyList.get(i), dataLatelySameP);
                        }
                    } else {
                        // With three or more labels only the first three get sections; with five
                        // labels, the last two and their items are not shown.
                        for (int i = 0; i < 3; i++) {
                            dataLatelySameP = new ArrayList<>();
                            for (int y = 0; y < dataLatelyP.size(); y++) {
                                if (dataLatelyP.get(y).getCreateTime().contains(dataLatelyList.get(i))) {
                                    dataLatelySameP.add(dataLatelyP.get(y));
                                }
                            }
                            addLatelyView(dataLatelyList.get(i), dataLatelySameP);
                        }
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String result) {
                ToastUtils.showToast(result);
                dialog.dismiss();

            }
        }, url, token);
    }

    /**
     * Builds a day section the same way as addView but for recent items, with no check boxes and
     * no selection listener, so recent items never enter idList or urlList.
     */
    private void addLatelyView(String date, List<LatelyVideoInfo.DataBeanX.DataBean> dataSon) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        add_photo_ll.addView(linearLayout);

        TextView textView = new TextView(getContext());
        textView.setText(date);


        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LatelyWordAdapter imagViewAdapter = new LatelyWordAdapter();
        imagViewAdapter.setDatas(getContext(), dataSon);
        recyclerView.setAdapter(imagViewAdapter);
        linearLayout.addView(textView);
        linearLayout.addView(recyclerView);
    }

    /**
     * Opens a chooser for any file type through ACTION_GET_CONTENT; the pick comes back to
     * onActivityResult under TAKE_Word, and when no app can handle it a toast asks for a file
     * manager.
     */
    public void takeWord() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"), TAKE_Word);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请安装一个文件管理器");
        }
    }

    /*
     * 处理文件返回的uri
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == TAKE_Word) {
            // A missing Intent, a missing Uri or unmounted external storage ends the flow before
            // any path is resolved.
            if (data == null)// 判断是否取到数据，很关键
            {
                return;
            }
            if (resultCode != RESULT_OK)// 判断是否取到数据，很关键
            {
                return;
            }
            if (data.getData() == null) {
                return;
            }
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ToastUtils.showToast("SD卡不可用,请检查");
                return;
            }
            Uri uri = data.getData();
            // PickUtils turns the Uri into a file path; an empty result is reported as an
            // unsupported format.
            String filePath = PickUtils.getPath(getContext(), uri);//文件绝对路径

            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.showToast("暂不支持该文件格式");
                return;
            }

            // The suffix is checked on the last four characters and then the last five: "/x/a.pdf"
            // matches ".pdf", while "/x/a.docx" ends in "docx" on four, so only the five-character
            // ".docx" test accepts it. The match is case-sensitive, so "A.PDF" is refused.
            if (filePath.substring(filePath.length() - 4).equals(".doc") ||
                    filePath.substring(filePath.length() - 4).equals(".ppt") ||
                    filePath.substring(filePath.length() - 4).equals(".txt") ||
                    filePath.substring(filePath.length() - 4).equals(".xls") ||
                    filePath.substring(filePath.length() - 4).equals(".dwg") ||
                    filePath.substring(filePath.length() - 4).equals(".zip") ||
                    filePath.substring(filePath.length() - 4).equals(".rar") ||
                    filePath.substring(filePath.length() - 4).equals(".pdf") ||
                    filePath.substring(filePath.length() - 5).equals(".docx") ||
                    filePath.substring(filePath.length() - 5).equals(".xlsx")) {
                // The upload screen receives the file path together with the current filter ids
                // and names in the upload_intent extra.
                Intent intent = new Intent(this, UploadWordActivity.class);
                UploadInfo info = new UploadInfo();
                info.setTypeID(TYPE + "");
                info.setBelongID(deviceId + "");
                info.setFlow(flow + "");
                info.setUrl(filePath);

                info.setRiverName(RiverName);
                info.setBelongName(BelongName);
                info.setFlowName(flowName);
                info.setTypeName(TypeName);

                intent.putExtra("upload_intent", info);
                startActivity(intent);
            } else {
                ToastUtils.showToast("暂不支持该文件格式");
            }


        }


    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only when all three filter values are set; otherwise it stops
        // the spinner and shows a toast asking the user to choose filters.
        if (TYPE != -1 && !TextUtils.isEmpty(deviceId) && flow != -1) {
            getWordData(TYPE + "", deviceId + "", flow + "");
        } else {
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
                ToastUtils.showToast("请选择参数");
            }
        }
    }

}
