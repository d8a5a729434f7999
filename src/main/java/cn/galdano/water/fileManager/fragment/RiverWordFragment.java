/*
 * Lists the files stored for one river, grouped by day, and lets the user select, delete or
 * download them. getAllData fetches the list and builds one section per day through addView, each
 * with its own RiverWordAdapter. Checking an item in any section toggles its ID in idList and its
 * name and URL in urlList, which the delete and download paths then read. The handler joins these
 * steps: QueryData starts the first load, and DownLoad starts downFile, which streams the file on
 * a worker thread behind a progress dialog. riverId and token are read from shared preferences in
 * initData, and the token goes with delete and download requests.
 */
package cn.galdano.water.fileManager.fragment;

import android.app.ProgressDialog;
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
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.RiverWordAdapter;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.PicVideoInfo;
import cn.galdano.water.fileManager.entity.RiverWordInfo;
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

public class RiverWordFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    TextView delete_tv;
    TextView cancel_tv;

    LinearLayout add_photo_ll;
    TextView download_tv;
    SwipeRefreshLayout refresh;
    ImageView blank_iv;
    LinearLayout ll;
    TextView choose_tv;
    private LoadingDialog dialog;
    private String riverId;
    private String token;
    private List<String> dataList;//日期
    private List<RiverWordInfo.DataBeanX.DataBean> dataP;//文件信息总
    private List<RiverWordInfo.DataBeanX.DataBean> dataSameP;//相同日期的文件信息
    private List<PicVideoInfo.DataBean.DataPBean> infos;
    private StringBuffer sb;
    /**
     * Message codes for the handler. QueryData triggers the first load; DownLoad, declared further
     * down, carries the chosen DownloadInfo in msg.obj.
     */
    private final int QueryData = 1111;
    /**
     * idList and urlList are kept in step by the check listener in addView, since each toggle adds
     * to or removes from both. With one item selected, urlList entry 0 therefore belongs to that
     * single ID.
     */
    private List<String> idList = new ArrayList<>();//存储down_id
    private List<DownloadInfo> urlList = new ArrayList<>();//存储下载信息


    @Override
    public int getContentViewId() {
        return R.layout.fragment_river_word;
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(getContext());
        delete_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        download_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        // The first load is posted rather than called directly, so it runs on a later turn of the
        // handler's looper. It is skipped there if riverId is empty.
        handler.sendEmptyMessage(QueryData);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // riverId and token are read only here. Later changes to the stored values are not seen
        // until initData runs again.
        riverId = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId");
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        dialog = new LoadingDialog(getContext());
        dataList = new ArrayList<>();
        dataP = new ArrayList<>();
    }

    @Override
    protected void initNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_tv://删除
                ToastUtils.showToast("删除");
                // Joins the selected IDs into one comma-separated string and strips the trailing
                // comma: IDs 12 and 15 give "12,15," and then "12,15". With nothing selected no
                // request is sent, though the toast still shows.
                sb = new StringBuffer();
                if (idList.size() > 0) {
                    for (int i = 0; i < idList.size(); i++) {
                        sb.append(idList.get(i)).append(",");
                    }
                    deletePic(sb.substring(0, sb.length() - 1));
                    // The selection is cleared right after the request is sent, before its answer
                    // arrives. A successful delete then reloads the list, which rebuilds every
                    // section.
                    idList.clear();
                    urlList.clear();
                }

                break;

            case R.id.cancel_tv://取消
                getActivity().finish();
                break;

            case R.id.download_tv://下载
                // Download handles exactly one file; with none or several selected only the toast
                // shows. The entry is handed to the handler, which builds the endpoint URL and
                // calls downFile.
                if (idList.size() == 1) {
                    Message message = new Message();
                    message.obj = urlList.get(0);
                    message.what = DownLoad;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showToast("请只选择一个");
                }
                break;
            case R.id.choose_tv://选择
                // Prefixing "" turns a null riverId into the text null, so only an empty string
                // skips the toggle.
                if (TextUtils.isEmpty("" + riverId)) {
                } else {
                    // Toggling selection mode shows or hides the action bar ll and reloads all
                    // data. The reload is needed because each adapter takes the check-box flag
                    // only when addView creates it, and it also clears any selection.
                    isShowCheckBox = !isShowCheckBox;
                    if (isShowCheckBox == true) {
                        ll.setVisibility(View.VISIBLE);
                    } else {
                        ll.setVisibility(View.GONE);
                    }
                    getAllData(riverId);
                }
                break;
        }
    }

    /**
     * Read by addView for each new adapter, and flipped only by the choose button.
     */
    private boolean isShowCheckBox;

    /**
     * 根据时间是否相等添加布局
     *
     * @param time
     * @param list
     */
    private void addView(String time, final List<RiverWordInfo.DataBeanX.DataBean> list) {
        // Builds one day section: a vertical container holding the day label and a RecyclerView of
        // that day's files. The null check covers callbacks that arrive after unbind has cleared
        // the bound views.
        if (add_photo_ll != null) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setOrientation(LinearLayout.VERTICAL);
            add_photo_ll.addView(ll);
            TextView tv_date = new TextView(getContext());
            tv_date.setText(time);
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            final RiverWordAdapter adapter = new RiverWordAdapter();
            adapter.setOnClickListener(new RiverWordAdapter.OnClickListener() {
                @Override
                public void onClickListener(int position) {
                }
            });
            adapter.setOnClickCheckListener(new RiverWordAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheckListener(int position) {
                    // position indexes this section's own list, not the full data. The ID, stored
                    // as a string, decides whether the item is selected. urlList.remove matches by
                    // DownloadInfo.equals against this freshly built object.
                    DownloadInfo infoss = new DownloadInfo();
                    infoss.setName(list.get(position).getName());
                    infoss.setUrl(list.get(position).getUrl());
                    if (idList.contains("" + list.get(position).getID())) {//已包含该ID说明已选中，再次点击则取消选中
                        idList.remove("" + list.get(position).getID());
                        urlList.remove(infoss);
                    } else {
                        idList.add("" + list.get(position).getID());
                        urlList.add(infoss);
                    }
                }
            });
            adapter.isShowCheckBox(isShowCheckBox);
            adapter.setDatas(getContext(), list);
            recyclerView.setAdapter(adapter);
            ll.addView(tv_date);
            ll.addView(recyclerView);
        }
    }

    /**
     * 获取所有时间
     *
     * @param riverId
     */

    private void getAllData(String riverId) {
        // Everything shown and selected is reset before the request, so the sections rebuilt in
        // success never mix with old ones and no stale IDs survive.
        dialog.show();
        dataList.clear();
        dataP.clear();
        idList.clear();
        urlList.clear();
        if (add_photo_ll != null) {
            add_photo_ll.removeAllViews();
        }

        LogUtils.debug("XJL", "getAllData：12");
        // The list request sends only RiverID, with no token, unlike the delete and download
        // requests.
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/river_file/list";
        Map<String, String> params = new HashMap<>();
        params.put("RiverID", riverId);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "getAllData：" + result);
                RiverWordInfo dataInfo = new Gson().fromJson(result, new TypeToken<RiverWordInfo>() {
                }.getType());
                // Only a ret of 1 replaces the data and rebuilds the sections. The refresh
                // indicator and the dialog are stopped on any answer.
                if (dataInfo.getRet() == 1) {
                    dataList = dataInfo.getData().getDayR();
                    dataP = dataInfo.getData().getData();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // A missing day list counts as empty, and an empty one shows the blank image.
                    if (dataList != null && dataList.size() == 0) {
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.GONE);
                        }
                    }
                    // Groups files by day: for each day string, every file whose creation time
                    // contains that string goes into a fresh list for that day's section. Matching
                    // is by substring, so a file whose time holds none of the day strings is not
                    // shown, and the work grows as days times files.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataSameP = new ArrayList<>();
                        for (int k = 0; k < dataP.size(); k++) {
                            if (dataP.get(k).getCreateTime().contains(dataList.get(i))) {
                                dataSameP.add(dataP.get(k));
                            }
                        }
                        addView(dataList.get(i), dataSameP);
                    }
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }
        }, url, params);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads everything and drops any current selection.
        getAllData(riverId);
    }

    private ProgressDialog progressDialog;

    /**
     * 删除
     */
    private void deletePic(String down_id) {
        dialog.show();
        LogUtils.debug("XJL", "ids：" + down_id + "  删除");
        String url = ConfigManager.getInstance().getFzServer() + "/device/RiverFile/status/del/";

        Map<String, String> params = new HashMap<>();
        // All chosen IDs go in one id parameter, comma-separated, together with the token.
        params.put("id", down_id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                LogUtils.debug("XJL", "getAllData：" + result);
                // The dialog closes before parsing, so a body that is not JSON only prints a stack
                // trace and leaves the list as it was.
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a ret of 1 shows the toast and reloads the list; any other ret shows
                    // nothing.
                    if (jsonObject.getInt("ret") == 1) {
                        ToastUtils.showToast("删除成功");
                        getAllData(riverId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
                dialog.dismiss();
            }
        }, url, token, params);
    }

    /**
     * A non-cancelable horizontal dialog on a 0 to 100 scale. onDownloading passes its progress
     * value straight to it, so that value is read as a percentage.
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍后...");
        progressDialog.setMax(100);
        progressDialog.show();
    }

    /**
     * Downloads one file on a new thread. The file's own URL goes as the Url parameter to the
     * download endpoint, and the result is saved under the external storage root using only the
     * last path segment of the stored name.
     */
    private void downFile(final String url, final DownloadInfo info) {
        initProgress();
        final Map<String, String> params = new HashMap<>();
        params.put("Url", info.getUrl());
        final String fileName = baseName(info.getName());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The callbacks dismiss the dialog on both success and failure. On failure the
                // message is only logged and nothing is shown to the user.
                OkHttp.instance().download(url, Environment.getExternalStorageDirectory().getAbsolutePath(), fileName, params, token, new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LogUtils.debug("XJL", "下载完成");
                    }

                    @Override
                    public void onDownloading(int progress) {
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
     * Keeps the part after the last / or \, so "docs/a.doc" gives "a.doc" and "x\y.txt" gives
     * "y.txt". With neither separator present, lastIndexOf gives -1 and the +1 keeps the whole
     * name. A null name returns null, and "." or ".." become empty so they cannot point at a
     * directory.
     */
    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    private final int DownLoad = 6666;
    /**
     * Created with the fragment, this handler runs on that thread's looper. Both message kinds
     * touch views or dialogs, so they must be handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QueryData:
                    if (!TextUtils.isEmpty(riverId)) {
                        ll.setVisibility(View.GONE);
                        getAllData(riverId);
                    }
                    break;
                case DownLoad:
                    // The endpoint is fixed here; the file to fetch is chosen by the Url parameter
                    // that downFile adds.
                    String url = ConfigManager.getInstance().getFzServer() + "/device/file/download/";
                    DownloadInfo info = (DownloadInfo) msg.obj;
                    downFile(url, info);
                    break;
            }
        }
    };

}
