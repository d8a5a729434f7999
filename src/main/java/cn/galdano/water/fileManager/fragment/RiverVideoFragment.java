/*
 * Shows one river's videos as date-headed vertical lists, lets the user mark videos and delete
 * them on the server, and opens a tapped video through an ACTION_VIEW intent typed by its file
 * extension. initView posts a message whose handler calls getAllVideo, which clears every list and
 * the old groups, fetches the river's videos and builds one group per day key through addView. The
 * check listeners fill idList, onClick joins it for deletePic, and a confirmed delete reloads.
 * Toggling edit mode reloads too, since each adapter takes the checkbox flag only when it is
 * built.
 */
package cn.galdano.water.fileManager.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.RiverVideoAdapter;
import cn.galdano.water.fileManager.entity.RiverVideoInfo;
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

public class RiverVideoFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The attribute name of the TextView, Show videos according to date
     */
    private List<String> dataList;

    /**
     * Video collection
     */
    private List<RiverVideoInfo.DataBeanX.DataBean> dataP;

    /**
     * According to the date of the storage has been the same video
     */
    private List<RiverVideoInfo.DataBeanX.DataBean> dataSameP;
    /**
     * These fields are left non-private, as ButterKnife's generated binding requires, so it can
     * assign them. The callbacks null-check add_photo_ll, blank_iv and refresh because they can be
     * unbound.
     */
    LinearLayout add_photo_ll;
    /**
     * Made visible only while edit mode is on. The first load hides it and the choose button
     * toggles it.
     */
    LinearLayout ll;
    TextView delete_tv;
    TextView cancel_tv;
    ImageView blank_iv;
    SwipeRefreshLayout refresh;
    /**
     * Edit mode
     */
    private boolean isShowCheckBox;
    /**
     * Rebuilt on each delete click and holds the comma-joined IDs only until they are passed to
     * deletePic.
     */
    private StringBuffer sb;
    TextView choose_tv;
    private LoadingDialog dialog;

    /**
     * Message that triggers the data request
     */
    private final int QueryData = 1111;

    /**
     * Holds the checked video IDs as strings. The check listeners toggle them, and the list is
     * cleared on every load and right after a delete request is sent.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Starts as an empty string and is replaced in initData; deletePic sends this stored value
     * instead of reading preferences again.
     */
    private String token = "";

    /**
     * River ID
     */
    private String riverId ;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_river_video;
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(getContext());
        delete_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);

        // The first load is posted to the handler, which skips it when riverId is empty.
        handler.sendEmptyMessage(QueryData);
    }

    @Override
    protected void initData() {
        // Get the token from the sharedpreferences
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");

        // Get the river id from the sharedpreferences
        riverId = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("riverId");
        // getAllVideo clears these lists, so they must be non-null before the first load. An empty
        // river ID gives no toast here.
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
     * Add to the new video keywords
     *
     * @param I       Keywords
     * @param biaoQue Video collection
     */
    private void addView(String I, List<RiverVideoInfo.DataBeanX.DataBean> biaoQue) {
        if (add_photo_ll != null) {
            // Each call appends a vertical container with a plain header showing the day key and a
            // list of that day's videos.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            add_photo_ll.addView(linearLayout);

            TextView textView = new TextView(getContext());

            textView.setText(I);
            RecyclerView recyclerView = new RecyclerView(getContext());
            // A vertical list with one video per row, where the photo screen uses a grid.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(manager);
            RiverVideoAdapter videoAdapter = new RiverVideoAdapter();
            videoAdapter.setOnClickListener(new RiverVideoAdapter.OnClickListener() {
                @Override
                public void onClickListener(int position) {
                    String url = biaoQue.get(position).getUrl();// 视频URL。

                    // For a URL ending in clip.mp4, the extension is mp4 and MimeTypeMap returns
                    // video/mp4; an unrecognized extension gives a null type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);

                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                    Intent intent = new Intent(Intent.ACTION_VIEW);// 定义一个动作为查看 Intent。

                    // The URI and the type are set in one call because setData and setType each
                    // clear the other.
                    intent.setDataAndType(Uri.parse(url), mimeType);

                    startActivity(intent);
                }
            });
            // Video selection
            videoAdapter.setOnClickCheckListener(new RiverVideoAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheckListener(int position1) {
                    // Compares the decimal string of the ID, so a second tap on the same video
                    // removes it.
                    if (idList.contains(biaoQue.get(position1).getID()+ "")){
                        LogUtils.debug("XJL", biaoQue.get(position1).getID() + "");
                        idList.remove(biaoQue.get(position1).getID() + "");
                    }else {
                        idList.add(biaoQue.get(position1).getID()+ "");
                    }
                    LogUtils.debug("XJL", "在地上打size:" + idList.size());
                }
            });
            // The flag is fixed when the list is built, so the choose button rebuilds every list.
            videoAdapter.isShowCheckBox(isShowCheckBox);
            videoAdapter.setDatas(getContext(), biaoQue);
            recyclerView.setAdapter(videoAdapter);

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
                // The size check keeps sb non-empty, so cutting its last character is valid.
                if (idList.size() > 0) {
                    for (int i = 0;i < idList.size(); i++) {
                        sb.append(idList.get(i)).append(",");
                    }
                    // Drops the trailing comma: IDs 3 and 5 build "3,5," and are sent as "3,5".
                    deletePic(sb.substring(0, sb.length() - 1));

                    idList.clear();
                }
                break;
            // Cancel
            case R.id.cancel_tv:
                // Cancel closes the hosting activity.
                getActivity().finish();
                break;
            // choose
            case R.id.choose_tv:
                if (!TextUtils.isEmpty(riverId + "")) {
                    // Reloading after the flip rebuilds the lists with the new checkbox setting
                    // and clears idList.
                    isShowCheckBox = !isShowCheckBox;
                    ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                    getAllVideo(riverId);
                }
                break;

            default:
                break;
        }
    }

    /**
     * According to the river id request all river video
     *
     * @param riverId
     */
    private void getAllVideo(String riverId) {
        dialog.show();
        // The cached lists, the checked IDs and the old groups are all cleared before the request,
        // so a failed request leaves the area empty.
        dataList.clear();
        dataP.clear();
        idList.clear();

        if (add_photo_ll != null) {
            add_photo_ll.removeAllViews();
        }

        LogUtils.debug("XJL", "getAllData：12");
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/river_video/list";
        Map<String, String> params = new HashMap<>();
        // The list request carries only RiverID.
        params.put("RiverID", riverId);

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                LogUtils.debug("XJL", "getAllVideo：" + string);
                RiverVideoInfo riverPhotoInfo = new Gson().fromJson(string, new TypeToken<RiverVideoInfo>() {
                }.getType());

                if (riverPhotoInfo.getRet() == 1) {
                    // Show video keywords
                    dataList = riverPhotoInfo.getData().getDayR();
                    // A null day list is replaced with an empty one, so the placeholder shows and
                    // the grouping loop runs zero times.
                    if (null == dataList) {
                        dataList = new ArrayList<>();
                    }

                    // All videos
                    dataP = riverPhotoInfo.getData().getData();

                    // There is no early return here: an empty result still reaches the tail that
                    // stops the spinner and dismisses the dialog.
                    if (null != dataList && dataList.size() == 0) {
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (blank_iv != null) {
                            blank_iv.setVisibility(View.GONE);
                        }
                    }

                    // The name of the folder, according to the date of the video display
                    for (int i = 0; i < dataList.size(); i++) {

                        dataSameP = new ArrayList<>();

                        // A video joins every group whose key appears in its createTime, and a
                        // video that matches no key is not shown.
                        for (int j = 0; j < dataP.size(); j++) {
                            if (dataP.get(j).getCreateTime().contains(dataList.get(i))) {
                                dataSameP.add(dataP.get(j));
                            }
                        }

                        // Groups follow the order of the day keys in the response.
                        addView(dataList.get(i), dataSameP);
                    }
                }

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
                if (null != refresh) {
                    // The spinner is stopped whether or not a refresh was running.
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }
        }, url, params);

    }


    /**
     * Delete video
     *
     * @param ids
     */
    private void deletePic(final String ids) {
        dialog.show();
        // Uses the video delete endpoint and the token stored in the field.
        String url = ConfigManager.getInstance().getFzServer() + "/device/RiverVideo/status/del/";
        Map<String, String> params = new HashMap<>();
        params.put("id", ids);

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                LogUtils.debug("XJL", "getAllData：" + string);
                // Dismissed whether the body parses or not.
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 1 triggers the reload; any other value, or a body that is not JSON,
                    // shows the failure toast.
                    if (ret == 1) {
                        ToastUtils.showToast("删除成功");
                        getAllVideo(riverId);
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
        }, url, token, params);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped by getAllVideo's callbacks.
        getAllVideo(riverId);
    }

    /**
     * It delivers messages on the looper of the thread that constructs the fragment, and it
     * handles only QueryData, which hides ll and loads when riverId is non-empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Empty river all the videos information
            switch (msg.what) {
                case QueryData:
                    if (!TextUtils.isEmpty(riverId)) {
                        ll.setVisibility(View.GONE);
                        getAllVideo(riverId);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
