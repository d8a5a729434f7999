/*
 * Popup for choosing a device by narrowing down in four two-column grids: water body, then area,
 * then facility, then device. Construction builds the grids and starts loading all water bodies;
 * each successful load shows its list, selects the first entry and requests the level below, and
 * tapping an entry requests the level below it too. The current selections and lists are shared by
 * the click handlers and the response callbacks, and each callback below water level drops its
 * response if the selection it was requested for has changed. OK only calls the listener; cancel
 * dismisses.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Context;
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
import cn.galdano.water.facilityoperation.entity.AreaInfo;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;
import cn.galdano.water.facilityoperation.entity.WaterInfo;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A popup window whose content view and size are set in init.
 */
public class DeviceFilterPW extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;

    private RecyclerView water_rv;
    private RecyclerView area_rv;
    private RecyclerView facility_rv;
    private RecyclerView device_rv;

    /**
     * The lists stay null until their first response; the adapters are built with these nulls and
     * show no rows until setDatas hands them a list.
     */
    private List<WaterInfo> waterInfos;
    private List<AreaInfo> areaInfos;
    private List<FacilityInfo> facilityInfos;
    private List<DeviceInfo> deviceInfos;

    private DeviceFilterAdapter<WaterInfo> waterAdapter;
    private DeviceFilterAdapter<AreaInfo> areaAdapter;
    private DeviceFilterAdapter<FacilityInfo> facilityAdapter;
    private DeviceFilterAdapter<DeviceInfo> deviceAdapter;

    /**
     * The selection at each level; the next request reads it for its parameter and to recognise a
     * stale response.
     */
    private WaterInfo currentWaterInfo;
    private AreaInfo currentAreaInfo;
    private FacilityInfo currentFacilityInfo;
    private DeviceInfo currentDeviceInfo;

    private OkClickListener listener;

    /**
     * Constructing the popup already starts a network request.
     */
    DeviceFilterPW(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        init();
    }

    private void init() {
        View view = inflater.inflate(R.layout.dialog_device_fliter, null);
        setContentView(view);
        // Width is two thirds of the screen, e.g. 720 px on a 1080 px wide screen; height is the
        // screen height minus the status bar and 50 dp.
        setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        setHeight(ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - ConvertUtils.dp2px(50));

        water_rv = view.findViewById(R.id.water_rv);
        area_rv = view.findViewById(R.id.area_rv);
        facility_rv = view.findViewById(R.id.station_rv);
        device_rv = view.findViewById(R.id.device_rv);

        TextView ok_tv = view.findViewById(R.id.ok_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);

        // All four adapters must exist before getAllWater runs, because its callbacks and the
        // cascade they start call setDatas on them.
        initWaterRv();
        initAreaRv();
        initFacilityRv();
        initDeviceRv();

        ok_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);

        getAllWater();
    }

    private void initWaterRv() {
        // waterInfos is still null here; the click handler reads the field, which later holds the
        // same list passed to setDatas.
        waterAdapter = new DeviceFilterAdapter<WaterInfo>(context, waterInfos) {
            @Override
            public void bindView(DeviceFilterAdapter<WaterInfo>.ViewHolder holder, WaterInfo item) {
                holder.textView.setText(item.getName());
            }
        };

        water_rv.setLayoutManager(new GridLayoutManager(context, 2));
        water_rv.setAdapter(waterAdapter);
        waterAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The selection is set before getArea, which reads it for water_id and keeps it to
                // check its response.
                currentWaterInfo = waterInfos.get(position);

                getArea();
            }
        });
    }

    private void initAreaRv() {
        areaAdapter = new DeviceFilterAdapter<AreaInfo>(context, areaInfos) {
            @Override
            public void bindView(DeviceFilterAdapter<AreaInfo>.ViewHolder holder, AreaInfo item) {
                holder.textView.setText(item.getName());
            }
        };
        area_rv.setLayoutManager(new GridLayoutManager(context, 2));
        area_rv.setAdapter(areaAdapter);
        areaAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing an area reloads facilities for it, and through them the devices.
                currentAreaInfo = areaInfos.get(position);

                getFacility();
            }
        });
    }

    private void initFacilityRv() {
        facilityAdapter = new DeviceFilterAdapter<FacilityInfo>(context, facilityInfos) {
            @Override
            public void bindView(DeviceFilterAdapter<FacilityInfo>.ViewHolder holder, FacilityInfo item) {
                holder.textView.setText(item.getName());
            }
        };
        facility_rv.setLayoutManager(new GridLayoutManager(context, 2));
        facility_rv.setAdapter(facilityAdapter);
        facilityAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentFacilityInfo = facilityInfos.get(position);

                getDevice();
            }
        });
    }

    private void initDeviceRv() {
        deviceAdapter = new DeviceFilterAdapter<DeviceInfo>(context, deviceInfos) {
            @Override
            public void bindView(DeviceFilterAdapter<DeviceInfo>.ViewHolder holder, DeviceInfo item) {
                holder.textView.setText(item.getName());
            }
        };
        device_rv.setLayoutManager(new GridLayoutManager(context, 2));
        device_rv.setAdapter(deviceAdapter);
        deviceAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing a device is the last level and sends no request.
                currentDeviceInfo = deviceInfos.get(position);
            }
        });
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public DeviceFilterPW setListener(OkClickListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;

            // OK leaves the popup open; closing it is up to the listener.
            case R.id.ok_tv:
                if (listener != null) {
                    listener.ok();
                }
                break;
        }
    }

    private void getAllWater() {
        // Every request takes the server address from ConfigManager and reads the token by the key
        // "token" at call time.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String accessToken = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject rootJson = new JSONObject(response);
                    // A ret of 1 means success; any other value shows the server's msg as a toast.
                    int ret = rootJson.getInt("ret");
                    if (ret == 1) {
                        // Water bodies come nested as data.data, whereas areas and facilities read
                        // data directly, as a JSON string parsed by Gson.
                        JSONObject dataJson = rootJson.getJSONObject("data");
                        String data = dataJson.getString("data");
                        Gson gson = new Gson();
                        waterInfos = gson.fromJson(data, new TypeToken<List<WaterInfo>>() {}.getType());
                        if (waterInfos != null) {
                            waterAdapter.setDatas(waterInfos, 0);

                            // The first water body is selected and the cascade continues down
                            // through area, facility and device.
                            currentWaterInfo = waterInfos.get(0);
                            getArea();
                        } else {
                            ToastUtils.showToast("水体数量为0");
                        }
                    } else {
                        ToastUtils.showToast(rootJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
            }
        }, url, accessToken);
    }

    private void getArea() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_area_by_watername";
        String accessToken = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        param.put("water_id", "" + currentWaterInfo.getId());
        // The selection is captured so the callback can compare it with the current one when the
        // answer arrives.
        final WaterInfo requestedWater = currentWaterInfo;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // Example: tap water body A, then B; if A's answer arrives after B's request was
                // sent, currentWaterInfo is B, so A's areas are dropped and cannot replace B's.
                if (requestedWater != currentWaterInfo) {
                    return;
                }
                try {
                    JSONObject rootJson = new JSONObject(response);
                    int ret = rootJson.getInt("ret");
                    if (ret == 1) {
                        String data = rootJson.getString("data");
                        Gson gson = new Gson();
                        areaInfos = gson.fromJson(data, new TypeToken<List<AreaInfo>>() {}.getType());
                        if (areaInfos != null) {
                            areaAdapter.setDatas(areaInfos, 0);
                            // With no areas, every level below is cleared so the grids do not keep
                            // showing facilities and devices of the previous area.
                            if (areaInfos.isEmpty()) {
                                currentAreaInfo = null;
                                clearFacilities();
                                ToastUtils.showToast("区域数量为0");
                                return;
                            }

                            currentAreaInfo = areaInfos.get(0);
                            getFacility();
                        } else {
                            ToastUtils.showToast("区域数量为0");
                        }
                    } else {
                        ToastUtils.showToast(rootJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showToast(e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
            }
        }, url, accessToken, param);
    }

    private void getFacility() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_outfall_by_area";
        String accessToken = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        // currentAreaInfo must be non-null here; getArea and the area click handler set it before
        // calling.
        param.put("area_id", "" + currentAreaInfo.getId());
        final AreaInfo requestedArea = currentAreaInfo;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                // Same stale check as in getArea, keyed on the area this request was sent for.
                if (requestedArea != currentAreaInfo) {
                    return;
                }
                try {
                    JSONObject rootJson = new JSONObject(response);
                    int ret = rootJson.getInt("ret");
                    if (ret == 1) {
                        String data = rootJson.getString("data");
                        Gson gson = new Gson();
                        facilityInfos = gson.fromJson(data, new TypeToken<List<FacilityInfo>>() {}.getType());
                        if (facilityInfos != null) {
                            facilityAdapter.setDatas(facilityInfos, 0);
                            // With no facilities, the device list and selection are cleared as
                            // well.
                            if (facilityInfos.isEmpty()) {
                                currentFacilityInfo = null;
                                clearDevices();
                                ToastUtils.showToast("设施数量为0");
                                return;
                            }

                            currentFacilityInfo = facilityInfos.get(0);
                            getDevice();
                        }
                    } else {
                        ToastUtils.showToast(rootJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Here and in getDevice a parse error, and in getDevice an empty list, is only
                    // printed, with no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
            }
        }, url, accessToken, param);
    }

    private void getDevice() {
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_device_by_facility";
        String accessToken = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String, String> param = new HashMap<>();
        // Devices are requested with both the facility id and its facility type id.
        param.put("facility_id", "" + currentFacilityInfo.getId());
        param.put("facility_type_id", "" + currentFacilityInfo.getFacility_type_id());
        final FacilityInfo requestedFacility = currentFacilityInfo;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                if (requestedFacility != currentFacilityInfo) {
                    return;
                }
                try {
                    JSONObject rootJson = new JSONObject(response);
                    int ret = rootJson.getInt("ret");
                    if (ret == 1) {
                        // Here data is a JSON array whose objects each hold a device_info string,
                        // itself JSON for one device, parsed one by one.
                        JSONArray jsonArray = rootJson.getJSONArray("data");
                        deviceInfos = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject childJson = jsonArray.getJSONObject(i);
                            String deviceInfo = childJson.getString("device_info");
                            Gson gson = new Gson();
                            DeviceInfo info = gson.fromJson(deviceInfo, new TypeToken<DeviceInfo>() {}.getType());
                            deviceInfos.add(info);
                        }
                        if (deviceInfos != null) {
                            deviceAdapter.setDatas(deviceInfos, 0);

                            currentDeviceInfo = deviceInfos.get(0);
                        }
                    } else {
                        ToastUtils.showToast(rootJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtils.showToast(message);
            }
        }, url, accessToken, param);
    }

    /**
     * Empties the device grid and drops the device selection.
     */
    private void clearDevices() {
        deviceInfos = new ArrayList<>();
        deviceAdapter.setDatas(deviceInfos, 0);
        currentDeviceInfo = null;
    }

    /**
     * Clearing facilities also clears devices, so a cleared level never leaves entries below it.
     */
    private void clearFacilities() {
        facilityInfos = new ArrayList<>();
        facilityAdapter.setDatas(facilityInfos, 0);
        currentFacilityInfo = null;
        clearDevices();
    }

    /**
     * Called when OK is tapped; it carries no arguments.
     */
    interface OkClickListener {
        void ok();
    }
}
