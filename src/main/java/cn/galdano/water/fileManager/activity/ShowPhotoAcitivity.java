/*
 * Shows a station's photos in an Android screen and lets the user upload, collect, delete and
 * browse them. On start it loads recent pictures grouped by day, limited to the first three days.
 * Once a river, type, device and flow are picked in a drop-down popup, getAllData loads that
 * selection's pictures, grouped into one titled grid per day. The selection fields, the
 * selection-mode flag, idList and num are shared by the click handlers, the popup callback and the
 * network callbacks. Every reload clears add_photo_ll first and rebuilds all grids from the
 * response. Camera and gallery results are wrapped in an UploadInfo and handed to
 * UploadPhotoActivity.
 */
package cn.galdano.water.fileManager.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.fileManager.adapter.LatelyPhotoAdapter;
import cn.galdano.water.fileManager.base.BasePhotoWithoutBroadcastActivity;
import cn.galdano.water.fileManager.dialog.DeviceSelectPupWindow;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fileManager.entity.InstallRepairInfo;
import cn.galdano.water.fileManager.entity.LatelyPohotoInfo;
import cn.galdano.water.fileManager.entity.ResultChooseInfo;
import cn.galdano.water.fileManager.entity.UploadInfo;
import cn.galdano.water.fz.adapter.InstallAdapter;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.FileUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.PermissionUtils;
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

public class ShowPhotoAcitivity extends BasePhotoWithoutBroadcastActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    ImageView back, blank_iv;
    TextView title, delete_tv, collect_tv, choose_tv, search, query_tv, current_tv, more_data_tv;
    /**
     * Built with the no-argument constructor during field setup, so it uses the main thread's
     * looper; messages sent here run later on the UI thread, after the current callback returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case River:
                    bottom_ll.setVisibility(View.GONE);
                    queryLatelyPic();
                    break;
                case SetCollect:
                    setCollect(riverId, "" + TYPE, deviceId);
                    break;
            }
        }
    };
    /**
     * Message code that hides the bottom action bar and loads the recent-photo view.
     */
    private final int River = 1111;
    /**
     * Message code that posts a collect request for the current river, type and device.
     */
    private final int SetCollect = 5555;
    LinearLayout add_photo_ll, choose_ll, bottom_ll;
    SwipeRefreshLayout refresh;
    private String token;
    FrameLayout status_bar;
    private LoadingDialog dialog;
    private List<String> dataList;
    /**
     * dataP holds every item of the last getAllData response; dataSameP is rebuilt for each day as
     * that day's subset.
     */
    private List<InstallRepairInfo.DataBeanX.DataBean> dataP, dataSameP;
    private List<String> dataLatelyList;
    /**
     * The same pair as dataP and dataSameP, used by the recent-photo view.
     */
    private List<LatelyPohotoInfo.DataBeanX.DataBean> dataLatelyP, dataLatelySameP;
    private DeviceSelectPupWindow popupWindow;
    /**
     * -1 means nothing is selected yet; onRefresh refuses to query while either value is still -1.
     */
    private int TYPE = -1, flow = -1;
    /**
     * Filled from the popup's ResultChooseInfo; the name fields are only passed on to the upload
     * screen.
     */
    private String deviceId = "",
            riverId = "", RiverName = "", TypeName = "", BelongName = "", flowName = "";
    /**
     * When true, the grids built by addView show checkboxes and the bottom delete/collect bar is
     * visible.
     */
    private boolean isShowCheckBox;
    /**
     * IDs of checked photos, stored as strings; cleared when selection mode toggles and after a
     * delete request is sent.
     */
    private List<String> idList = new ArrayList<>();
    private StringBuffer sb;
    NestedScrollView scroll;
    private int lightskyblue;
    /**
     * Set by takephoto and read back in onActivityResult; both survive recreation through the
     * saved instance state.
     */
    private String photoPath, fileName = "";
    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;

    /**
     * Number of items asked for in each getAllData call; it starts at 15 and only grows through
     * the more-data button.
     */
    private int num = 15;

    @Override
    public void setTitle() {

    }

    @Override
    public void initData() {

        // Read once here and used by queryLatelyPic; deletePic and setCollect read the token again
        // on each call.
        token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        lightskyblue = getResources().getColor(R.color.lightskyblue);
        dialog = new LoadingDialog(getContext());
        dataList = new ArrayList<>();
        dataP = new ArrayList<>();

        dataLatelyList = new ArrayList<>();
        dataLatelyP = new ArrayList<>();
    }

    @Override
    public void initNet() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        // Posted instead of called directly, so the recent-photo query starts only after initView
        // has finished wiring the views.
        handler.sendEmptyMessage(River);
        title.setText("照片");
        search.setText("上传");
        back.setOnClickListener(this);
        query_tv.setOnClickListener(this);
        search.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        choose_tv.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        initPop();
        more_data_tv.setOnClickListener(this);
        // Shows the more-data button once a finger lifts with the content scrolled to the bottom.
        // Example: child height 2000, scrollY 1200 and view height 800 give 2000 <= 2000, so the
        // button appears.
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //移动
                        break;

                    case MotionEvent.ACTION_UP:
                        //离开
                        // childView的高度为scrollView的子控件的高度 如果这两个高度相等，则说明已经滚动到底部了
                        View childView = scroll.getChildAt(0);
                        if (childView.getMeasuredHeight() <= scroll.getScrollY() + scroll.getHeight()) {
                            more_data_tv.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so NestedScrollView still scrolls
                // normally.
                return false;
            }
        });
        //动态请求权限
        PermissionUtils.requestCameraPermission(this);
    }

    /**
     * Builds the popup once and reuses it; its callback is the only place that fills the selection
     * fields.
     */
    private void initPop() {
        popupWindow = new DeviceSelectPupWindow(getContext());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied in showPopupWindow.
                ScreenUtils.backgroundAlpha(1f, ShowPhotoAcitivity.this);
            }
        });
        //设置选择的数据
        popupWindow.set(new DeviceSelectPupWindow.SetData() {
            @Override
            public void setData(ResultChooseInfo resultChooseInfo) {
                // A null result leaves the earlier selection and the current grids unchanged.
                if (resultChooseInfo == null) {
                    return;
                }
                // The choose button appears only after a selection, since selection mode works on
                // getAllData grids.
                choose_tv.setVisibility(View.VISIBLE);
                riverId = resultChooseInfo.getRiverId();
                deviceId = resultChooseInfo.getDeviceId();
                flow = resultChooseInfo.getFlow();
                TYPE = resultChooseInfo.getTYPE();
                RiverName = resultChooseInfo.getRiverName();
                TypeName = resultChooseInfo.getTypeName();
                BelongName = resultChooseInfo.getBelongName();
                flowName = resultChooseInfo.getFlowName();
                // The popup result replaces the recent-photo view with the selected device's
                // photos, using the current page size.
                getAllData(riverId, "" + TYPE, deviceId, "" + flow, flow, num);
            }
        });
    }

    /**
     * 选择照片
     */
    private void choosePhoto() {
        // Asks any gallery app for an image; the result comes back in onActivityResult under
        // CHOOSE_PHOTO.
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent1, CHOOSE_PHOTO);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_show_photo;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.query_tv:
                showPopupWindow();
                break;
            case R.id.choose_tv:
                if (TextUtils.isEmpty("" + deviceId)) {
                    return;
                }
                // Selection mode is read by addView only when a grid is built, so toggling it
                // means reloading and rebuilding every grid.
                isShowCheckBox = !isShowCheckBox;
                idList.clear();
                bottom_ll.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
                getAllData(riverId, "" + TYPE, deviceId, "" + flow, flow, num);
                break;
            case R.id.collect_tv://收藏
                // Goes through the handler, which calls setCollect with the current selection.
                handler.sendEmptyMessage(SetCollect);
                break;
            case R.id.delete_tv://删除
                ToastUtils.showToast("删除");
                // Joins the checked IDs with commas and drops the trailing one. Example: idList
                // ["12", "7"] builds "12,7," and the substring sends "12,7". Nothing is sent when
                // idList is empty.
                sb = new StringBuffer();

                if (idList.size() > 0) {
                    for (int i = 0; i < idList.size(); i++) {
                        sb.append(idList.get(i) + ",");
                    }
                    deletePic(sb.substring(0, sb.length() - 1));//删除照片
                    idList.clear();
                }
                break;
            case R.id.search:
                // The dialog reports type 1 for the camera and type 2 for the gallery; other
                // values do nothing.
                TakePhotoDialog dialog = new TakePhotoDialog(this);
                dialog.setDealPhoto(new TakePhotoDialog.DealPhoto() {
                    @Override
                    public void dealPhoto(int type) {
                        switch (type) {
                            case 1:
                                if (PermissionUtils.checkPermission(ShowPhotoAcitivity.this, Manifest.permission.CAMERA)) {
                                    //调用相机
                                    takephoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(ShowPhotoAcitivity.this);
                                }
                                break;
                            case 2:
                                if (PermissionUtils.checkPermission(ShowPhotoAcitivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    //调用相册
                                    choosePhoto();
                                } else {
                                    PermissionUtils.requestCameraPermission(ShowPhotoAcitivity.this);
                                }
                                break;
                        }
                    }

                });
                dialog.show();
                setDialogSize2(dialog);
                break;
            case R.id.more_data_tv:
                more_data_tv.setVisibility(View.GONE);
                // Raises num by 15 and asks for that many items, and hides the button until the
                // bottom is reached again.
                num = num + 15;
                getAllData(riverId, "" + TYPE, deviceId, "" + flow, flow, num);
                break;
        }
    }

    /**
     * 显示popUpWindow
     */
    private void showPopupWindow() {
        // Opens the selector under the query button and dims the window until the popup is
        // dismissed.
        popupWindow.showAsDropDown(query_tv);
        ScreenUtils.backgroundAlpha(0.5f, ShowPhotoAcitivity.this);
    }

    /**
     * 按日期添加照片
     */
    private void addView(String title, List<InstallRepairInfo.DataBeanX.DataBean> datas, int type) {
        if (add_photo_ll != null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            add_photo_ll.addView(layout);

            TextView title_tv = new TextView(getContext());
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Plain pixels, set directly on the layout params.
            params1.leftMargin = 15;
            title_tv.setText(title);
            title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title_tv.setLayoutParams(params1);

            RecyclerView rv = new RecyclerView(getContext());
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            InstallAdapter adapter = new InstallAdapter();
            adapter.setOnClickListener(new InstallAdapter.OnClickListener() {
                @Override
                public void onClickListener(int i) {
                    // A tap opens EditFileActivity with the item's URL and remark; unlike the
                    // recent view, the name is not passed.
                    Intent intent = new Intent(ShowPhotoAcitivity.this, EditFileActivity.class);
                    DownloadInfo table_info = new DownloadInfo();
                    table_info.setUrl(datas.get(i).getUrl());
                    table_info.setMark(datas.get(i).getRemark());
                    intent.putExtra("intent_pic", table_info);
                    startActivity(intent);
                }
            });
            adapter.setOnClickCheckListener(new InstallAdapter.OnClickCheckListener() {
                @Override
                public void onClickCheckListener(int i) {
                    // Toggles the tapped item's ID. Example: tapping ID 12 twice adds "12" and
                    // then removes it, leaving idList as it was.
                    if (idList.contains("" + datas.get(i).getID())) {
                        LogUtils.debug("XJL", "" + datas.get(i).getID());
                        idList.remove("" + datas.get(i).getID());
                    } else {
                        idList.add("" + datas.get(i).getID());
                    }

                }
            });
            // Takes the current value of the mode flag, so grids built earlier keep their old
            // setting until the next reload.
            adapter.isShowCheckBox(isShowCheckBox);
            adapter.setDatas(getContext(), datas, type);
            rv.setAdapter(adapter);
            layout.addView(title_tv);
            layout.addView(rv);
        }
    }

    /**
     * 添加最近照片
     *
     * @param title
     * @param datas
     */
    private void addLatelyView(String title, List<LatelyPohotoInfo.DataBeanX.DataBean> datas) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        add_photo_ll.addView(layout);

        TextView title_tv = new TextView(getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = 15;
        title_tv.setText(title);
        title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title_tv.setLayoutParams(params1);

        RecyclerView rv = new RecyclerView(getContext());
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        LatelyPhotoAdapter adapter = new LatelyPhotoAdapter();
        adapter.setOnClickListener(new LatelyPhotoAdapter.OnClickListener() {
            @Override
            public void onClickListener(int i) {
                Intent intent = new Intent(ShowPhotoAcitivity.this, EditFileActivity.class);
                DownloadInfo table_info = new DownloadInfo();
                table_info.setUrl(datas.get(i).getUrl());
                table_info.setName(datas.get(i).getName());
                table_info.setMark(datas.get(i).getRemark());
                intent.putExtra("intent_pic", table_info);
                startActivity(intent);
            }
        });
        adapter.setDatas(getContext(), datas);
        rv.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(decoration);
        layout.addView(title_tv);
        layout.addView(rv);
    }

    /**
     * 删除图片
     *
     * @param ids
     */
    private void deletePic(String ids) {
        dialog.show();
        LogUtils.debug("XJL", "ids：" + ids);
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String url = "";
        switch (flow) {
            case 1:
                url = ConfigManager.getInstance().getFzServer() + "/device/FacilityPic/status/del/";
                break;
            case 2:
                url = ConfigManager.getInstance().getFzServer() + "/device/Pic/status/del/";
                break;
            default:
                url = ConfigManager.getInstance().getFzServer() + "/device/Completion/Picture/del/";
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", ids);
        // Sent with the token read just above; the server gets every checked ID in one id field.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                LogUtils.debug("XJL", "getAllData：" + s);
                dialog.dismiss();
                try {
                    JSONObject object = new JSONObject(s);
                    // Only ret 1 counts as success; it reloads the grids so the deleted photos
                    // disappear. Any other ret just closes the dialog.
                    if (object.getInt("ret") == 1) {
                        ToastUtils.showToast("删除成功");
                        getAllData(riverId, "" + TYPE, deviceId, "" + flow, flow, num);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                ToastUtils.showToast(s);
                dialog.dismiss();
            }
        }, url, token, map);

    }

    /**
     * 查询所有数据
     *
     * @param rivrId
     * @param typeId
     * @param belongId
     */
    private void getAllData(String rivrId, String typeId, String belongId, String step1, int flow, int num) {
        // The "recent" header belongs only to queryLatelyPic's view.
        current_tv.setVisibility(View.GONE);
        dialog.show();
        // The old grids are removed before the request, so a failed request leaves the area empty.
        add_photo_ll.removeAllViews();
        String url = ConfigManager.getInstance().getFzServer() + "/device/FM/Repair_Install/pic";

        Map<String, String> map = new HashMap<>();
        map.put("RiverID", rivrId);
        map.put("TypeID", typeId);
        map.put("BelongID", belongId);
        map.put("Step1", step1);
        map.put("num", "" + num);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                LogUtils.debug("XJL", "getAllData：" + s);
                final InstallRepairInfo installRepairInfo = new Gson().fromJson(s, new TypeToken<InstallRepairInfo>() {
                }.getType());

                // Any ret other than 1 leaves the area empty and still stops the spinner and the
                // dialog.
                if (installRepairInfo.getRet() == 1) {

                    dataList = installRepairInfo.getData().getDayPic();
                    dataP = installRepairInfo.getData().getData();

                    if (dataList.size() == 0 && dataP.size() == 0) {
                        blank_iv.setVisibility(View.VISIBLE);
                    } else {
                        blank_iv.setVisibility(View.GONE);
                    }

                    // Groups by substring match. Each DayPic string D collects every item whose
                    // CreateTime contains D, such as "D 10:22". An item that matches no day is
                    // never shown, and one that matches two days is shown twice.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataSameP = new ArrayList<>();
                        for (int j = 0; j < dataP.size(); j++) {
                            if (dataP.get(j).getCreateTime().contains(dataList.get(i))) {
                                dataSameP.add(dataP.get(j));
                            }
                        }
                        addView(dataList.get(i), dataSameP, flow);
                    }
                }
                // Stops the pull-to-refresh spinner whether this load came from a pull or from a
                // button.
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String s) {
                ToastUtils.showToast(s);
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                dialog.dismiss();
            }
        }, url, map);
    }

    /**
     * 设置、取消收藏
     *
     * @param rivrId
     * @param typeId
     * @param belongId
     */
    private void setCollect(String rivrId, String typeId, String belongId) {
        dialog.show();
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getFzServer() + "/device/user_collection";
        Map<String, String> map = new HashMap<>();
        map.put("RiverID", rivrId);
        map.put("TypeID", typeId);
        map.put("BelongID", belongId);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                LogUtils.debug("XJL", "setCollect：" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    // As on the document screen, ret 405 means it was already collected.
                    int ret = object.getInt("ret");
                    ToastUtils.showToast(ret == 1 ? "收藏成功" : ret == 405 ? "早已收藏" : "收藏失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try block, so the dialog closes even when the body is not valid
                // JSON.
                dialog.dismiss();
            }

            @Override
            public void failure(String s) {
                ToastUtils.showToast(s);
                dialog.dismiss();
            }
        }, url, token, map);
    }

    /**
     * 最近照片
     */
    private void queryLatelyPic() {
        dialog.show();
        add_photo_ll.removeAllViews();
        // Cleared here, but both lists are then replaced by the response lists rather than
        // refilled.
        dataLatelyList.clear();
        dataLatelyP.clear();
        String url = ConfigManager.getInstance().getFzServer() + "/device/late_picture/list";

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String s) {
                LogUtils.debug("XJL", "queryLatelyPic：" + s);
                final LatelyPohotoInfo latelyPohotoInfo = new Gson().fromJson(s, new TypeToken<LatelyPohotoInfo>() {
                }.getType());

                if (latelyPohotoInfo.getRet() == 1) {

                    dataLatelyList = latelyPohotoInfo.getData().getDaytime();
                    dataLatelyP = latelyPohotoInfo.getData().getData();

                    if (dataLatelyList.size() == 0 && dataLatelyP.size() == 0) {
                        blank_iv.setVisibility(View.VISIBLE);
                        current_tv.setVisibility(View.GONE);
                    } else {
                        blank_iv.setVisibility(View.GONE);
                        current_tv.setVisibility(View.VISIBLE);
                    }
                    // Both branches run the same grouping; the bound is just the smaller of the
                    // day count and 3. Example: 5 days build 3 blocks; 2 days build 2.
                    if (dataLatelyList.size() < 3) {
                        for (int i = 0; i < dataLatelyList.size(); i++) {
                            dataLatelySameP = new ArrayList<>();
                            for (int j = 0; j < dataLatelyP.size(); j++) {
                                if (dataLatelyP.get(j).getCreateTime().contains(dataLatelyList.get(i))) {
                                    dataLatelySameP.add(dataLatelyP.get(j));
                                }
                            }
                            addLatelyView(dataLatelyList.get(i), dataLatelySameP);
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            dataLatelySameP = new ArrayList<>();
                            for (int j = 0; j < dataLatelyP.size(); j++) {
                                if (dataLatelyP.get(j).getCreateTime().contains(dataLatelyList.get(i))) {
                                    dataLatelySameP.add(dataLatelyP.get(j));
                                }
                            }
                            addLatelyView(dataLatelyList.get(i), dataLatelySameP);
                        }
                    }


                }
                dialog.dismiss();
            }

            @Override
            public void failure(String s) {
                ToastUtils.showToast(s);
                dialog.dismiss();
            }
        }, url, token);
    }

    /**
     * 拍照
     */
    public void takephoto() {
        File photoDir = new File(Constant.photo_path);//指定路径
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        fileName = System.currentTimeMillis() + ".jpg";
        photoPath = Constant.photo_path + "/" + fileName;
        LogUtils.debug("XJL", "photoPath:" + photoPath);
        File file = new File(Constant.photo_path, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * The activity may be destroyed while the camera app is in front; saving the path lets
     * onActivityResult still find the file.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
        fileName = savedInstanceState.getString("fileName");
    }

    /**
     * Cancelled or failed results are ignored. Both success branches only accept paths whose last
     * four characters are ".jpg" or ".png". Example: "a.jpeg" ends in "jpeg", so it is rejected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_PHOTO:
                // The picked URI is resolved to a file path through the media store's DATA column,
                // because UploadInfo takes a path.
                Uri uri = data.getData();

                // 从图库返回的Uri中查询图片路径
                String[] column = {MediaStore.Images.Media.DATA};
                Cursor cursor1 = this.getContentResolver().query(uri, column, null, null, null);
                if (cursor1 == null) {
                    break;
                }
                int columnIndex = cursor1.getColumnIndex(column[0]);
                // Providers without that column give -1; the cursor is closed before leaving so it
                // is not leaked.
                if (columnIndex < 0) {
                    cursor1.close();
                    break;
                }
                // The pick returns a single image, so only the first row is read.
                cursor1.moveToFirst();
                String picturePath = cursor1.getString(columnIndex);
                if (!TextUtils.isEmpty(picturePath)) {
                    // A gallery pick that is neither jpg nor png is dropped silently, unlike the
                    // camera branch, which shows a toast.
                    if (picturePath.substring(picturePath.length() - 4).equals(".jpg") || picturePath.substring(picturePath.length() - 4).equals(".png")) {
                        Intent intent = new Intent(this, UploadPhotoActivity.class);
                        UploadInfo info = new UploadInfo();
                        info.setTypeID("" + TYPE);
                        info.setBelongID("" + deviceId);
                        info.setFlow("" + flow);
                        info.setUrl(picturePath);
                        info.setRiverName(RiverName);
                        info.setBelongName(BelongName);
                        info.setFlowName(flowName);
                        info.setTypeName(TypeName);
                        intent.putExtra("upload_intent", info);
                        startActivity(intent);
                    }
                }
                cursor1.close();
                break;
            case TAKE_PHOTO:
                // photoPath comes from takephoto and ends in ".jpg", so this passes unless the
                // saved path was lost, for example if it was restored as null.
                if (!TextUtils.isEmpty(photoPath)
                        && (photoPath.substring(photoPath.length() - 4).equals(".jpg") || photoPath.substring(photoPath.length() - 4).equals(".png"))) {
                    Intent intent = new Intent(this, UploadPhotoActivity.class);
                    UploadInfo info = new UploadInfo();
                    info.setTypeID("" + TYPE);
                    info.setBelongID("" + deviceId);
                    info.setFlow("" + flow);
                    info.setUrl(photoPath);
                    info.setFileName(fileName);
                    info.setRiverName(RiverName);
                    info.setBelongName(BelongName);
                    info.setFlowName(flowName);
                    info.setTypeName(TypeName);
                    intent.putExtra("upload_intent", info);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("暂不支持该文件格式");
                }
                break;
        }

    }

    /**
     * Refreshes only when the river, type, device and flow are all set; otherwise it stops the
     * spinner and asks the user to choose them first.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(riverId) || TYPE == -1 || TextUtils.isEmpty(deviceId) || flow == -1) {
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
                ToastUtils.showToast("请选择参数");
            }
        } else {
            getAllData(riverId, "" + TYPE, deviceId, "" + flow, flow, num);
        }
    }
}
