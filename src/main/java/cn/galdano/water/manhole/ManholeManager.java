/*
 * Keeps an in-memory table of the latest manhole records, keyed by phoneid. Between startRefresh
 * and stopRefresh the table is refreshed by querying the server's wellcover endpoint every five
 * seconds. getInstance supplies one shared instance, and its Handler posts to the looper of the
 * thread that first creates it. Other screens read the table through getManhole, which returns
 * null for an id that has not been loaded yet.
 */
package cn.galdano.water.manhole;

import android.os.Handler;
import android.util.ArrayMap;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.manhole.entity.ManholeEntity;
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

public class ManholeManager {

    /**
     * Entries are only added or overwritten, never removed, so a record that the server stops
     * returning stays in the table.
     */
    private Map<String, ManholeEntity> lastManholeMap = new ArrayMap<>();

    private static ManholeManager manholeManager;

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

    Handler handler = new Handler();

    public void startRefresh() {
        // The first query runs as soon as the looper handles this post; after that the runnable
        // re-posts itself.
        handler.post(runnable);
    }

    public void stopRefresh() {
        handler.removeCallbacks(runnable);
    }

    public ManholeEntity getManhole(String mId) {
        return lastManholeMap.get(mId);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            query();
            // Re-posting after each query keeps the five-second cycle going until stopRefresh
            // removes the pending post.
            handler.postDelayed(this, 5000);
        }
    };

    private static final String TAG = "ManholeManager";
    private void query() {
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        // Only page 1, with at most 2000 records, is requested, so any records beyond that never
        // reach the table.
        String  url = ConfigManager.getInstance().getDServer()+"/wellcover/query?page=1&limit=2000";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
            try {
                JSONObject jsonObject=new JSONObject(json);
                 // Any ret value other than 1 leaves the table unchanged.
                 if(jsonObject.getInt("ret")==1){
                     JSONObject data = jsonObject.getJSONObject("data");
                     String jsonData=data.getString("data");
                     List<ManholeEntity> dataList=new Gson().fromJson(jsonData, new TypeToken<List<ManholeEntity>>(){}.getType());
                     for (ManholeEntity manholeEntity : dataList) {
                         // When two records share a phoneid, the later one in list order is the
                         // one kept.
                         lastManholeMap.put(manholeEntity.getPhoneid(), manholeEntity);
                     }
                 }
            }catch (JSONException e){
                LogUtils.debug(TAG,"parse json Exception");
            }
            }
            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        },url,token);
    }
}
