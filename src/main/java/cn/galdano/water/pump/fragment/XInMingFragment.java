/*
 * Shows a station screen made of a fixed picture, a WebView loaded from a bundled HTML asset and a
 * set of TextViews for readings, and requests data from the configured server over HTTP. initView
 * builds and attaches the WebView, loadPage issues the request and parses the JSON reply, and
 * onDestroy tears the WebView down. The view fields are assigned from outside the class by its
 * binding, so they cannot be private.
 */
package cn.galdano.water.pump.fragment;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.R;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XInMingFragment extends BaseFragment {
    private static final String TAG = "XInMingFragment";
    /**
     * These status labels are overwritten for every record in a reply, so after the loop they
     * reflect only the last record.
     */
    private String val = "正常";
    private String valST = "停止";
    ImageView image;
    FrameLayout webView_content;
    private WebView webView;
    //进水泵站
    TextView enter_water_cod;
    TextView enter_water_nh3;
    TextView enter_water_ph;
    TextView enter_water_flow;
    TextView enter_water_liquid_level;
    TextView enter_water_temperature;
    TextView enter_water_SS;
    //好氧
    TextView oxygen_do_12;
    TextView hypoxia_do_12;
    TextView mlss_12;
    TextView oxygen_do_34;
    TextView hypoxia_do_34;
    TextView mlss_34;
    TextView breeze;

    //终沉池
    TextView liquid_level;
    TextView sludge_reflux_flow;
    TextView residual_sludge_flow;
    //出水泵站
    TextView out_water_cod;
    TextView out_water_nh3;
    TextView out_water_flow;
    TextView out_water_liquid_level;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_xin_ming;
    }

    @Override
    protected void initView(View view) {
        // Requires image and webView_content to be bound already, or these calls throw
        // NullPointerException.
        image.setImageResource(R.drawable.xmws);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built from the application context rather than the activity, and sized to fill its
        // container.
        webView = new WebView(getActivity().getApplicationContext());
        webView.setLayoutParams(params);
        webView.loadUrl("file:///android_asset/html/xmws.html");
        //将WebView添加到容器布局中
        webView_content.addView(webView);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run safely even if initView never created the WebView.
        if (webView != null) {
            // Blanking the page and clearing history happen before the view is detached, and
            // destroy runs only once it is out of webView_content. The field is then nulled so no
            // later call reaches a destroyed WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView_content.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadPage() {

        // The request goes to port 8089 on the host returned by ConfigManager.getDIp.
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String json) {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    // A reply without a data array, or a record lacking data_VALUE or
                    // station_NAME, throws JSONException. The error is only logged, and the
                    // remaining records are not processed.
                    JSONArray dataJsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataJsonArray.length(); i++) {
                        //读取数组中的每一条独立的数据
                        JSONObject layerObject = dataJsonArray.getJSONObject(i);
                        double dataValue = layerObject.getDouble("data_VALUE");
                        // Only a value of exactly 1 picks the first pair of labels; any other
                        // number, such as 0 or 2, picks the second pair.
                        if (dataValue == 1) {
                            val = "异常";
                            valST = "开启";
                        } else {
                            val = "正常";
                            valST = "停止";
                        }
                        String station_NAME = layerObject.getString("station_NAME");
                        switch (station_NAME) {
                        }
                    }

                    LogUtils.debug(TAG, "json：" + json);
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "loadConfig:JSONException");
                }
            }

            @Override
            public void fail(String e) {
                LogUtils.debug(TAG, "loadLayerConfig:" + e);
                // A failure is reported by posting a FAIL message to the handler, while the
                // success path posts no message.
                Message message = new Message();
                message.what = FAIL;
                handler.sendMessage(message);
            }
        }, "http://" + ConfigManager.getInstance().getDIp() + ":8089/BZService/getWGLBZData");
    }
}
