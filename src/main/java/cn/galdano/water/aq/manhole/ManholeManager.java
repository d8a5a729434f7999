/*
 * Keeps an in-memory cache of the newest manhole record for each phoneid, filled by polling the
 * server every five seconds. startRefresh posts a self-rescheduling Runnable on a Handler. Each
 * run calls query, which asks for up to 2000 records, parses them with Gson and writes them into
 * lastManholeMap. getManhole only reads that map, so it returns whatever the last successful
 * response left there. stopRefresh ends the polling chain.
 */
package cn.galdano.water.aq.manhole;

import android.os.Handler;
import android.util.ArrayMap;

import cn.galdano.water.aq.manhole.entity.ManholeEntity;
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

/**
 * 检查井管理器
 */
public class ManholeManager {
    private static final String TAG = "ManholeManager";
    private static ManholeManager manholeManager;
    /**
     * Entries are only added or replaced, never removed, so a phoneid missing from later responses
     * keeps its last known record.
     */
    private Map<String, ManholeEntity> lastManholeMap = new ArrayMap<>();// 以 phoneid 为键保存最新一条的数据
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that call must happen on a thread with a Looper, such as the main thread.
     */
    Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            query();
            // Rescheduling follows query, which only issues an asynchronous request, so the five
            // seconds are counted from when the request is sent, not from when it is answered.
            handler.postDelayed(this, 5 * 1000);
        }
    };

    private ManholeManager() {

    }

    public static ManholeManager getInstance() {
        if (manholeManager == null) {
            synchronized (ManholeManager.class) {
                if (manholeManager == null) {
                    manholeManager = new ManholeManager();
                }
            }
        }
        return manholeManager;
    }

    /**
     * 开始刷新数据，首次执行，后续每隔五秒刷新一次
     */
    public void startRefresh() {
        // post runs the first query right away. removeCallbacks in stopRefresh only drops runs
        // still pending, so a request already in flight can still update the map after stopping.
        handler.post(runnable);
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        handler.removeCallbacks(runnable);
    }

    /**
     * 获取某个检查井的最新的数据
     *
     * @param stcd 检查井的 phoneid
     * @return 最新的数据
     */
    public ManholeEntity getManhole(String stcd) {
        // Returns null for a phoneid that no response has contained yet.
        return lastManholeMap.get(stcd);
    }

    private void query() {
        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getAqServer() + //
                "/wellcover/query?page=1&limit=2000";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try {
                    JSONObject result = new JSONObject(json);
                    int ret = result.getInt("ret");
                    // Any other ret value is ignored without notice and the map keeps its previous
                    // contents.
                    if (ret == 1) {
                        JSONObject data = result.getJSONObject("data");
                        // The nested "data" array is read as text and handed to Gson, which maps
                        // each element onto ManholeEntity by field name.
                        String dataStr = data.getString("data");
                        List<ManholeEntity> dataList = new Gson().fromJson(dataStr, new TypeToken<List<ManholeEntity>>() {
                        }.getType());
                        for (ManholeEntity data2 : dataList) {
                            // If a phoneid appears twice in one response, the later element wins.
                            lastManholeMap.put(data2.getPhoneid(), data2);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the existing entries stay as they
                    // were.
                    LogUtils.debug(TAG, "parse json Exception");
                }

            }

            @Override
            public void failure(String errorMessage) {
                // This runs on every failed poll, so a lasting outage produces a toast every five
                // seconds.
                ToastUtils.showToast(errorMessage);
            }
        }, url, token);
    }

}
