/*
 * Shows one river's photos as date-headed, three-column grids and lets the user mark photos and
 * delete them on the server. initView wires the buttons and swipe-to-refresh, then posts a message
 * whose handler starts the first load. getAllData fetches the list, clears the old groups and the
 * checked IDs, and calls addView once per day key with the photos whose creation time contains
 * that key. The grids' check listeners fill idList, onClick joins it into one comma-separated
 * string for deletePic, and a confirmed delete calls getAllData again. Turning edit mode on or off
 * also reloads, because each adapter receives the checkbox flag only when its grid is built.
 */
package cn.galdano.water.fileManager.fragment;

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
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.activity.EditFileActivity;
import cn.galdano.water.fileManager.adapter.RiverPhotoAdapter;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.RiverPhotoInfo;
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

public class RiverPhotoFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The attribute name of the TextView, Show pictures according to date
     */
    private List<String> dataList;

    /**
     * Picture collection
     */
    private List<RiverPhotoInfo.DataBeanX.DataBean> dataP;

    /**
     * According to the date of the storage has been the same picture
     */
    private List<RiverPhotoInfo.DataBeanX.DataBean> dataSameP;
    /**
     * These view fields are left non-private so RiverPhotoFragment_ViewBinding can assign them.
     * They are null before binding and after unbind, which is why the load callbacks null-check
     * add_photo_ll, blank_iv and refresh.
     */
    LinearLayout add_photo_ll;
    /**
     * Made visible only while edit mode is on. The handler's first load hides it and the choose
     * button toggles it.
     */
    LinearLayout ll;
    TextView delete_tv;
    TextView cancel_tv;
    ImageView blank_iv;
    SwipeRefreshLayout refresh;
    TextView choose_tv;

    /**
     * Edit mode
     */
    private boolean isShowCheckBox;
    /**
     * Rebuilt on each delete click and holds the comma-joined IDs only long enough to hand them to
     * deletePic.
     */
    private StringBuffer sb;

    /**
     * Message that triggers the data request
     */
    private final int QueryData = 1111;

    /**
     * Checked photo IDs as strings. The check listener toggles entries, so one ID is never added
     * twice. The list is cleared as soon as a delete request is sent, and on every load, since
     * the rebuilt grids start unchecked.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * River ID
     */
    private String riverId ;

    /**
     * Shared by both requests: each request shows it when it starts and its callbacks dismiss it.
     */
    private LoadingDialog dialog;

    /**
     * Loaded in initData, but deletePic reads the token from preferences again at request time
     * instead of using this field.
     */
    private String token;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_river_photo;
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(getContext());
        delete_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);

        // Posting instead of calling getAllData directly runs the first load on a later pass of
        // the handler's message loop, and the handler skips it when riverId is empty.
        handler.sendEmptyMessage(QueryData);
    }

    @Override
    protected void initData() {
        // Get the token from the sharedpreferences
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        // Get the river id from the sharedpreferences
         riverId = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId");
        // An empty river ID only warns the user with a toast; the method still goes on to create
        // the lists.
        if (TextUtils.isEmpty(riverId)) {
            ToastUtils.showToast("请选择河道");
        }
        // The lists start empty so they are non-null before any response replaces them.
        dataList = new ArrayList<>();
        dataP = new ArrayList<>();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initNet() {

    }


    /**
     * Add to the new picture keywords
     *
     * @param I       Keywords
     * @param biaoQue Picture collection
     */
    private void addView(String I, List<RiverPhotoInfo.DataBeanX.DataBean> biaoQue) {
        // Show pictures
        if (add_photo_ll != null) {
            // Each call appends one group to add_photo_ll: a vertical container holding a bold
            // header with the day key and a grid of that day's photos. The listeners capture the
            // same list that is handed to the adapter, so a click position indexes the matching
            // photo.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            add_photo_ll.addView(linearLayout);

            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is a raw pixel value, because LayoutParams margins are in pixels, not dp.
            params.leftMargin = 15;
            textView.setText(I);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setLayoutParams(params);

            RecyclerView recyclerView = new RecyclerView(getContext());
            // Three columns, so 7 photos are laid out in rows of 3, 3 and 1.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(manager);
            RiverPhotoAdapter riverPhotoAdapter = new RiverPhotoAdapter();
            riverPhotoAdapter.setOnClickListener(new RiverPhotoAdapter.OnClickListener() {
                @Override
                public void onClickListener(int position) {
                    // Opens EditFileActivity with a DownloadInfo that carries the tapped photo's
                    // URL, name and remark under the extra key intent_pic.
                    Intent intent = new Intent(getContext(), EditFileActivity.class);
                    DownloadInfo pic = new DownloadInfo();
                    // Image address
                    pic.setUrl(biaoQue.get(position).getUrl());
                    // picture name
                    pic.setName(biaoQue.get(position).getName());
                    // picture remarks
                    pic.setMark(biaoQue.get(position).getRemark());
                    intent.putExtra("intent_pic", pic);
                    startActivity(intent);
                }
            });
            // Photo selection
            riverPhotoAdapter.setOnClickCheckListener(new RiverPhotoAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheckListener(int position1) {
                // IDs are compared as decimal strings because idList stores strings; an ID of 42
                // is stored and matched as "42", and a second tap removes it.
                if (idList.contains(biaoQue.get(position1).getID() + "")){
                    LogUtils.debug("XJL", biaoQue.get(position1).getID() + "");
                    idList.remove(biaoQue.get(position1).getID() + "");
                }else {
                    idList.add(biaoQue.get(position1).getID()+ "");
                }
                    LogUtils.debug("XJL", "在地上打size:" + idList.size());
                }
            });

            // In editing mode, the data binding
            riverPhotoAdapter.isShowCheckBox(isShowCheckBox);
            // The flag is passed while the grid is built, and later edit-mode changes do not reach
            // this adapter, so the choose button rebuilds every grid.
            riverPhotoAdapter.setDatas(getContext(), biaoQue);
            recyclerView.setAdapter(riverPhotoAdapter);

            linearLayout.addView(textView);
            linearLayout.addView(recyclerView);

        }
    }

    @Override
    public void onClick(View v) {
        // Delete to edit choose cancel
        switch (v.getId()) {
            // Delete
            case R.id.delete_tv:
                // This toast appears on every delete click, even when nothing is checked.
                ToastUtils.showToast("删除");
                sb = new StringBuffer();
                // A request goes out only when at least one photo is checked, which also keeps sb
                // non-empty so cutting its last character is valid.
                if (idList.size() > 0) {
                    for (int i = 0;i < idList.size(); i++) {
                        sb.append(idList.get(i)).append(",");
                    }
                    LogUtils.debug("XJL", "idqqs：" + sb.toString());
                    // Drops the trailing comma: checked IDs 7 and 9 build "7,9," and are sent as
                    // "7,9".
                    deletePic(sb.substring(0, sb.length() - 1));

                    // Cleared whether or not the request succeeds. The grids are reloaded once the
                    // server confirms the delete.
                    idList.clear();
                }
                break;
            // Cancel
            case R.id.cancel_tv:
                // Cancel closes the hosting activity instead of only leaving edit mode.
                getActivity().finish();
                break;
            // choose
            case R.id.choose_tv:
                if (!TextUtils.isEmpty(riverId + "")) {
                    // Flipping the flag and reloading rebuilds every grid with the new checkbox
                    // setting and clears idList, so selections do not survive a change of mode.
                    isShowCheckBox = !isShowCheckBox;
                    ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                    getAllData(riverId);
                }
                break;
            default:
                break;
        }
    }


    /**
     * According to the river id requests all the photos of the river
     *
     * @param riverid
     */
    private void getAllData(String riverid) {
        // The old groups are removed before the request goes out, so the area stays empty until a
        // response is drawn, and it stays empty if the request fails.
        dialog.show();
        idList.clear();

        if (add_photo_ll != null) {
            add_photo_ll.removeAllViews();
        }

        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/river_pic/list";
        Map<String, String> params = new HashMap<>();
        // The list request carries only RiverID, with no token.
        params.put("RiverID", riverid);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                // The response body is parsed into RiverPhotoInfo with Gson. The groups are built
                // only when ret is 1.
                RiverPhotoInfo riverPhotoInfo = new Gson().fromJson(string, new TypeToken<RiverPhotoInfo>() {
                }.getType());

                // Any other ret draws nothing and only reaches the tail that stops the spinner and
                // the dialog.
                if (riverPhotoInfo.getRet() == 1) {
                    // Show picture keywords
                    dataList = riverPhotoInfo.getData().getDayR();
                    // All picture
                    dataP = riverPhotoInfo.getData().getData();

                    // Placeholder
                    if (null == dataList || dataList.size() == 0) {
                        // With no day keys and a bound blank_iv, the placeholder is shown and the
                        // method returns early after stopping the spinner and the dialog. If
                        // blank_iv is null, the code falls through and the loop below runs zero
                        // times.
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.VISIBLE);

                            if (refresh != null) {
                                if (refresh.isRefreshing()) {
                                    refresh.setRefreshing(false);
                                }
                            }
                            dialog.dismiss();
                            return;
                        }
                    } else {
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.GONE);
                        }
                    }

                    // The name of the folder, according to the date of the image display
                    for (int i = 0; null != dataList && i < dataList.size(); i++) {
                        // The picture that has been screened out set, otherwise it will appear every time a picture has been the existence of the situation
                        dataSameP = new ArrayList<>();
                        // A photo joins every group whose key appears in its createTime. With keys
                        // A and B and five photos, this makes ten contains checks, and a photo
                        // that matches no key is not shown.
                        for (int j = 0; j < dataP.size(); j++) {
                            if (dataP.get(j).getCreateTime().contains(dataList.get(i))) {
                                // Filter to the name of the corresponding image
                                dataSameP.add(dataP.get(j));
                            }
                        }

                        // Groups appear in the order of the day keys in the response, and a key
                        // with no matching photo still gets a header over an empty grid.
                        addView(dataList.get(i), dataSameP);
                    }
                }

                // Reached both after the groups are drawn and when ret is not 1, so the swipe
                // spinner stops on both of these paths.
                if (null != refresh) {
                    if (refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }
                }

                dialog.dismiss();
            }

            @Override
            public void failure(String string) {
                ToastUtils.showToast(string);
                if (null != refresh && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }
        }, url, params);
    }


    /**
     * Delete picture
     *
     * @param ids
     */
    private void deletePic(final String ids) {
        // Sends the comma-separated IDs under the key id together with the token read at call
        // time.
        dialog.show();
        LogUtils.debug("XJL", "ids：" + ids);
        String httpToken = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getFzServer() + "/device/riverPic/status/del/";
        Map<String, String> params = new HashMap<>();
        params.put("id", ids);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                LogUtils.debug("XJL", "deletePic：" + string);
                // Dismissed whether the body parses or not.
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 1 counts as success and triggers a full reload. A missing ret key
                    // or a body that is not JSON goes to the catch block and shows the same
                    // failure toast.
                    if (ret == 1) {
                        ToastUtils.showToast("删除成功");
                        getAllData(riverId);
                    } else {
                        ToastUtils.showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("删除失败");
                }
            }

            @Override
            public void failure(String string) {
                ToastUtils.showToast(string);
                dialog.dismiss();
            }
        }, url, httpToken, params);
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe gesture is stopped by getAllData's callbacks.
        getAllData(riverId);
    }


    /**
     * Built with the no-argument constructor, so it delivers messages on the looper of the thread
     * that constructs the fragment. It handles only QueryData, which hides ll and loads when
     * riverId is non-empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Empty river all the pictures information
            switch (msg.what) {
                case QueryData:
                    if (!TextUtils.isEmpty(riverId)) {
                        ll.setVisibility(View.GONE);
                    getAllData(riverId);
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
