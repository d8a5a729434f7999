/*
 * Shows a drop-down popup for choosing a river, one of its stations and a start and end time, then
 * reports the choice to an OkClickListener. Construction inflates the layout and at once requests
 * the river list. That reply selects the first river and requests its stations. Each station reply
 * rebuilds the station grid and, once only, reports the first station with a default time range
 * through initComplete. Tapping a river requests its stations again, tapping a station sets
 * currentStationInfo, and the confirm button passes that station and the two chosen times to ok.
 * The callbacks share datas, water_id and currentStationInfo.
 */
package cn.galdano.water.onlinemonitor.activity;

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
import cn.galdano.water.onlinemonitor.entity.StationInfo;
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
    private OkClickListener listener;
    private TextView choosetime1, choosetime2;
    private Context context;
    private List<RiverInfo> infos;
    private RecyclerView recyclerView, river_rv;
    private int monitor_id;
    /**
     * Stations of the selected river as last parsed; null before the first reply and after a
     * failed request, which the confirm button and showData both check.
     */
    private List<StationInfo> datas;
    /**
     * Id of the river whose stations are wanted; getStation drops replies carrying any other id,
     * so this must be set before each request.
     */
    private int water_id;
    /**
     * Station passed to the listener; set to the first station of each new non-empty list and
     * replaced by taps in the station grid.
     */
    private StationInfo currentStationInfo;
    /**
     * Stays true until initComplete has been delivered, so the default selection is reported once;
     * if no listener is set when the first list arrives, it stays true and a later list reports
     * instead.
     */
    private boolean first = true;

    /**
     * The cast in show requires context to be an Activity; infos starts empty until the river
     * reply replaces it.
     */
    HistroySelectPopupWindow(Context context) {
        this.context = context;
        infos = new ArrayList<>();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_history, null);
        setContentView(view);
        RelativeLayout rl1 = view.findViewById(R.id.choosetime1_rl);
        RelativeLayout rl2 = view.findViewById(R.id.choosetime2_rl);
        choosetime1 = view.findViewById(R.id.choosetime1_tv);
        choosetime2 = view.findViewById(R.id.choosetime2_tv);
        river_rv = view.findViewById(R.id.river_rv);
        recyclerView = view.findViewById(R.id.station_rv);
        TextView ok = view.findViewById(R.id.ok_tv);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        // Multiplying before dividing keeps integer division from rounding to zero; a
        // 1080-pixel-wide screen gives 1080 * 2 / 3 = 720. The height is set later in show.
        int width = ScreenUtils.getScreenWidth() * 2 / 3;
        setWidth(width);
        setFocusable(true);
        //点击空白处时，隐藏掉选择窗口
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        // Loading starts at construction, so both grids can fill in before the popup is first
        // shown.
        getAllRiver();
    }

    private void getAllRiver() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // ret 1 means success; the list arrives as a JSON string under data.data and
                    // Gson parses it into RiverInfo objects.
                    int ret = jsonObject.getInt("ret");
                    switch (ret) {
                        case 1:
                            String data = jsonObject.getJSONObject("data").getString("data");
                            Gson gson = new Gson();
                            infos = gson.fromJson(data, new TypeToken<List<RiverInfo>>() {
                            }.getType());
                            // With no rivers nothing further loads: water_id, datas and the grids
                            // keep their previous state, so the confirm button later reports that
                            // there are no stations.
                            if (infos == null || infos.isEmpty()) {
                                ToastUtils.showToast("暂无河道数据");
                                return;
                            }
                            // The first river becomes the default selection, matching the checked
                            // mark that showRiver sets on it.
                            water_id = infos.get(0).getId();
                            getStation(water_id);
                            showRiver();
                            break;
                        default:
                            // Any other ret shows the server's msg text.
                            ToastUtils.showToast(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    /**
     * Each reply for the river still selected replaces datas and rebuilds the station grid, which
     * resets the selection to the first station. A failed request clears the stations and shows
     * the message.
     */
    public void getStation(int water_id) {
        String url = ConfigManager.getInstance().getSzServer() + "/monitor/station/list";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string, e.g. 7 becomes "7".
        map.put("water_id", water_id + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String msg) {
                // Compares the id this request was made for with the current selection: if river 3
                // is tapped and then river 4, the late reply for 3 finds water_id equal to 4 and
                // returns without touching the grid.
                if (water_id != HistroySelectPopupWindow.this.water_id) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    int ret = jsonObject.getInt("ret");
                    switch (ret) {
                        case 1:
                            String data = jsonObject.getJSONObject("data").getString("data");
                            Gson gson = new Gson();
                            datas = gson.fromJson(data, new TypeToken<List<StationInfo>>() {
                            }.getType());
                            if (datas != null && datas.size() != 0) {
                                currentStationInfo = datas.get(0);
                                // The default range ends at the current time in yyyy-MM-dd
                                // HH:mm:ss; the start comes from TimeUtils.getBeforeTime with -15
                                // in the same pattern.
                                String endTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                                if (first) {
                                    if (listener != null) {
                                        listener.initComplete(currentStationInfo.getName(), currentStationInfo.getId(), TimeUtils.getBeforeTime(-15, "yyyy-MM-dd HH:mm:ss"), endTime);
                                        first = false;
                                    }
                                }
                            }
                            // Runs for an empty list too, so an empty reply still replaces the
                            // grid with a fresh adapter and shows the no-station toast.
                            showData();
                            break;
                        default:
                            ToastUtils.showToast(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                datas = null;
                recyclerView.setAdapter(null);
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    /**
     * Requires infos to be non-empty, which getAllRiver checks first, because the first river is
     * marked checked as the default.
     */
    private void showRiver() {
        RiverAdapter adapter = new RiverAdapter(context);
        adapter.setOnClickListener(new RiverAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                // The tapped river becomes current before its request goes out, which lets
                // getStation discard replies for a river tapped earlier; currentStationInfo keeps
                // the old station until the new list arrives.
                water_id = infos.get(position).getId();
                getStation(water_id);
            }
        });
        infos.get(0).setChecked(true);
        adapter.setDatas(infos);
        river_rv.setLayoutManager(new GridLayoutManager(context, 2));
        river_rv.setAdapter(adapter);
    }

    private void showData() {
        // A fresh adapter is built on each call, so its tap listener indexes the datas list
        // current at that moment.
        StationAdapter adapter = new StationAdapter(context);
        adapter.setOnClickListener(new StationAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                currentStationInfo = datas.get(position);
            }
        });
        if (datas != null && datas.size() != 0) {
            monitor_id = datas.get(0).getId();
            // The checked mark on the first station matches currentStationInfo, which getStation
            // set to the same element.
            datas.get(0).setChecked(true);
        } else {
            ToastUtils.showToast("当前河道下没有设施，请重新选择河道");
        }
        adapter.setDatas(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choosetime1_rl:
                chooseTime1();
                break;
            case R.id.choosetime2_rl:
                chooseTime2();
                break;
            case R.id.ok_tv:
                // currentStationInfo is only set from a non-empty station list, so this check must
                // come before it is read below.
                if (datas == null || datas.size() == 0) {
                    ToastUtils.showToast("当前河道下没有设施，请重新选择河道");
                    return;
                }
                // Appending an empty string turns the CharSequence into a String; an unset time
                // field is empty, which the next check rejects.
                String time1 = choosetime1.getText() + "";
                String time2 = choosetime2.getText() + "";
                if ("".equals(time1) || "".equals(time2)) {
                    ToastUtils.showToast("请选择时间");
                    return;
                }
                // The popup stays open here; closing it is left to the listener.
                if (listener != null) {
                    listener.ok(currentStationInfo.getName(), currentStationInfo.getId(), time1, time2);
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    private void chooseTime1() {
        //选择起始时间
        CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns minute precision; appending :00 gives the yyyy-MM-dd HH:mm:ss
                // form that initComplete also uses, e.g. 08:30 becomes 08:30:00.
                choosetime1.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        picker.showSpecificTime(true);
        picker.setIsLoop(false);
        // An empty field opens the picker at the current time; otherwise it reopens at the value
        // chosen before.
        if ("".contentEquals(choosetime1.getText())) {
            picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        } else {
            String mTimename = choosetime1.getText() + "";
            picker.show(mTimename);
        }
    }

    /**
     * Works like chooseTime1 but fills the end-time field; the two fields are set independently of
     * each other.
     */
    private void chooseTime2() {
        //选择结束时间
        CustomDatePicker picker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                choosetime2.setText(String.format("%s:00", time));
            }
        }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        picker.showSpecificTime(true);
        picker.setIsLoop(false);
        if ("".contentEquals(choosetime2.getText())) {
            picker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
        } else {
            String mTimename = choosetime2.getText() + "";
            picker.show(mTimename);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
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
     * Both callbacks get the station name as title and the station id as monitor_id; initComplete
     * carries the automatic first selection with its default range, and ok carries the confirmed
     * choice.
     */
    interface OkClickListener {
        void ok(String title, int monitor_id, String time1, String time2);

        void initComplete(String title, int monitor_id, String time1, String time2);
    }

    /**
     * Sizes the popup to run from the anchor's bottom edge down to the screen bottom, then drops
     * it under the anchor. ScreenUtils.getScreenHeight is used while the navigation bar shows, and
     * getRealHeight otherwise; e.g. a height of 1920 and an anchor bottom at 200 give 1720. The
     * cast needs context to be an Activity.
     */
    public void show(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int h;
        if (ScreenUtils.isShowNavBar((Activity) context)) {
            h = ScreenUtils.getScreenHeight() - rect.bottom;
        } else {
            h = ScreenUtils.getRealHeight() - rect.bottom;
        }
        setHeight(h);
        showAsDropDown(view, 0, 0);
    }
}
