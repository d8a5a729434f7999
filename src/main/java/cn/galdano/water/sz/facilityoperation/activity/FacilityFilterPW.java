package cn.galdano.water.sz.facilityoperation.activity;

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

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter popup of the device list: water body, then area, then the outfalls of that area. Picking
 * in one list reloads the lists after it (each set to its first entry), and OK reports the chosen
 * facility.
 */
public class FacilityFilterPW extends PopupWindow implements View.OnClickListener {
    private final Context context;
    private DeviceFilterAdapter<WaterInfo> waterAdapter;
    private DeviceFilterAdapter<AreaInfo> areaAdapter;
    private DeviceFilterAdapter<FacilityInfo> facilityAdapter;
    /**
     * Null until a facility list has loaded.
     */
    private FacilityInfo currentFacilityInfo;
    private OkClickListener listener;

    FacilityFilterPW(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_facility_fliter, null);
        setContentView(view);
        setWidth(ScreenUtils.getScreenWidth() * 2 / 3);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.ok_tv).setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);

        waterAdapter = new DeviceFilterAdapter<WaterInfo>(context, null) {
            @Override
            public void bindView(DeviceFilterAdapter<WaterInfo>.ViewHolder holder, WaterInfo item) {
                holder.textView.setText(item.getName());
            }
        };
        waterAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                getAreas(waterAdapter.getDatas().get(position));
            }
        });
        areaAdapter = new DeviceFilterAdapter<AreaInfo>(context, null) {
            @Override
            public void bindView(DeviceFilterAdapter<AreaInfo>.ViewHolder holder, AreaInfo item) {
                holder.textView.setText(item.getName());
            }
        };
        areaAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                getFacilities(areaAdapter.getDatas().get(position));
            }
        });
        facilityAdapter = new DeviceFilterAdapter<FacilityInfo>(context, null) {
            @Override
            public void bindView(DeviceFilterAdapter<FacilityInfo>.ViewHolder holder, FacilityInfo item) {
                holder.textView.setText(item.getName());
            }
        };
        facilityAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentFacilityInfo = facilityAdapter.getDatas().get(position);
            }
        });
        setUp((RecyclerView) view.findViewById(R.id.water_rv), waterAdapter);
        setUp((RecyclerView) view.findViewById(R.id.area_rv), areaAdapter);
        setUp((RecyclerView) view.findViewById(R.id.station_rv), facilityAdapter);
        getWaters();
    }

    private void setUp(RecyclerView rv, RecyclerView.Adapter<?> adapter) {
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
    }

    public FacilityFilterPW setListener(OkClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ok_tv:
                if (listener != null && currentFacilityInfo != null) {
                    listener.ok(currentFacilityInfo);
                } else if (currentFacilityInfo == null) {
                    ToastUtils.showToast("请选择设施");
                }
                break;
        }
    }

    private void getWaters() {
        load("/patorl/get_all_watername", null, true, new TypeToken<List<WaterInfo>>() {
        }.getType(), new Loaded<WaterInfo>() {
            @Override
            public void loaded(List<WaterInfo> list) {
                waterAdapter.setDatas(list, 0);
                getAreas(list.get(0));
            }
        });
    }

    private void getAreas(WaterInfo water) {
        Map<String, String> params = new HashMap<>();
        params.put("water_id", water.getId() + "");
        areaAdapter.setDatas(null, 0);
        currentFacilityInfo = null;
        facilityAdapter.setDatas(null, 0);
        load("/patorl/get_area_by_watername", params, false, new TypeToken<List<AreaInfo>>() {
        }.getType(), new Loaded<AreaInfo>() {
            @Override
            public void loaded(List<AreaInfo> list) {
                areaAdapter.setDatas(list, 0);
                getFacilities(list.get(0));
            }
        });
    }

    private void getFacilities(AreaInfo area) {
        Map<String, String> params = new HashMap<>();
        params.put("area_id", area.getId() + "");
        currentFacilityInfo = null;
        facilityAdapter.setDatas(null, 0);
        load("/patorl/get_outfall_by_area", params, false, new TypeToken<List<FacilityInfo>>() {
        }.getType(), new Loaded<FacilityInfo>() {
            @Override
            public void loaded(List<FacilityInfo> list) {
                facilityAdapter.setDatas(list, 0);
                currentFacilityInfo = list.get(0);
            }
        });
    }

    private interface Loaded<T> {
        void loaded(List<T> list);
    }

    /**
     * Gets a list (under data.data when paged, else under data) and hands it on when it is not
     * empty.
     */
    private <T> void load(String path, Map<String, String> params, final boolean paged, final Type type, final Loaded<T> loaded) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") != 1) {
                        ToastUtils.showToast(object.getString("msg"));
                        return;
                    }
                    String data = paged ? object.getJSONObject("data").getString("data") : object.getString("data");
                    List<T> list = new Gson().fromJson(data, type);
                    if (list != null && !list.isEmpty()) {
                        loaded.loaded(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("parse json error");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        }, ConfigManager.getInstance().getSzServer() + path, token, params);
    }

    /**
     * Shows the popup below anchor, down to the bottom of the screen.
     */
    public void show(View anchor) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        setHeight(ScreenUtils.getScreenHeight() - rect.bottom);
        showAsDropDown(anchor, 0, 0);
    }

    interface OkClickListener {
        void ok(FacilityInfo info);
    }
}
