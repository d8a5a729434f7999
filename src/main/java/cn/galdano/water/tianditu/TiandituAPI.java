/*
 * Sends a reverse-geocoding GET for a longitude/latitude pair through the shared OkHttp wrapper
 * and hands the parsed address to the caller's listener. Callers get the single instance from
 * instance(), call queryGeocoder, and receive a TiandituResult in ResultListener.success. The last
 * parsed result is also kept in the instance field.
 */
package cn.galdano.water.tianditu;

import android.content.Context;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TiandituAPI {

    private static final String TAG = "TiandituAPI";
    private static TiandituAPI api;
    private TiandituResult tiandituAddress = new TiandituResult();

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static TiandituAPI instance(){
        if (api == null){
            api = new TiandituAPI();
        }
        return api;
    }

    /**
     * 逆地址解析
     * @param context
     * @param longitude
     * @param latitude
     * @param listener
     */
    public void queryGeocoder(Context context, double longitude, double latitude, final ResultListener listener){
        Map<String, String> headers = new HashMap<>();
        // The coordinates are concatenated in Java's double-to-string form. For example, lon 116.4
        // and lat 39.9 give ?postStr={'lon':116.4,'lat':39.9,'ver':1}, appended to the server base
        // plus /geocoder.
        String url = ConfigManager.getInstance().getDServer() + "/geocoder" + "?postStr={'lon':" + longitude + ",'lat':" + latitude
                + ",'ver':1}";
        headers.put("type", "geocode");
        headers.put("tk", Config.TK);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String jsonStr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    Gson gson = new Gson();
                    LogUtils.debug(TAG, jsonStr);
                    // getString throws JSONException when the response has no result key, which
                    // lands in the catch below.
                    tiandituAddress = gson.fromJson(jsonObject.getString("result"),
                            new TypeToken<TiandituResult>(){}.getType());
                    listener.success(tiandituAddress);
                } catch (JSONException e) {
                    // This error is only logged, as is an HTTP failure below, so the listener is
                    // never called in either case.
                    LogUtils.debug(TAG, "parse json exception");
                }
            }

            @Override
            public void failure(String errorMsg) {
                LogUtils.debug(TAG, errorMsg);
            }
        }, url, headers);
    }

    public interface ResultListener{
        void success(TiandituResult tiandituResult);
    }
}
