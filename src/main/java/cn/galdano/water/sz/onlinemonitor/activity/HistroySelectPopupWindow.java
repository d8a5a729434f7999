/*
 * A drop-down popup for choosing a river, one of its monitoring stations and two times for a
 * history query. Constructing the window inflates the layout and requests the river list. The
 * first river's id goes into water_id and its stations are requested; each river tap repeats that
 * request. Station replies for a river that is no longer selected are dropped. The first reply
 * that has stations and arrives while a listener is set fires initComplete. OK passes the current
 * station and both picked times to the listener, and show() sizes the window to fill the screen
 * below its anchor.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.onlinemonitor.entity.RiverInfo;
import cn.galdano.water.sz.onlinemonitor.entity.StationInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HistroySelectPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Callbacks to the host: ok on a confirmed OK tap, and initComplete at most once, after the
     * first station load, with the first station and today's date.
     */
    interface OkClickListener {
        void ok(String stationName, String code, String time1, String time2);
        void initComplete(String stationName, String code, String time1, String time2);
    }

    private OkClickListener listener;

    private TextView choosetime1, choosetime2;
    private RecyclerView river_rv, recyclerView;
    private Context context;
    private List<StationInfo> datas;
    private List<RiverInfo> infos;
    /**
     * Id of the selected river; getStation replies are only applied while their river id still
     * equals this field.
     */
    private int water_id;
    private String code;
    /**
     * Station whose name and code reach the listener: the first station of each new list, or the
     * last one tapped.
     */
    private StationInfo currentStationInfo;
    /**
     * Cleared only after initComplete has actually been delivered, so a reply that arrives before
     * setListener leaves it true.
     */
    private boolean isFirstInit = true;

    /**
     * The river request starts here, before the caller can call setListener, so replies may arrive
     * in either order relative to it.
     */
    HistroySelectPopupWindow(Context context) {
        this.context = context;
        infos = new ArrayList<>();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_history, null);
        setContentView(view);
        RelativeLayout choosetime1_rl = view.findViewById(R.id.choosetime1_rl);
        RelativeLayout choosetime2_rl = view.findViewById(R.id.choosetime2_rl);
        choosetime1 = view.findViewById(R.id.choosetime1_tv);
        choosetime2 = view.findViewById(R.id.choosetime2_tv);
        river_rv = view.findViewById(R.id.river_rv);
        recyclerView = view.findViewById(R.id.station_rv);
        TextView ok_tv = view.findViewById(R.id.ok_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        // Width is two thirds of the screen width in integer pixels, e.g. 1080 * 2 / 3 = 720.
        this.setWidth((ScreenUtils.getScreenWidth() * 2) / 3);
        this.setFocusable(true);
        // A fully transparent background drawable, so the window draws no backdrop of its own.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(false);
        ok_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        choosetime1_rl.setOnClickListener(this);
        choosetime2_rl.setOnClickListener(this);

        // Loading begins at construction, not at show(), so data may already be in place when the
        // window first appears.
        getAllRiver();
    }

    /**
     * GETs every river with the saved token; on ret 1 the list is a JSON string nested under
     * data.data and is parsed by Gson.
     */
    private void getAllRiver() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        OkHttp.instance().get(
                new HttpCallbackOnUiThread() {
                    @Override
                    public void failure(String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void success(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            int ret = object.getInt("ret");
                            if (ret == 1) {
                                JSONObject object1 = object.getJSONObject("data");
                                String data = object1.getString("data");
                                Gson gson = new Gson();
                                infos = gson.fromJson(data, new TypeToken<List<RiverInfo>>(){}.getType());
                                // showRiver marks infos.get(0), so an empty or null list must stop
                                // here; the river grid then stays unbuilt.
                                if (infos == null || infos.isEmpty()) {
                                    ToastUtils.showToast("暂无河道数据");
                                    return;
                                }
                                // The first river is the default selection, matching the checked
                                // item set in showRiver.
                                water_id = infos.get(0).getId();
                                // Only sends the request; its reply comes later on the UI thread,
                                // after showRiver has built the river grid.
                                getStation(water_id);
                                showRiver();
                            } else {
                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                url,
                token,
                map
        );
    }

    /**
     * Replaces the station list for the given river. It is called for the default river and again
     * on every river tap, and each reply for the river still selected rebuilds the station grid.
     */
    public void getStation(int water_id) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/station/list";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // The river id is sent as a string parameter named water_id.
        map.put("water_id", "" + water_id);
        OkHttp.instance().get(
                new HttpCallbackOnUiThread() {
                    @Override
                    public void failure(String message) {
                        // Dropping the list and the grid makes a later OK tap show the "no
                        // stations" toast instead of using old stations.
                        datas = null;
                        recyclerView.setAdapter(null);
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void success(String s) {
                        // Compares this request's river with the current one. E.g. tap river 3 and
                        // then river 5: if the reply for 3 arrives late, the field already holds 5
                        // and the reply is ignored.
                        if (water_id != HistroySelectPopupWindow.this.water_id) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            int ret = object.getInt("ret");
                            if (ret == 1) {
                                JSONObject object1 = object.getJSONObject("data");
                                String data = object1.getString("data");
                                Gson gson = new Gson();
                                datas = gson.fromJson(data, new TypeToken<List<StationInfo>>(){}.getType());
                                // A null parse result becomes an empty list, so showData and the
                                // OK check see "no stations" rather than null.
                                if (datas == null) {
                                    datas = new ArrayList<>();
                                }
                                if (!(datas == null || datas.size() == 0)) {
                                    currentStationInfo = datas.get(0);
                                    // Today's date in yyyyMMdd form; it is passed in the time1
                                    // slot of initComplete, with an empty string as the second
                                    // time.
                                    String time2 = TimeUtils.getCurrentTime("yyyyMMdd");
                                    if (isFirstInit && listener != null) {
                                        listener.initComplete(currentStationInfo.getName(), currentStationInfo.getCode(), time2, "");
                                        isFirstInit = false;
                                    }
                                }
                                // Runs for empty lists too, so the previous river's stations are
                                // replaced by an empty grid and a toast.
                                showData();
                            } else {
                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                url,
                token,
                map
        );
    }

    /**
     * Builds the two-column river grid; a tap stores that river's id and reloads its stations.
     */
    private void showRiver() {
        RiverAdapter adapter = new RiverAdapter(context);
        adapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                water_id = infos.get(position).getId();
                getStation(water_id);
            }
        });
        infos.get(0).setChecked(true);
        adapter.setDatas(infos);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        river_rv.setLayoutManager(manager);
        river_rv.setAdapter(adapter);
    }

    /**
     * Builds a fresh station adapter for every reply; a station tap only changes
     * currentStationInfo.
     */
    private void showData() {
        StationAdapter adapter = new StationAdapter(context);
        adapter.setOnClickListener(new StationAdapter.OnClickListener() {

            @Override
            public void clickListener(int position) {
                currentStationInfo = datas.get(position);
            }
        });
        if (datas == null || datas.size() == 0) {
            ToastUtils.showToast("当前河道下没有设施，请重新选择河道");
        } else {
            // Marks the first station as checked so the grid matches the default
            // currentStationInfo set in getStation.
            code = datas.get(0).getCode();
            datas.get(0).setChecked(true);
        }
        LogUtils.debug("Aaaaa", "aaaa" + datas.size());
        adapter.setDatas(datas);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choosetime1_rl:
                chooseTime1();
                break;
            case R.id.choosetime2_rl:
                chooseTime2();
                break;
            case R.id.ok_tv:
                // Covers both a failed station request (null) and a river with no stations.
                if (datas == null || datas.size() == 0) {
                    ToastUtils.showToast("当前河道下没有设施，请重新选择河道");
                } else {
                    // Appending "" turns the CharSequence into a String; an empty string means
                    // that time was never picked.
                    String time1 = choosetime1.getText() + "";
                    String time2 = choosetime2.getText() + "";
                    if ("".equals(time1) || "".equals(time2)) {
                        ToastUtils.showToast("请选择时间");
                    } else {
                        if (listener != null) {
                            // Sends the tapped station, or the first one if none was tapped, with
                            // the two times exactly as shown.
                            listener.ok(currentStationInfo.getName(), currentStationInfo.getCode(), time1, time2);
                        }
                    }
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    /**
     * Picker for the start time, limited from 2010-01-01 00:00 to the current minute and always
     * opening at now. The chosen "yyyy-MM-dd HH:mm" value is shown with ":00" appended, giving
     * "yyyy-MM-dd HH:mm:00".
     */
    private void chooseTime1() {
        CustomDatePicker customDatePicker1 = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                choosetime1.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(true); // 显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
        customDatePicker1.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    /**
     * Same as chooseTime1, but for the end time shown in choosetime2.
     */
    private void chooseTime2() {
        CustomDatePicker customDatePicker2 = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                choosetime2.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker2.showSpecificTime(true); // 显示时和分
        customDatePicker2.setIsLoop(false); // 不允许循环滚动
        customDatePicker2.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public HistroySelectPopupWindow setListener(OkClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Height runs from the anchor's bottom edge to the bottom of the screen. E.g. a screen height
     * of 2340 with the anchor bottom at 300 gives 2040. The nav-bar branch measures with
     * getScreenHeight and the other with getRealHeight.
     */
    public void show(View anchor) {
        Rect bounds = new Rect();
        anchor.getGlobalVisibleRect(bounds);
        // The cast requires the constructing Context to be an Activity.
        if (ScreenUtils.isShowNavBar((Activity) context)) {
            this.setHeight(ScreenUtils.getScreenHeight() - bounds.bottom);
        } else {
            this.setHeight(ScreenUtils.getRealHeight() - bounds.bottom);
        }
        this.showAsDropDown(anchor, 0, 0);
    }
}
