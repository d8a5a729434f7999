/*
 * Shows the videos of one collect record, grouped by day, under three tabs: install, repair and
 * completion. A tab click, a swipe refresh or initView posts a message to the handler. The handler
 * sets step and calls getAllVideo, which clears the shared lists and the container, fetches the
 * videos and calls addView once per day to build a header and a list. Checkbox taps collect ids in
 * idList; delete joins them and posts them to an endpoint chosen by flow, then reloads through
 * onRefresh. The host must implement HasVideoDataListener, and initData must create dataList and
 * dataP before the first query clears them.
 */
package cn.galdano.water.fileManager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.galdano.water.fileManager.adapter.InstallRepairVideoAdapter;
import cn.galdano.water.fileManager.entity.InstallRepairVideoInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.ijkPlayer.VideoDetailActivity;
import cn.galdano.water.ijkPlayer.VideoInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.choose_tv)
    TextView choose_tv;
    /**
     * Message codes for the handler. Each one maps to a step value ("1", "2" or "3") that is sent
     * to the server.
     */
    private final int QueryInstallData = 1111;
    private final int QueryRepairData = 2222;
    private final int QueryCompletionData = 3333;
    /**
     * Day strings from the response; addView makes one section for each entry.
     */
    private List<String> dataList;
    /**
     * All videos in the last response. They are split into per-day lists by matching each entry's
     * creation time against dataList.
     */
    private List<InstallRepairVideoInfo.DataBeanX.DataBean> dataP;
    private List<InstallRepairVideoInfo.DataBeanX.DataBean> dataSameP;
    /**
     * Ids of the checked videos, held as strings. A checkbox tap toggles an id in or out; the list
     * is emptied on every reload and right after a delete request is sent.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Current tab: 0 install, 1 repair, 2 completion. It picks the message to send on refresh and
     * the delete endpoint.
     */
    private int flow = 0;
    /**
     * Checkbox mode, toggled by choose_tv. Each adapter reads it only when it is built, so the
     * mode shows only after a reload.
     */
    private boolean isShowCheckBox;
    private String token = "";
    private StringBuffer sb;
    private String step = "1";//1：安装  2：维修  3：完工
    private SelectCollectInfo selectCollectInfo;
    private HasVideoDataListener listener;
    private LoadingDialog dialog;
    /**
     * The three cases differ only in step. Each one does nothing when selectCollectInfo is null,
     * which happens when the intent has no "collect_info" extra.
     */
    private android.os.Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QueryInstallData:
                    step = "1";
                    if (selectCollectInfo != null) {
                        getAllVideo(selectCollectInfo.getRiverID(), selectCollectInfo.getTypeID(), selectCollectInfo.getBelongID(), step);
                    }
                    break;
                case QueryRepairData:
                    step = "2";
                    if (selectCollectInfo != null) {
                        getAllVideo(selectCollectInfo.getRiverID(), selectCollectInfo.getTypeID(), selectCollectInfo.getBelongID(), step);
                    }
                    break;
                case QueryCompletionData:
                    step = "3";
                    if (selectCollectInfo != null) {
                        getAllVideo(selectCollectInfo.getRiverID(), selectCollectInfo.getTypeID(), selectCollectInfo.getBelongID(), step);
                    }
                    break;
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initNet() {
    }

    @Override
    protected void initView() {
        // getAllVideo and deletePic show and dismiss this dialog only when it is non-null.
        dialog = new LoadingDialog(getContext());
        install_rb.setOnClickListener(this);
        maintain_rb.setOnClickListener(this);
        completion_rb.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        choose_tv.setOnClickListener(this);
        // Checks the current tab, install by default, and tells the listener to match, as the
        // view may be rebuilt on a later tab.
        install_rb.setChecked(flow == 0);
        maintain_rb.setChecked(flow == 1);
        completion_rb.setChecked(flow == 2);
        // ll starts hidden; choose_tv shows or hides it together with checkbox mode.
        ll.setVisibility(View.GONE);
        if (listener != null) {
            listener.hasVideoData(flow);
        }
        // sendEmptyMessage queues the message, so the query for the current tab runs after this
        // method returns, not inside it.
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

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // Only deletePic sends this token; the list query goes out without it.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        selectCollectInfo = getActivity().getIntent().getParcelableExtra("collect_info");
        dataList = new ArrayList<>();
        dataP = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        // A tab click notifies the listener, updates flow, then queues the query for that tab.
        switch (v.getId()) {
            case R.id.install_rb:
                if (listener != null) {
                    listener.hasVideoData(0);
                }
                flow = 0;
                handler.sendEmptyMessage(QueryInstallData);
                break;
            case R.id.maintain_rb:
                if (listener != null) {
                    listener.hasVideoData(1);
                }
                flow = 1;
                handler.sendEmptyMessage(QueryRepairData);
                break;
            case R.id.completion_rb:
                if (listener != null) {
                    listener.hasVideoData(2);
                }
                flow = 2;
                handler.sendEmptyMessage(QueryCompletionData);
                break;
            // Joins the ids and drops the trailing comma, so ["5","9"] becomes "5,9," and then
            // "5,9". With an empty idList only the toast appears. idList is cleared as soon as the
            // request is sent, before the reply arrives.
            case R.id.delete_tv:
                ToastUtils.showToast("删除");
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
                getActivity().finish();
                break;
            // Works only when a riverID is present. It flips checkbox mode and reloads, so the new
            // adapters show or hide their boxes; the reload also clears idList.
            case R.id.choose_tv:
                if (selectCollectInfo != null && !TextUtils.isEmpty(selectCollectInfo.getRiverID())) {
                    isShowCheckBox = !isShowCheckBox;
                    ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                    getAllVideo(selectCollectInfo.getRiverID(), selectCollectInfo.getTypeID(),
                            selectCollectInfo.getBelongID(), step);
                }
                break;
        }
    }

    /**
     * Appends one vertical block to add_photo_ll: the day text followed by a RecyclerView with its
     * own adapter over datas. It does nothing once the bound views have been cleared.
     */
    private void addView(final String date, final List<InstallRepairVideoInfo.DataBeanX.DataBean> datas) {
        if (add_photo_ll != null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            add_photo_ll.addView(linearLayout);
            TextView textView = new TextView(getContext());
            textView.setText(date);
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            InstallRepairVideoAdapter adapter = new InstallRepairVideoAdapter();
            adapter.setOnClickListener(new InstallRepairVideoAdapter.OnClickListener() {
                @Override
                public void onClickListener(int position) {
                    ToastUtils.showToast(date + "    " + position);
                    // Only the creation time, remark and url of the tapped item go into the
                    // VideoInfo; the other string arguments are empty. It reaches
                    // VideoDetailActivity as "video_info" inside the "bundle" extra.
                    VideoInfo videoInfo = new VideoInfo(1000, datas.get(position).getCreateTime(),
                            "", "", "", "", datas.get(position).getRemark(),
                            "", "", "", "", "",
                            "", "", datas.get(position).getUrl(), "",
                            false);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("video_info", videoInfo);
                    Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            });
            adapter.setOnClickCheckListener(new InstallRepairVideoAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheckListener(int position) {
                    // Ids are compared as strings, so the first tap on an item adds its id and a
                    // second tap removes it.
                    if (idList.contains("" + datas.get(position).getID())) {
                        LogUtils.debug("XJL", "" + datas.get(position).getID());
                        idList.remove("" + datas.get(position).getID());
                    } else {
                        idList.add("" + datas.get(position).getID());
                    }
                    LogUtils.debug("XJL", "在地上打size:" + idList.size());
                }
            });
            adapter.isShowCheckBox(isShowCheckBox);
            adapter.setDatas(getContext(), datas);
            recyclerView.setAdapter(adapter);
            linearLayout.addView(textView);
            linearLayout.addView(recyclerView);
        }
    }

    /**
     * Clears the lists and removes all day sections before the request. Old rows therefore
     * disappear even if the request then fails.
     */
    private void getAllVideo(String riverID, String typeID, String belongID, String step) {
        if (dialog != null) {
            dialog.show();
        }
        dataList.clear();
        dataP.clear();
        idList.clear();
        if (add_photo_ll != null) {
            add_photo_ll.removeAllViews();
        }
        LogUtils.debug("XJL", "getAllData：12");
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/Repair_Install/video";
        Map<String, String> getMap = new HashMap<>();
        getMap.put("RiverID", riverID);
        getMap.put("TypeID", typeID);
        getMap.put("BelongID", belongID);
        // The step value goes to the server under the parameter name "Step1".
        getMap.put("Step1", step);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "getAllVideo：" + data);
                InstallRepairVideoInfo videoInfo = new Gson().fromJson(data, new TypeToken<InstallRepairVideoInfo>() {
                }.getType());
                // Only ret == 1 with both lists present redraws the list.
                if (videoInfo.getRet() == 1) {
                    dataList = videoInfo.getData().getDayPic();
                    dataP = videoInfo.getData().getData();
                    if (dataList != null && dataP != null) {
                        if (dataList.size() == 0) {
                            if (blank_iv != null) {
                                blank_iv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (blank_iv != null) {
                                blank_iv.setVisibility(View.GONE);
                            }
                        }
                        // An item goes under a day when its creation time contains that day
                        // string. An item whose time contains two day strings shows up in both
                        // sections, and one matching none is not shown. dataSameP is replaced on
                        // each pass, so every adapter keeps its own list.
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
                // The spinner and dialog are stopped on success whatever ret was, and again in
                // failure below.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, url, getMap);
    }

    /**
     * Flow 1 (repair) posts to one endpoint. Flows 0 and 2 both use the other, and the token is
     * sent with the request.
     */
    private void deletePic(String ids) {
        if (dialog != null) {
            dialog.show();
        }
        LogUtils.debug("XJL", "ids：" + ids + "    flow" + flow);
        String url;
        if (flow == 1) {
            LogUtils.debug("XJL", "维修");
            url = ConfigManager.getInstance().getFzServer() + "/device/Video/status/del/";
        } else {
            LogUtils.debug("XJL", "安装");
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityVideo/status/del/";
        }
        Map<String, String> getMap = new HashMap<>();
        getMap.put("id", ids);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                LogUtils.debug("XJL", "getAllData：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only ret 1 reloads the current tab through onRefresh. Any other ret leaves
                    // the list as it was, a JSON error is only printed, and the dialog is
                    // dismissed in every case.
                    if (jsonObject.getInt("ret") == 1) {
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
            public void failure(String msg) {
                ToastUtils.showToast(msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, url, token, getMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the host reference; onAttach sets it again when the fragment is attached.
        listener = null;
    }

    @Override
    public void onRefresh() {
        // Runs for a swipe refresh and after a successful delete. It reloads whichever tab flow
        // points to.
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
     * 是否有视频数据
     */
    public interface HasVideoDataListener {
        /**
         * Receives the tab index 0, 1 or 2, on each tab click and when the view is built.
         */
        void hasVideoData(int flow);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to implement HasVideoDataListener; any other host throws
        // IllegalArgumentException on attach.
        if (context instanceof HasVideoDataListener) {
            listener = (HasVideoDataListener) context;
        } else {
            throw new IllegalArgumentException("活动必须继承List<PumpInfo> datas");
        }
    }

}
