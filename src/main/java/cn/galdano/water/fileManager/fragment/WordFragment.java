/*
 * Shows the files of one selected item for one of three stages (install, maintain, completion),
 * grouped into titled sections, and lets the user pick entries to delete or to download one. Stage
 * buttons, initView and onRefresh set flow and post a query code to handler; handler sets step and
 * calls getWordData, which clears the sections and the selection, fetches the list and calls
 * addView once per heading. Checkbox taps fill idList and urlList together. Delete sends the
 * joined ids to a URL chosen by flow and then refreshes; download needs exactly one selected
 * entry. The host activity must implement HasWordDataListener and is told the stage index on each
 * change.
 */
package cn.galdano.water.fileManager.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.FileAdapter;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.PicVideoInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fileManager.entity.WordInfo;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.okhttp.OnDownloadListener;
import cn.galdano.water.util.LogUtils;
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
 * 安装过程
 */

public class WordFragment extends BaseFragment implements View.OnClickListener , SwipeRefreshLayout.OnRefreshListener {

    /**
     * These view fields are set by WordFragment_ViewBinding and set back to null by its unbind,
     * which is why the network callbacks test add_photo_ll, blank_iv and refresh for null.
     */
    @BindView(R.id.add_photo_ll)
    LinearLayout add_photo_ll;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.install_rb)
    RadioButton install_rb;
    @BindView(R.id.maintain_rb)
    RadioButton maintain_rb;
    @BindView(R.id.completion_rb)
    RadioButton completion_rb;
    @BindView(R.id.blank_iv)
    ImageView blank_iv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.download_tv)
    TextView download_tv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.choose_tv)
    TextView choose_tv;
    /**
     * Holds the group being built in the success loop of getWordData; it is replaced with a new
     * list for each heading and handed to addView.
     */
    private List<WordInfo.DataBeanX.DataBean> dataSameP;
    private List<PicVideoInfo.DataBean.DataPBean> infos;

    /**
     * Read from the activity intent extra "collect_info" in initData; its TypeID and BelongID are
     * sent with every list query.
     */
    private SelectCollectInfo selectCollectInfo;
    /**
     * Toggled by choose_tv; adapters read it only when sections are built, so each toggle is
     * followed by a new query.
     */
    private boolean isShowCheckBox;
    private String token;
    private LoadingDialog dialog;
    /**
     * Handler message codes; the three query codes set step to "1", "2" and "3" before querying,
     * and DownLoad carries a DownloadInfo in msg.obj.
     */
    private final int QueryInstallData = 1111;
    private final int QueryRepairData = 2222;
    private final int QueryCompletionData = 3333;
    private List<WordInfo.DataBeanX.DataBean> dataP;
    private HasWordDataListener listener;
    /**
     * idList and urlList are filled and emptied together by the checkbox listener: idList holds
     * entry ids as strings, urlList the matching name and url. Delete reads idList; download reads
     * urlList.get(0).
     */
    private List<String> idList = new ArrayList<>();
    private StringBuffer sb;
    /**
     * Stage index: 0, 1 and 2 match install_rb, maintain_rb and completion_rb. It picks the query
     * code sent on view build and refresh, and the delete URL.
     */
    private int flow = 0;
    private Intent intent = new Intent("Refresh_Data");
    private ProgressDialog progressDialog;
    private List<DownloadInfo> urlList = new ArrayList<>();
    private List<String> dataList;
    private final int DownLoad = 6666;
    /**
     * The stage as sent in the Step1 parameter; it is kept so that choose_tv can rerun the current
     * stage's query.
     */
    private String step = "1";

    /**
     * A Handler built without a Looper uses the looper of the thread that creates it; sending a
     * message here defers the work until the current call returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QueryInstallData:
                    step = "1";
                    // Only this case checks selectCollectInfo; when no collect info was passed,
                    // the default install query is skipped.
                    if (selectCollectInfo != null) {
                        getWordData(selectCollectInfo.getTypeID(), selectCollectInfo.getBelongID(), step);
                    }
                    break;
                case QueryRepairData:
                    step = "2";
                    getWordData(selectCollectInfo.getTypeID(), selectCollectInfo.getBelongID(), step);
                    break;
                case QueryCompletionData:
                    step = "3";
                    getWordData(selectCollectInfo.getTypeID(), selectCollectInfo.getBelongID(), step);
                    break;
                case DownLoad:
                    // The file's own url does not go in this path; downFile sends it as the "Url"
                    // parameter.
                    String downUrl = ConfigManager.getInstance().getFzServer() + "/device/file/download/";
                    downFile(downUrl, (DownloadInfo) msg.obj);
                    break;
            }
        }
    };


    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // The collect info comes from the host activity's intent, and the token from stored
        // preferences; both are reused by every request.
        selectCollectInfo = (SelectCollectInfo) getActivity().getIntent().getParcelableExtra("collect_info");
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        dataList = new ArrayList<>();
        dataP = new ArrayList<>();
    }

    @Override
    protected void initNet() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_word;
    }

    @Override
    protected void initView() {
        // The loading dialog is shown by getWordData and deletePic and dismissed in their
        // callbacks.
        dialog = new LoadingDialog(getContext());
        install_rb.setOnClickListener(this);
        maintain_rb.setOnClickListener(this);
        completion_rb.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        download_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        //默认不可见
        ll.setVisibility(View.GONE);
        // Checks the current flow's button and tells the host, as the view may be rebuilt on a
        // later flow.
        install_rb.setChecked(flow == 0);
        maintain_rb.setChecked(flow == 1);
        completion_rb.setChecked(flow == 2);
        if (listener != null) {
            listener.hasWordData(flow);
        }
        // flow keeps its value while this fragment instance lives, so a rebuilt view reloads the
        // last chosen stage instead of the install stage.
        switch (flow) {
            case 0:
                handler.sendEmptyMessage(QueryInstallData);
                break;
            case 1:
                handler.sendEmptyMessage(QueryRepairData);
                break;
            case 2:
                handler.sendEmptyMessage(QueryCompletionData);
                break;
        }
    }

    //设置控件数据
    private void addView(String title, final List<WordInfo.DataBeanX.DataBean> dataP) {
        if (add_photo_ll != null) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setOrientation(LinearLayout.VERTICAL);
            add_photo_ll.addView(ll);
            //标题
            TextView tv_title = new TextView(getContext());
            tv_title.setText(title);
            RecyclerView rv = new RecyclerView(getContext());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            FileAdapter fileAdapter = new FileAdapter();
            fileAdapter.setOnClickListener(new FileAdapter.OnClickListener() {
                @Override
                public void onClickListener(int position) {
                }
            });
            fileAdapter.setOnClickCheckListener(new FileAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheckListener(int position) {
                    //点击checkBox选中或取消选中
                    DownloadInfo downloadInfo = new DownloadInfo();
                    // Example: tapping position 0 whose entry has ID 42 adds "42" and a new
                    // name/url pair; a second tap removes "42" and removes from urlList an equal
                    // DownloadInfo, which depends on how DownloadInfo defines equality.
                    downloadInfo.setName(dataP.get(position).getName());
                    downloadInfo.setUrl(dataP.get(position).getUrl());
                    if (idList.contains("" + dataP.get(position).getID())) {
                        LogUtils.debug("XJL", "" + dataP.get(position).getID());
                        idList.remove("" + dataP.get(position).getID());
                        urlList.remove(downloadInfo);
                    } else {
                        idList.add("" + dataP.get(position).getID());
                        urlList.add(downloadInfo);
                    }
                }
            });
            //选中全选，可点击CheckBox
            fileAdapter.isShowCheckBox(isShowCheckBox);
            //设置基本数据
            fileAdapter.setDatas(getContext(), dataP);
            rv.setAdapter(fileAdapter);
            ll.addView(tv_title);
            ll.addView(rv);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.install_rb:
                // Each stage button tells the host first, then posts the query; the query clears
                // any selection made in the previous stage.
                if (listener != null) {
                    listener.hasWordData(0);
                }
                flow = 0;
                handler.sendEmptyMessage(QueryInstallData);
                break;
            case R.id.maintain_rb:
                if (listener != null) {
                    listener.hasWordData(1);
                }
                flow = 1;
                handler.sendEmptyMessage(QueryRepairData);
                break;
            case R.id.completion_rb:
                if (listener != null) {
                    listener.hasWordData(2);
                }
                flow = 2;
                handler.sendEmptyMessage(QueryCompletionData);
                break;
            case R.id.choose_tv:
                //选择--取消
                if (!TextUtils.isEmpty(selectCollectInfo.getTypeID() + "")) {
                    isShowCheckBox = !isShowCheckBox;
                    ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                    getWordData(selectCollectInfo.getTypeID(), selectCollectInfo.getBelongID(), step);
                }
                break;
            case R.id.delete_tv:
                ToastUtils.showToast("删除");
                // Example: idList ["5", "9"] builds "5,9," and the last comma is cut, giving
                // "5,9". idList is cleared at once; urlList is cleared when the refresh after a
                // successful delete rebuilds the sections.
                sb = new StringBuffer();
                if (idList.size() > 0) {
                    for (int i = 0; i < idList.size(); i++) {
                        sb.append(idList.get(i)).append(",");
                    }
                    LogUtils.debug("XJL", "idqqs：" + sb.toString());
                    deletePic(sb.substring(0, sb.length() - 1));
                    idList.clear();
                }
                break;
            case R.id.cancel_tv:
                //退出界面
                getActivity().finish();
                break;
            case R.id.download_tv:
                //下载选中的文件（只能选一个）
                if (idList.size() == 1) {
                    Message msg = new Message();
                    msg.obj = urlList.get(0);
                    msg.what = DownLoad;
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.showToast("请只选择一个");
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, removes all sections and the selection, then GETs the list with
     * TypeID, BelongID, Step1 and the token. Both callbacks stop the swipe spinner and dismiss the
     * dialog before anything else.
     */
    private void getWordData(String typeID, String beLongID, String step) {
        if (dialog != null) {
            dialog.show();
        }
        if (add_photo_ll != null) {
            add_photo_ll.removeAllViews();
        }
        // The rebuilt sections start unchecked, so the old selection goes too.
        idList.clear();
        urlList.clear();
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/install_file/list";
        Map<String, String> map = new HashMap<>();
        map.put("TypeID", typeID);
        map.put("BelongID", beLongID);
        //1、2、3分别是安装,维护,竣工文件
        map.put("Step1", step);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "getWordData：" + result);
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                Gson gson = new Gson();
                // getData() is read without a null check whenever ret is 1.
                WordInfo wordInfo = gson.fromJson(result, new TypeToken<WordInfo>() {
                }.getType());
                // When ret is not 1, nothing is drawn.
                if (wordInfo.getRet() == 1) {
                    //请求成功
                    dataList = wordInfo.getData().getDayF();
                    dataP = wordInfo.getData().getData();
                    // If either list is missing, nothing is drawn.
                    if (dataList == null || dataP == null) {
                        return;
                    }
                    // The blank image depends only on the heading list being empty, not on whether
                    // any entries came back.
                    if (dataList.size() == 0) {
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.GONE);
                        }
                    }
                    // Entries are grouped by substring match of each heading in createTime.
                    // Example: headings ["A", "B"], entries with createTime "xAy" and "z": section
                    // A gets the first entry, section B is shown empty, and the second entry
                    // appears in no section.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataSameP = new ArrayList<>();
                        for (int j = 0; j < dataP.size(); j++) {
                            if (dataP.get(j).getCreateTime().contains(dataList.get(i))) {
                                dataSameP.add(dataP.get(j));
                            }
                        }
                        addView(dataList.get(i), dataSameP);
                    }
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, url, token, map);

    }

    //删除文件
    private void deletePic(String ids) {
        // Picks the delete endpoint by flow: 0 and 1 each have their own, any other value uses the
        // completion endpoint. On ret 1 it calls onRefresh to reload the current stage; a JSON
        // error is only printed, and the dialog is still dismissed after the try.
        if (dialog != null) {
            dialog.show();
        }
        LogUtils.debug("XJL", "ids：" + ids + "  删除");
        String url;
        if (flow == 0) {
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityFile/status/del/";
        } else if (flow == 1) {
            url = ConfigManager.getInstance().getFzServer() + "/device/File/status/del/";
        } else {
            LogUtils.debug("XJL", "ids：" + ids + "  jungong");
            url = ConfigManager.getInstance().getFzServer() + "/device/Completion/File/del/";
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "getAllData：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("删除成功");
                        onRefresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, url, token, map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The host reference is dropped here and set again by onAttach.
        listener = null;
    }

    @Override
    public void onRefresh() {
        // Same stage dispatch as initView; also called after a successful delete.
        switch (flow) {
            case 0:
                handler.sendEmptyMessage(QueryInstallData);
                break;
            case 1:
                handler.sendEmptyMessage(QueryRepairData);
                break;
            case 2:
                handler.sendEmptyMessage(QueryCompletionData);
                break;
        }
    }

    /**
     * Receives the stage index 0, 1 or 2 when the view is built and whenever a stage button is
     * clicked.
     */
    public interface HasWordDataListener {
        void hasWordData(int i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement HasWordDataListener throws, so this fragment
        // can only live in such an activity.
        if (context instanceof HasWordDataListener) {
            listener = (HasWordDataListener) context;
        } else {
            throw new IllegalArgumentException("活动必须继承List<PumpInfo> datas");
        }
    }

    //初始化progressdialog
    private void initProgress() {
        // A new dialog is created per download; it cannot be cancelled, and setMax(100) means the
        // value passed to onDownloading is shown out of 100.
        progressDialog = new ProgressDialog(getActivity());
        // 设置进度条风格，风格为长形
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // 设置点击进度对话框外的区域对话框不消失
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在下载");
        // 设置ProgressDialog 提示信息
        progressDialog.setMessage("请稍后...");
        progressDialog.setMax(100);
        progressDialog.show();
    }

    /**
     * Shows the progress dialog on the calling thread first, then runs the download on a new
     * thread. The file is saved as the entry's name under "galdano" in external storage.
     */
    private void downFile(String url, final DownloadInfo downloadInfo) {
        initProgress();
        // The server endpoint is fixed and the file's url is sent as "Url"; the file is saved as
        // downloadInfo's name in the "galdano" folder.
        Map params = new HashMap<>();
        params.put("Url", downloadInfo.getUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttp.instance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/galdano", downloadInfo.getName(), params, token, new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LogUtils.debug("XJL", "下载完成");
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // This callback and the two around it dismiss or update the same
                        // progressDialog field, which the next download replaces.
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
}
