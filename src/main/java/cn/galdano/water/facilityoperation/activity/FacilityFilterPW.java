/*
 * Builds a filter popup with three two-column grids, for water bodies, their areas and the
 * facilities of an area, which are filled in cascade from the server. Construction requests all
 * water bodies; each successful level selects its first entry and requests the next, and tapping a
 * water body or an area restarts the chain from that level. The current choice at each level is
 * kept in a field, and OK hands only the current facility to the registered listener. show sizes
 * the popup to run from below its anchor to the bottom of the screen.
 */
package cn.galdano.water.facilityoperation.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.facilityoperation.entity.AreaInfo;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;
import cn.galdano.water.facilityoperation.entity.WaterInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FacilityFilterPW extends PopupWindow implements View.OnClickListener {
    public static final String TAG = "FacilityFilterPW";
    /**
     * The inflated content view; init looks up the grids and buttons inside it.
     */
    private final View view;
    private RecyclerView water_rv, area_rv, facility_rv;
    private DeviceFilterAdapter<WaterInfo> waterAdapter;
    private DeviceFilterAdapter<AreaInfo> areaAdapter;
    private DeviceFilterAdapter<FacilityInfo> facilityAdapter;
    private List<WaterInfo> waterInfos;
    private List<AreaInfo> areaInfos;
    private List<FacilityInfo> facilityInfos;
    /**
     * Current selection at each level; a facility tap sets currentFacilityInfo directly, and
     * levels that load empty set their selection to null.
     */
    private FacilityInfo currentFacilityInfo;
    private WaterInfo currentWaterInfo;
    private AreaInfo currentAreaInfo;
    private OkClickListener listener;
    private Context context;

    FacilityFilterPW(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.dialog_facility_fliter, null);
        setContentView(view);
        // Two thirds of the screen width, e.g. 720 px on a 1080 px wide screen; the height is set
        // later by show.
        setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);
        // init runs last and already starts the first network request, so building the popup is
        // enough to begin loading.
        init();
    }

    private void init() {
        water_rv = view.findViewById(R.id.water_rv);
        area_rv = view.findViewById(R.id.area_rv);
        facility_rv = view.findViewById(R.id.station_rv);
        view.findViewById(R.id.ok_tv).setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        //初始化水体列表
        initWaterRv();
        //初始化区域列表
        initAreaRv();
        //初始化设备列表
        initFacilityRv();
        //获取所有水体
        getAllRiver();
    }



    private void initWaterRv() {
        // waterInfos is still null here; the list arrives later through setDatas, and the click
        // handler reads the same field, so a tapped position indexes the most recently loaded
        // list.
        waterAdapter = new DeviceFilterAdapter<WaterInfo>(context, waterInfos) {
            @Override
            public void bindView(ViewHolder holder, WaterInfo info) {
                holder.textView.setText(info.getName());
            }
        };
        water_rv.setLayoutManager(new GridLayoutManager(context, 2));
        water_rv.setAdapter(waterAdapter);
        waterAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing a water body reloads its areas, and through them the facilities.
                currentWaterInfo = waterInfos.get(position);
                getArea();

            }

        });
    }

    private void initAreaRv() {
        areaAdapter = new DeviceFilterAdapter<AreaInfo>(context, areaInfos) {
            @Override
            public void bindView(ViewHolder holder, AreaInfo info) {
                holder.textView.setText(info.getName());
            }
        };
        area_rv.setLayoutManager(new GridLayoutManager(context, 2));
        area_rv.setAdapter(areaAdapter);
        areaAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing an area reloads its facilities, and the facility selection moves to the
                // first result.
                currentAreaInfo = areaInfos.get(position);
                getFacility();
            }

        });
    }

    private void initFacilityRv() {
        facilityAdapter = new DeviceFilterAdapter<FacilityInfo>(context, facilityInfos) {
            @Override
            public void bindView(ViewHolder holder, FacilityInfo info) {
                holder.textView.setText(info.getName());
            }
        };
        facility_rv.setLayoutManager(new GridLayoutManager(context, 2));
        facility_rv.setAdapter(facilityAdapter);
        facilityAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only records the choice; nothing is sent until OK.
                currentFacilityInfo = facilityInfos.get(position);
            }

        });
    }

    public FacilityFilterPW setListener(OkClickListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ok_tv:
                // OK does not dismiss the popup itself; the listener receives currentFacilityInfo,
                // which may be null, and closes the popup if it chooses to.
                if (listener != null) {
                    listener.ok(currentFacilityInfo);
                }
                break;
        }
    }


    /**
     * 获取所有水体
     */
    private void getAllRiver() {
        // The token saved under "token" in the shared preferences is sent with each of the three
        // requests.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    // Only ret 1 counts as success; any other value shows the server's msg. The
                    // water list is nested one level deeper, under data.data, than the area and
                    // facility lists.
                    if (ret == 1) {
                        String data = object.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        waterInfos = gson.fromJson(data, new TypeToken<List<WaterInfo>>() {
                        }.getType());
                        if (waterInfos != null && !waterInfos.isEmpty()) {
                            // Loading water bodies selects the first one and chains into getArea,
                            // which in turn chains into getFacility.
                            waterAdapter.setDatas(waterInfos, 0);
                            currentWaterInfo = waterInfos.get(0);
                            getArea();

                        } else {
                            ToastUtils.showToast("水体数量为0");
                        }
                    } else
                        ToastUtils.showToast(object.getString("msg"));
                } catch (Exception e) {
                    // Parse errors and missing keys are shown to the user through their message.
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());

                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }

        }, url, token);
    }

    /**
     * 获取所选水体的区域
     */
    private void getArea() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_area_by_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // Requires currentWaterInfo to be set, either by the first-load default or by a tap.
        map.put("water_id", currentWaterInfo.getId() + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);

                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        areaInfos = gson.fromJson(data, new TypeToken<List<AreaInfo>>() {
                        }.getType());
                        if (areaInfos != null && !areaInfos.isEmpty()) {
                            areaAdapter.setDatas(areaInfos, 0);
                            currentAreaInfo = areaInfos.get(0);
                            getFacility();

                        } else {
                            // With no areas, the area grid, the facility grid and both selections
                            // are cleared, so OK passes null.
                            areaAdapter.setDatas(areaInfos, 0);
                            currentAreaInfo = null;
                            facilityInfos = null;
                            facilityAdapter.setDatas(facilityInfos, 0);
                            currentFacilityInfo = null;
                            ToastUtils.showToast("区域数量为0");
                        }
                    } else
                        ToastUtils.showToast(object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(e.getMessage());

                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }

        }, url, token, map);
    }

    /**
     * 获取区域内的排口
     */
    private void getFacility() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_outfall_by_area";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        // Requires currentAreaInfo; getArea calls this only after setting it to a loaded area.
        map.put("area_id", currentAreaInfo.getId() + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        facilityInfos = gson.fromJson(data, new TypeToken<List<FacilityInfo>>() {
                        }.getType());
                        if (facilityInfos != null && !facilityInfos.isEmpty()) {
                            facilityAdapter.setDatas(facilityInfos, 0);
                            currentFacilityInfo = facilityInfos.get(0);

                        } else {
                            // An empty or null facility list empties the grid and clears the
                            // selection.
                            facilityAdapter.setDatas(facilityInfos, 0);
                            currentFacilityInfo = null;
                        }
                    } else
                        ToastUtils.showToast(object.getString("msg"));
                } catch (Exception e) {
                    // Unlike the other two requests, a parse failure here only logs the stack
                    // trace, with no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }

        }, url, token, map);
    }

    public void show(View anchor) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);


        int h = 0;
        // The context must be an Activity, as the one DeviceQueryActivity passes is. The height is
        // the chosen screen height minus the bottom edge of the anchor's visible rectangle, e.g.
        // 1920 - 200 = 1720 px when the anchor ends at y = 200; getScreenHeight is used while a
        // navigation bar shows and getRealHeight otherwise.
        if (ScreenUtils.isShowNavBar((Activity) context)) {
            h = ScreenUtils.getScreenHeight();
            h -= rect.bottom;

        } else {
            h = ScreenUtils.getRealHeight();
            h -= rect.bottom;

        }

        setHeight(h);
        // Shown directly under the anchor, with no offset.
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * Called on OK with the current facility, which is null if no facility is loaded.
     */
    interface OkClickListener {
        void ok(FacilityInfo info);
    }


}
