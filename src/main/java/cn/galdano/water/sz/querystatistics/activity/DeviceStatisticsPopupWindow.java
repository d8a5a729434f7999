/*
 * Shows a popup with two two-column grids, water bodies on top of their areas, and reports the
 * chosen area id through CallBack. Building the popup inflates the layout and starts a request for
 * all water bodies. A non-empty reply selects the first water body and calls getArea, which loads
 * that body's areas and selects the first area. Tapping a water item reloads areas for it, while
 * tapping an area item only records it. OK passes the current area id to okClick and closes the
 * popup; initCompleted reaches only a listener that is set before the first non-empty area reply
 * arrives.
 */
package cn.galdano.water.sz.querystatistics.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.facilityoperation.activity.DeviceFilterAdapter;
import cn.galdano.water.facilityoperation.entity.AreaInfo;
import cn.galdano.water.facilityoperation.entity.WaterInfo;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DeviceStatisticsPopupWindow extends PopupWindow implements View.OnClickListener {

    private RecyclerView water_rv;
    private RecyclerView area_rv;
    private Context context;
    /**
     * Replaced by each water reply and handed to the adapter, so item positions index the same
     * list the grid shows.
     */
    private List<WaterInfo> waterInfos;
    private List<AreaInfo> areaInfos;
    private DeviceFilterAdapter<WaterInfo> waterAdapter;
    private DeviceFilterAdapter<AreaInfo> areaAdapter;
    private WaterInfo currentWaterInfo;
    private AreaInfo currentAreaInfo;
    private CallBack listener;
    /**
     * 0 until the first non-empty area list arrives, then 1 for the rest of the popup's life.
     */
    private int count;

    /**
     * The water request already starts here through init, so a listener set afterwards can still
     * miss nothing only if it is set before the replies return.
     */
    DeviceStatisticsPopupWindow(Context context) {
        this.context = context;
        this.waterInfos = new ArrayList<>();
        this.areaInfos = new ArrayList<>();
        count = 0;
        init();
    }

    public List<WaterInfo> getWaterInfos() {
        return waterInfos;
    }

    public void setWaterInfos(List<WaterInfo> waterInfos) {
        this.waterInfos = waterInfos;
    }

    public List<AreaInfo> getAreaInfos() {
        return areaInfos;
    }

    public void setAreaInfos(List<AreaInfo> areaInfos) {
        this.areaInfos = areaInfos;
    }

    public WaterInfo getCurrentWaterInfo() {
        return currentWaterInfo;
    }

    public void setCurrentWaterInfo(WaterInfo currentWaterInfo) {
        this.currentWaterInfo = currentWaterInfo;
    }

    public AreaInfo getCurrentAreaInfo() {
        return currentAreaInfo;
    }

    public void setCurrentAreaInfo(AreaInfo currentAreaInfo) {
        this.currentAreaInfo = currentAreaInfo;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_device_statistics_popupwindow, null);
        setContentView(view);
        water_rv = view.findViewById(R.id.river_rv);
        area_rv = view.findViewById(R.id.area_rv);
        TextView ok_tv = view.findViewById(R.id.ok_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        // Two thirds of the screen width: a 1080 px screen gives a 720 px popup.
        setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        setFocusable(true);
        // A fully transparent drawable, so only the inflated layout's own background is seen.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
        ok_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        // Both adapters must exist before getAllWater runs, because its reply and getArea call
        // setDatas on them.
        initWaterRv();
        initAreaRv();
        getAllWater();
    }

    private void initWaterRv() {
        // Starts on the empty list from the constructor; real rows arrive later through setDatas.
        waterAdapter = new DeviceFilterAdapter<WaterInfo>(context, waterInfos) {
            @Override
            public void bindView(ViewHolder holder, WaterInfo obj) {
                holder.textView.setText(obj.getName());
            }
        };
        water_rv.setLayoutManager(new GridLayoutManager(context, 2));
        water_rv.setAdapter(waterAdapter);
        waterAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a water body drops nothing else here; the old area stays current until
                // getArea's reply replaces or clears it.
                currentWaterInfo = waterInfos.get(position);
                getArea();
            }
        });
    }

    private void initAreaRv() {
        areaAdapter = new DeviceFilterAdapter<AreaInfo>(context, areaInfos) {
            @Override
            public void bindView(ViewHolder holder, AreaInfo obj) {
                holder.textView.setText(obj.getName());
            }
        };
        area_rv.setLayoutManager(new GridLayoutManager(context, 2));
        area_rv.setAdapter(areaAdapter);
        areaAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only records the choice; no request is made and nothing is reported until OK.
                currentAreaInfo = areaInfos.get(position);
            }
        });

    }

    private void getAllWater() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        // The water request sends no query parameters, only the stored token.
        Map<String, String> params = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ret") == 1) {
                        // The water array is nested two levels deep as data.data, unlike the area
                        // reply, where data itself holds the array.
                        String data = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        waterInfos = gson.fromJson(data, new TypeToken<List<WaterInfo>>() {
                        }.getType());
                        // An empty JSON array gives an empty list, not null; both show the
                        // "水体数量为0" toast.
                        if (waterInfos != null && !waterInfos.isEmpty()) {
                            waterAdapter.setDatas(waterInfos, 0);
                            // Selecting the first water body and loading its areas gives the popup
                            // a complete default choice without any tap.
                            currentWaterInfo = waterInfos.get(0);
                            getArea();
                        } else {
                            ToastUtils.showToast("水体数量为0");
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    // A malformed reply is only printed; the lists and selections keep their
                    // previous values.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, params);
    }

    private void getArea() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_area_by_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        // currentWaterInfo is always set before this runs, by the water reply or by a tap, and its
        // int id is sent as text.
        params.put("water_id", "" + currentWaterInfo.getId());
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ret") == 1) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        areaInfos = gson.fromJson(data, new TypeToken<List<AreaInfo>>() {
                        }.getType());
                        // The adapter gets the new list even when it is empty, so the previous
                        // water body's areas are cleared from the grid.
                        if (areaInfos != null) {
                            areaAdapter.setDatas(areaInfos, 0);
                        }
                        if (areaInfos != null && !areaInfos.isEmpty()) {
                            currentAreaInfo = areaInfos.get(0);
                            // initCompleted is only reported after the first area load
                            if (count == 0) {
                                if (listener != null) {
                                    listener.initCompleted(currentAreaInfo.getId());
                                }
                            }
                            // Set only after a non-empty area list, so later water changes reload
                            // areas without firing initCompleted again.
                            count = 1;
                        } else {
                            currentAreaInfo = null;
                            ToastUtils.showToast("区域数量为0");
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    // A parse failure here leaves the earlier areas and currentAreaInfo in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                // Cancel closes without calling the listener.
                dismiss();
                break;
            case R.id.ok_tv:
                // Without a listener or an area, OK neither reports nor dismisses.
                if (listener != null && currentAreaInfo != null) {
                    // currentAreaInfo stays null until the first area response, or while the
                    // chosen water body has no areas.
                    listener.okClick(currentAreaInfo.getId());
                    dismiss();
                }
                break;
        }
    }

    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    /**
     * The anchor's on-screen bottom sets the popup height, and context must be an Activity because
     * of the cast.
     */
    public void show(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // fill the space from the anchor's bottom to the bottom of the screen
        if (ScreenUtils.isShowNavBar((Activity) context)) {
            // Example: a screen height of 1920 with the anchor's bottom at 300 gives a 1620 px
            // popup; the real height is used instead when isShowNavBar is false.
            setHeight(ScreenUtils.getScreenHeight() - rect.bottom);
        } else {
            setHeight(ScreenUtils.getRealHeight() - rect.bottom);
        }
        // Opened directly under the anchor, with no offset.
        showAsDropDown(view, 0, 0);
    }

    /**
     * okClick fires on each OK with an area selected; initCompleted fires at most once, with the
     * first area loaded.
     */
    interface CallBack {
        void okClick(int areaID);

        void initCompleted(int area_id);
    }
}
