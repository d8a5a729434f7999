/*
 * Handles the "upload_location" broadcast by asking the AMap-based location helper for a fix and
 * posting the coordinates to the server's patrol-route endpoint. Control passes from the broadcast
 * to the location callback, and then to an HTTP POST whose callback runs on the UI thread and only
 * logs the result. Nothing is kept between broadcasts.
 */
package cn.galdano.water.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.gaode.GaodeLocationAPI;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationReceiver extends BroadcastReceiver{
    public static final String TAG = "LocationReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        // The switch needs a non-null action; an intent without one would make it throw
        // NullPointerException.
        String action = intent.getAction();
        switch (action) {
            case "upload_location":
                LogUtils.debug(TAG, "上传轨迹");
                // Each broadcast passes a new listener, so the upload happens later, when the
                // location callback fires, not inside onReceive.
                GaodeLocationAPI.getInstance().initLocation(true, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        LogUtils.debug(TAG, "address:" + aMapLocation.getAddress());
                        final double longitude = aMapLocation.getLongitude();
                        final double latitude = aMapLocation.getLatitude();
                        // A zero in either coordinate counts as no fix. For example, longitude
                        // 119.3 with latitude 0 is only logged and nothing is uploaded.
                        if (longitude != 0 && latitude != 0) {
                            //上报河长轨迹
                            String url = ConfigManager.getInstance().getSzServer() + "/river_sir/add_patrol_river_route";
                            Map<String, String> params = new HashMap<>();
                            // The river id is always the fixed string "1". The coordinates are
                            // turned into strings by concatenation, so 26.08 becomes "26.08".
                            params.put("p_river_id", "1");
                            params.put("longitude", "" + longitude);
                            params.put("latitude", "" + latitude);
                            OkHttp.instance().post(new HttpCallbackOnUiThread() {
                                @Override
                                public void success(String result) {
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        int ret = json.getInt("ret");
                                        // Only ret == 1 is logged as success and any other value
                                        // passes silently. A body that is not JSON, or that has no
                                        // "ret", ends up in the catch.
                                        if (ret == 1) {
                                            LogUtils.debug(TAG, "轨迹上报成功");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void failure(String content) {

                                }
                            }, url, params);
                        } else {
                            LogUtils.debug(TAG, "longitude|latitude:" + longitude + "|" + latitude);
                        }
                    }
                });
                break;
        }
    }
}
