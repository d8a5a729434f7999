/*
 * A filter popup that lets the user pick a river and then an area, loading both lists from the
 * server. Construction inflates the layout, wires two two-column grids and requests all rivers.
 * The first river is auto-selected and its areas are requested, and the first area is then
 * auto-selected. The first time a non-empty area list arrives, its first area id goes to the
 * listener's initCompleted; later loads only move the selection. Tapping a river reloads areas,
 * tapping an area selects it, and OK hands the selected area id to okClick.
 */
package cn.galdano.water.querystatistics.activity;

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
import cn.galdano.water.facilityoperation.activity.DeviceFilterAdapter;
import cn.galdano.water.facilityoperation.entity.AreaInfo;
import cn.galdano.water.facilityoperation.entity.WaterInfo;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DeviceStatisticsPopupWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Used for inflation and cast to Activity in show, so it must be an Activity for show to work.
     */
    private Context context;
    private RecyclerView water_rv,area_rv;

    private List<WaterInfo> waterInfos; //监测河流信息
    private List<AreaInfo> areaInfos; //监测区域信息
    private WaterInfo currentWaterInfo;   //当前监控河流
    private AreaInfo currentAreaInfo;    //当前区域信息

    private DeviceFilterAdapter<AreaInfo> areaAdapter;
    private DeviceFilterAdapter<WaterInfo> waterAdapter;

    private CallBack listener;

    /**
     * 0 until the first non-empty area list arrives, then 1 for good, so initCompleted fires at
     * most once per popup.
     */
    private int count; //第一次加载区域完成时通知 initCompleted

    /**
     * init runs the river request straight away, so the request is already under way before any
     * listener is set.
     */
    DeviceStatisticsPopupWindow(Context context){
        this.context = context;
        waterInfos = new ArrayList<>();
        areaInfos = new ArrayList<>();
        count = 0 ;
        init();
    }


    /**
     * initCompleted reports the auto-selected first area once; okClick reports the area current
     * when OK is pressed.
     */
    interface CallBack{
        void initCompleted(int areaId);
        void okClick(int areaId);
    }

    public List<WaterInfo> getWaterInfos() {
        return waterInfos;
    }

    /**
     * Only swaps the field; nothing here hands the list to waterAdapter, and the next river
     * response replaces the field again.
     */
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

    /**
     * The width is two thirds of the screen, e.g. 1080 px gives 720 px; the height is left to
     * show, which measures it against the anchor.
     */
    private void init(){
        View v = LayoutInflater.from(context).inflate(R.layout.activity_device_statistics_popupwindow,null);
        setContentView(v);

        water_rv = (RecyclerView) v.findViewById(R.id.river_rv);
        area_rv = (RecyclerView) v.findViewById(R.id.area_rv);
        TextView ok_tv = (TextView) v.findViewById(R.id.ok_tv);
        TextView cancel_tv = (TextView) v.findViewById(R.id.cancel_tv);

        setWidth(ScreenUtils.getScreenWidth() * 2 /3);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);

        ok_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        initWaterRv();
        initAreaRv();
        getAllWater();
    }



    private void initWaterRv(){
        // Built with the empty initial list; getAllWater later passes the parsed list through
        // setDatas.
        waterAdapter = new DeviceFilterAdapter<WaterInfo>(context, waterInfos) {
            @Override
            public void bindView(ViewHolder holder, WaterInfo dec) {
                holder.textView.setText(dec.getName());
            }

        };
        water_rv.setLayoutManager(new GridLayoutManager(context,2));
        water_rv.setAdapter(waterAdapter);
        waterAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes waterInfos, which getAllWater sets to the same list it gives the
                // adapter, so rows and entries line up; picking a river reloads its areas.
                currentWaterInfo = waterInfos.get(pos);
                getArea();
            }
        });
    }

    private void initAreaRv(){
        areaAdapter = new DeviceFilterAdapter<AreaInfo>(context, areaInfos) {
            @Override
            public void bindView( ViewHolder holder, AreaInfo dec) {
                holder.textView.setText(dec.getName());
            }

        };
        area_rv.setLayoutManager(new GridLayoutManager(context,2));
        area_rv.setAdapter(areaAdapter);
        areaAdapter.setOnViewItemClickListener(new DeviceFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only the selection changes; nothing is sent until OK reports it.
                currentAreaInfo = areaInfos.get(pos);
            }
        });
    }


    //查询所有河流
    private void getAllWater(){
        // A GET with no query parameters, authorised by the token kept in shared preferences.
        String url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_watername";
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String,String> map = new HashMap<>();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // ret 1 means success; any other value shows the server's msg instead.
                    if (jsonObject.getInt("ret") == 1){
                        // The river list sits two levels deep at data.data, unlike the area list
                        // in getArea.
                        String body = jsonObject.getJSONObject("data").getString("data");
                        Gson gson = new Gson();
                        // Gson gives null for a JSON null body and an empty list for an empty
                        // array; both show the "水体数量为0" toast.
                        waterInfos = gson.fromJson(body, new TypeToken<List<WaterInfo>>(){}.getType());
                        if (waterInfos != null && !waterInfos.isEmpty()){
                            waterAdapter.setDatas(waterInfos, 0);
                            // Auto-selecting the first river chains straight into the area
                            // request, so opening the popup costs two calls.
                            currentWaterInfo = waterInfos.get(0);
                            getArea();
                        } else {
                            ToastUtils.showToast("水体数量为0");
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e){
                    // Parse errors are only printed, leaving the grids as they were.
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, map);

    }


    //根据河流id查询区域
    private void getArea(){
        String url=ConfigManager.getInstance().getSzServer()+ "/patorl/get_area_by_watername";
        String token= ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        // Requires currentWaterInfo to be set, either by the first river response or by a river
        // click.
        map.put("water_id", currentWaterInfo.getId() + "");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String data) {
                JSONObject jsonObject=null;
                try {
                    jsonObject=new JSONObject(data);
                    if (jsonObject.getInt("ret")==1){
                        // Here the list is read directly from data, one level shallower than the
                        // river list.
                        String body =jsonObject.getString("data");
                        Gson gson=new Gson();
                        areaInfos=gson.fromJson(body, new TypeToken<List<AreaInfo>>(){}.getType());
                        // An empty but non-null list still replaces the grid, so a previous
                        // river's areas disappear.
                        if (areaInfos != null){
                            areaAdapter.setDatas(areaInfos, 0);
                        }
                        if (areaInfos != null && !areaInfos.isEmpty()){
                            currentAreaInfo = areaInfos.get(0);
                            // If the first river has no areas, count stays 0, so the first later
                            // river that has areas is the one reported to initCompleted.
                            if (count == 0){
                                if (listener != null)
                                    listener.initCompleted(currentAreaInfo.getId());
                            }
                            count = 1;
                        } else {
                            // Cleared so OK cannot submit an area left over from the previous
                            // river.
                            currentAreaInfo = null;
                            ToastUtils.showToast("区域数量为0");
                        }
                    }else{
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String msg) {
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv:
                if (listener != null && currentAreaInfo != null) {
                    // Needs an area to be loaded, because currentAreaInfo stays null until the
                    // first area response. With no listener or no area, OK neither reports nor
                    // closes the popup.
                    listener.okClick(currentAreaInfo.getId());
                    dismiss();
                }
                break;
            case R.id.cancel_tv:
                // Cancel closes without any callback; the current selections stay for the next
                // time the popup is shown.
                dismiss();
                break;
        }
    }

    public void setListener(CallBack listener) {
        this.listener = listener;
    }

    /**
     * The height fills the space from the anchor's bottom edge to the screen bottom. With a screen
     * height of 1920 and an anchor bottom of 300, the popup is 1620 high. Which ScreenUtils height
     * is used depends on isShowNavBar.
     */
    public void show(View view){
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int h;
        if (ScreenUtils.isShowNavBar((Activity) context)) {
            h = ScreenUtils.getScreenHeight() - rect.bottom;
        } else {
            h = ScreenUtils.getRealHeight() - rect.bottom;
        }

        setHeight(h);

        // Zero offsets place the popup flush under the anchor's bottom-left corner.
        showAsDropDown(view,0,0);
    }
}
