/*
 * Shows the photos of one record for one of three flows, grouped by day, and deletes the photos
 * the user selects. Flow button clicks, initView and swipe refresh each post a query message to
 * the handler. The handler sets step and type for the flow and calls getAllData with the IDs read
 * from the launching intent. getAllData clears the container, fetches the photo list, groups the
 * items under each day string that appears in their create time, and builds one title and
 * three-column grid per day through addView. Checked IDs collect in idList, which the delete
 * button joins and sends to the flow's delete endpoint before reloading.
 */
package cn.galdano.water.fileManager.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import cn.galdano.water.fileManager.activity.EditFileActivity;
import cn.galdano.water.fileManager.adapter.InstallAdapter;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.InstallRepairInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fz.mvp.base.BaseFragment;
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

public class PhotoFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.add_photo_ll)
    LinearLayout add_photo_ll;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.maintain_rb)
    RadioButton maintain_rb;
    @BindView(R.id.completion_rb)
    RadioButton completion_rb;
    @BindView(R.id.install_rb)
    RadioButton install_rb;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.choose_tv)
    TextView choose_tv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.blank_iv)
    ImageView blank_iv;

    /**
     * Toggled by choose_tv. Each grid built afterwards by addView gets this flag, so a toggle
     * takes effect only once getAllData has rebuilt the grids.
     */
    private boolean isShowCheckBox;
    /**
     * Day strings from the last successful response, which set the order of the day blocks.
     */
    private List<String> dataList;
    private List<InstallRepairInfo.DataBeanX.DataBean> dataP;
    /**
     * Made new for each day inside getAllData, so every grid's click listeners keep a reference to
     * their own day's items.
     */
    private List<InstallRepairInfo.DataBeanX.DataBean> dataSameP;
    private SelectCollectInfo selectCollectInfo;
    private LoadingDialog dialog;
    /**
     * Message codes for the handler. They only need to be distinct from each other.
     */
    private final int QueryInstallData=1111;
    private final int QueryRepairData=2222;
    private final int QueryCompletionData=3333;
    /**
     * Selected photo IDs as strings. Checkbox taps add or remove entries, and the list is cleared
     * by every getAllData and after each delete request is sent.
     */
    private List<String> idList = new ArrayList<>();
    private StringBuffer sb;
    private HasPhotoDataListener listener;
    /*
    * 流程选择 0 ：安装 1：修养 2：竣工
    * */
    private int flow = 0;
    /*
    * 查询步骤
    * */
    private String step = "1";
    /**
     * Holds 1, 2 or 3 for flow 0, 1 or 2. It is passed to the adapter through addView and is not
     * sent to the server, while step carries the same number as a string.
     */
    private int type = 1;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onClick(View view) {
        // Each flow button notifies the host, stores the flow and posts the matching query. The
        // handler sets step and type when it handles the message.
        switch (view.getId()) {
            case R.id.install_rb:
                if (listener != null) {
                    listener.hasPhotoData(0);
                }
                flow = 0;
                handler.sendEmptyMessage(QueryInstallData);
                break;

            case R.id.maintain_rb:
                if (listener != null) {
                    listener.hasPhotoData(1);
                }
                flow = 1;
                handler.sendEmptyMessage(QueryRepairData);
                break;

            case R.id.completion_rb:
                if (listener != null) {
                    listener.hasPhotoData(2);
                }
                flow = 2;
                handler.sendEmptyMessage(QueryCompletionData);
                break;

            case R.id.delete_tv:
                ToastUtils.showToast("删除");
                // Joins the selected IDs with commas. For example, idList ["12","7"] gives
                // "12,7,", and the substring drops the trailing comma to send "12,7". Nothing is
                // sent when idList is empty.
                sb = new StringBuffer();
                if (idList.size() > 0) {
                    for (int i=0 ; i<idList.size() ;i++){
                        sb.append(idList.get(i).toString()).append(",");
                    }
                    LogUtils.debug("XJL","idqqs："+sb.toString());
                    deletePic(sb.substring(0,sb.length()-1).toString());
                    // Cleared as soon as the request is sent, whether or not the delete later
                    // succeeds.
                    idList.clear();
                }
                break;
            case R.id.choose_tv:
                // Select mode needs collect info with a non-empty river ID, otherwise the click is
                // ignored.
                if(selectCollectInfo == null || TextUtils.isEmpty(selectCollectInfo.getRiverID()))
                    return;
                // Flips select mode, shows or hides the ll bar, and refetches so the grids are
                // rebuilt with the new checkbox flag. Because getAllData clears idList, toggling
                // drops any current selection.
                isShowCheckBox = !isShowCheckBox;
                ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                getAllData(selectCollectInfo.getRiverID(),selectCollectInfo.getTypeID(),selectCollectInfo.getBelongID(),step,type);
                break;
            case R.id.cancel_tv:
                // Cancel closes the host activity rather than just leaving select mode.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // Created here. getAllData and deletePic check it for null before showing it.
        dialog = new LoadingDialog(getContext());
        install_rb.setOnClickListener(this);
        maintain_rb.setOnClickListener(this);
        completion_rb.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        // Checks the current flow's button and tells the host before the first query is posted.
        install_rb.setChecked(flow == 0);
        maintain_rb.setChecked(flow == 1);
        completion_rb.setChecked(flow == 2);
        // Hidden to match isShowCheckBox, which starts as false.
        ll.setVisibility(View.GONE);
        if(listener != null){
            listener.hasPhotoData(flow);
        }
        // Posts the query for the current flow. The message is handled later on the handler's
        // looper, not inside initView.
        switch (flow){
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
    protected void initNet() {

    }

    @Override
    protected void initData() {
        // The "collect_info" parcelable from the activity's intent. When it is null, every handler
        // case skips its query and choose_tv does nothing.
        selectCollectInfo = getActivity().getIntent().getParcelableExtra("collect_info");
        dataList = new ArrayList<>();
        dataP = new ArrayList<>();
    }


    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment. The cases map install to step "1" and type 1, repair to "2" and 2, and completion
     * to "3" and 3. The values are kept in fields so that choose_tv can repeat the same query.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case QueryInstallData:
                    step = "1";
                    type = 1;
                    if(selectCollectInfo != null)
                    getAllData(selectCollectInfo.getRiverID(),selectCollectInfo.getTypeID(),selectCollectInfo.getBelongID(),step,type);
                    break;
                case QueryRepairData:
                    step = "2";
                    type = 2;
                    if(selectCollectInfo != null)
                    getAllData(selectCollectInfo.getRiverID(),selectCollectInfo.getTypeID(),selectCollectInfo.getBelongID(),step,type);
                    break;
                case QueryCompletionData:
                    step = "3";
                    type = 3;
                    if(selectCollectInfo != null)
                    getAllData(selectCollectInfo.getRiverID(),selectCollectInfo.getTypeID(),selectCollectInfo.getBelongID(),step,type);
                    break;
            }
        }
    };

    /*
     * 按日期添加标题和图片列表
     * */
    private void addView(final String date, final List<InstallRepairInfo.DataBeanX.DataBean> datas, final int type) {
        // Does nothing once add_photo_ll is null, which is the state after the view binding is
        // unbound.
        if (add_photo_ll != null) {
            // One vertical block per day, appended in call order so that the days appear in
            // dataList order.
            final LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            add_photo_ll.addView(linearLayout);

            TextView title = new TextView(getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Layout margins are in pixels, so this inset is 15 px whatever the screen density.
            params2.leftMargin = 15;
            title.setText(date);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setLayoutParams(params2);

            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            final InstallAdapter installAdapter = new InstallAdapter();
            // A tap opens EditFileActivity with the photo's URL and remark packed into a
            // DownloadInfo under "intent_pic".
            installAdapter.setOnClickListener(new InstallAdapter.OnClickListener() {
                @Override
                public void onClickListener(int postion) {
                    Intent intent = new Intent(getContext(), EditFileActivity.class);
                    DownloadInfo fileInfo = new DownloadInfo();
                    fileInfo.setUrl(datas.get(postion).getUrl());
                    fileInfo.setMark(datas.get(postion).getRemark());
                    intent.putExtra("intent_pic", fileInfo);
                    startActivity(intent);
                }
            });

            installAdapter.setOnClickCheckListener(new InstallAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheckListener(int postion) {
                    // Toggles the ID's string form. For ID 42, the first tap adds "42" and a
                    // second tap removes it. remove(Object) matches by string equality.
                    if (idList.contains(""+datas.get(postion).getID())){
                        LogUtils.debug("XJL",""+datas.get(postion).getID());
                        idList.remove(""+datas.get(postion).getID());
                    }else {
                        idList.add(""+datas.get(postion).getID());
                    }
                }
            });
            // Set before setDatas so the adapter has the current select-mode flag when it gets the
            // items.
            installAdapter.isShowCheckBox(isShowCheckBox);
            installAdapter.setDatas(getContext(), datas, type);
            recyclerView.setAdapter(installAdapter);
            linearLayout.addView(title);
            linearLayout.addView(recyclerView);
        }
    }


    /*
    * 根据施工步骤和 工程名称 IDTYPE Uuid 获取全部信息
    * */
    private void getAllData(String riverID, String uuID, String uid, String step, final int type) {
        // Shows the dialog, then empties the container and the selection before the request is
        // made. A failed request therefore leaves the grid empty.
        if (dialog != null) {
            dialog.show();
        }
        if (add_photo_ll != null) {
            add_photo_ll.removeAllViews();
        }
        idList.clear();
        LogUtils.debug("XJL","getPhotoFramgnet：   BelongID："+uid);
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/Repair_Install/pic";
        Map<String, String> map = new HashMap<>();
        map.put("RiverID", riverID);
        map.put("TypeID", uuID);
        map.put("BelongID", uid);
        // The step goes in the "Step1" parameter, while riverID, uuID and uid fill RiverID, TypeID
        // and BelongID.
        map.put("Step1", step);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                LogUtils.debug("XJL", "getAllData：" + string);
                Gson gson = new Gson();
                // The TypeToken resolves to the plain InstallRepairInfo class, since the type has
                // no generic parameters.
                InstallRepairInfo installRepairInfo = gson.fromJson(string, new TypeToken<InstallRepairInfo>() {
                }.getType());
                // Only ret == 1 is processed. The refresh spinner and the dialog are cleared
                // whatever the answer.
                if (installRepairInfo.getRet() == 1){
                    dataList = installRepairInfo.getData().getDayPic();
                    dataP = installRepairInfo.getData().getData();
                    // Both lists must be present. Otherwise nothing is drawn and blank_iv keeps
                    // its previous visibility.
                    if (dataList != null && dataP != null) {
                        // The blank image shows only when the server returns zero day strings.
                        if (dataList.size() == 0) {
                            if (blank_iv != null) {
                                blank_iv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (blank_iv != null) {
                                blank_iv.setVisibility(View.GONE);
                            }
                        }
                        // For each day string, every item whose CreateTime contains that string is
                        // collected. An item whose time contains several day strings lands in
                        // several blocks, and one matching none is not shown.
                        for (int j = 0; j < dataList.size(); j++) {
                            dataSameP = new ArrayList<>();
                            for (int i = 0; i < dataP.size(); i++) {
                                if (dataP.get(i).getCreateTime().contains(dataList.get(j))) {
                                    dataSameP.add(dataP.get(i));
                                }
                            }
                            addView(dataList.get(j), dataSameP, type);

                        }
                    }
                }
                // Stops the swipe spinner if a pull-to-refresh started this load.
                if (refresh != null) {
                    if (refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void failure(String failure) {
                // Shows the failure text, then clears the spinner and the dialog just as the
                // success path does.
                ToastUtils.showToast(failure);
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, url, map);
    }

    /*
   * 根据图片id 删除图片信息
   * */
    private void deletePic(String id) {
        if (dialog != null)
            dialog.show();
        LogUtils.debug("XJL", "ids：" + id);
        // The token saved under "token" is passed with the post request, unlike the photo query.
        String fzToken = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String url = "";
        // The endpoint is chosen by flow: 0 uses the facility picture path, 1 the repair picture
        // path, and any other value the completion picture path.
        if (flow == 0) {
            url = ConfigManager.getInstance().getFzServer() + "/device/FacilityPic/status/del/";
        }else if (flow == 1){
            url = ConfigManager.getInstance().getFzServer() + "/device/Pic/status/del/";
        }else {
            url = ConfigManager.getInstance().getFzServer() + "/device/Completion/Picture/del/";
        }
        Map<String, String> map = new HashMap<>();
        // The comma-joined IDs built in onClick all go in the single "id" value.
        map.put("id", id);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                LogUtils.debug("XJL", "getAllData：" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // A success toast shows only for ret == 1, and the grid is then reloaded.
                    if (jsonObject.getInt("ret") == 1) {
                        ToastUtils.showToast("删除成功");
                        // Re-posts the query for the current flow, which rebuilds the grids
                        // without the deleted photos.
                        onRefresh();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks "ret", is only printed. The dialog
                    // below is still dismissed.
                    e.printStackTrace();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void failure(String failure) {
                ToastUtils.showToast(failure);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, url, fzToken, map);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is released on detach. onAttach sets the listener again if the fragment is
        // reattached.
        listener = null;
    }

    @Override
    public void onRefresh() {
        // Called by swipe refresh and after a successful delete. A flow outside 0 to 2 posts no
        // query.
        switch (flow){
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HasPhotoDataListener, or attaching the fragment throws
        // IllegalArgumentException.
        if (context instanceof HasPhotoDataListener) {
            listener = (HasPhotoDataListener) context;
        } else {
            throw new IllegalArgumentException("活动必须继承List<PumpInfo> datas");
        }
    }

    /**
     * Receives the flow index (0, 1 or 2) each time a flow button is clicked, and the current
     * flow once in initView.
     */
    public interface HasPhotoDataListener {
        void hasPhotoData(int flow);
    }
}
