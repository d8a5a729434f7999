/*
 * Keeps the latest reading of each rainfall, water level and water quality device in memory, keyed
 * by device phone, and refreshes them by polling the server. startRefresh posts a runnable that
 * queries all three types and reposts itself every 5 seconds until closeRefresh removes it. Each
 * successful response replaces map entries by phone, and the get methods return whatever the last
 * poll stored, or null for an unknown phone.
 */
package cn.galdano.water.aq.monitor;

import android.os.Handler;
import android.util.ArrayMap;

import cn.galdano.water.monitor.entity.RainFallData;
import cn.galdano.water.monitor.entity.WaterLevelData;
import cn.galdano.water.monitor.entity.WaterQualityData;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {

    private static final String TAG = "DataManager";

    /**
     * Created on the first instance() call and then held statically.
     */
    private static DataManager dataManager;


    /**
     * Entries are added or replaced but never removed, so a device missing from later responses
     * keeps its old reading.
     */
    private Map<String, RainFallData> lastRainFallDataMap = new ArrayMap<>();      //雨量数据，key为设备phone
    private Map<String, WaterLevelData> lastWaterLevelDataMap = new ArrayMap<>();    //水位数据，key为设备phone
    private Map<String, WaterQualityData> lastWaterQualityDataMap = new ArrayMap<>();    //水质监测数据，key为设备phone

    /**
     * Created with the Looper of the thread that first calls instance(), so the polling runnable
     * runs on that thread.
     */
    private Handler timerHandler = new Handler();

    private DataManager() {
    }

    public static DataManager instance() {
        if (dataManager == null)
            dataManager = new DataManager();
        return dataManager;
    }

    /**
     * Calling this twice starts two polling chains; closeRefresh still removes both, because they
     * share one Runnable object.
     */
    public void startRefresh() {
        timerHandler.post(myTimerRun);
    }

    public void closeRefresh() {
        timerHandler.removeCallbacks(myTimerRun);
    }

    public RainFallData getLastRainFallData(String phone) {
        return lastRainFallDataMap.get(phone);
    }

    public WaterLevelData getLastWaterLevelData(String phone) {
        return lastWaterLevelDataMap.get(phone);
    }

    public WaterQualityData getLastWaterQualityData(String phone) {
        return lastWaterQualityDataMap.get(phone);
    }

    private Runnable myTimerRun = new Runnable() {
        @Override
        public void run() {
            queryLastData();
            // Reposted right after the queries are issued, not after they answer, so polls start
            // every 5000 ms regardless of response time.
            timerHandler.postDelayed(this, 5000);
        }
    };

    private void queryLastData() {
        queryLastData(Config.rainfall_type);
        queryLastData(Config.waterlevel_type);
        queryLastData(Config.waterqulity_type);
    }

    /**
     * Builds the server address, the last-data list suffix and a monitor name, e.g. type 2 gives
     * <server>/monitor/last/data/list?monitor=waterlevel; any other type leaves the URL empty.
     */
    private void queryLastData(final int type) {
        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        String url = "";
        switch (type) {
            case Config.rainfall_type:
                url = ConfigManager.getInstance().getAqServer() + Config.last_data_list_suffix + "?monitor=" + "rainfall";
                break;
            case Config.waterlevel_type:
                url = ConfigManager.getInstance().getAqServer() + Config.last_data_list_suffix + "?monitor=" + "waterlevel";
                break;
            case Config.waterqulity_type:
                url = ConfigManager.getInstance().getAqServer() + Config.last_data_list_suffix + "?monitor=" + "waterquality";
                break;
        }

        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    // A ret of 1 means success: data is a JSON array parsed into this type's
                    // entity list, and each element overwrites the entry for its phone, so among
                    // duplicate phones the last one wins.
                    if (ret == 1) {
                        Gson gson = new Gson();
                        switch (type) {
                            case Config.rainfall_type:
                                List<RainFallData> rainFallList = gson.fromJson(object.getString("data"), new TypeToken<List<RainFallData>>() {
                                }.getType());
                                for (RainFallData data : rainFallList) {
                                    lastRainFallDataMap.put(data.getPhone(), data);
                                }
                                break;
                            case Config.waterlevel_type:
                                List<WaterLevelData> waterLevelDataList = gson.fromJson(object.getString("data"), new TypeToken<List<WaterLevelData>>() {
                                }.getType());
                                for (WaterLevelData data : waterLevelDataList) {
                                    lastWaterLevelDataMap.put(data.getPhone(), data);
                                }
                                break;
                            case Config.waterqulity_type:
                                List<WaterQualityData> waterQualityDataList = gson.fromJson(object.getString("data"), new TypeToken<List<WaterQualityData>>() {
                                }.getType());
                                for (WaterQualityData data : waterQualityDataList) {
                                    lastWaterQualityDataMap.put(data.getPhone(), data);
                                }
                                break;
                        }
                    } else {
                        // On any other ret the server's msg is shown as a toast, so with 5-second
                        // polling the same message can repeat.
                        LogUtils.debug(TAG, "result ret is :" + ret);
                        ToastUtils.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing ret, data or msg field is only logged, and the
                    // maps stay as they were.
                    LogUtils.debug(TAG, e.getMessage());
                }
            }

            @Override
            public void failure(String message) {

            }
        }, url, token);
    }
}
