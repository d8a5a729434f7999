/*
 * Shows one pump station screen: a fixed picture, a bundled HTML page in a WebView, and text views
 * filled from a JSON feed of station readings. initView builds the WebView and adds it to the
 * bound container, and loadPage sends an HTTP GET whose success callback walks the returned data
 * array and routes each item to one text view by its station_NAME. The views are injected by the
 * companion binding class, so the callback stops once unbind has set them to null. onDestroy tears
 * the WebView down.
 */
package cn.galdano.water.aq.pump.fragment;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TianJingHuFragment extends BaseFragment{
    private static final String TAG = "TianJingHuFragment";
    /**
     * Created in initView and released in onDestroy, which sets it back to null so a second
     * teardown does nothing.
     */
    private WebView webView;
    /**
     * Both labels are rewritten for every data item just before the switch reads them, so each
     * item sees only its own value. These starting texts are the same ones the else branch sets,
     * the ones used for any value other than 1.
     */
    private String val = "正常";
    private String valST = "停止";
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.webView_content)
    FrameLayout webView_content;
    @BindView(R.id.high_before_pool)
    TextView high_before_pool;
    @BindView(R.id.ph_pool)
    TextView ph_pool;
    @BindView(R.id.run_signal_1)
    TextView run_signal_1;
    @BindView(R.id.start_stop_status_1)
    TextView start_stop_status_1;
    @BindView(R.id.broken_signal_1)
    TextView broken_signal_1;
    @BindView(R.id.run_signal_2)
    TextView run_signal_2;
    @BindView(R.id.start_stop_status_2)
    TextView start_stop_status_2;
    @BindView(R.id.broken_signal_2)
    TextView broken_signal_2;
    @BindView(R.id.run_signal_3)
    TextView run_signal_3;
    @BindView(R.id.start_stop_status_3)
    TextView start_stop_status_3;
    @BindView(R.id.broken_signal_3)
    TextView broken_signal_3;
    @BindView(R.id.run_signal_4)
    TextView run_signal_4;
    @BindView(R.id.start_stop_status_4)
    TextView start_stop_status_4;
    @BindView(R.id.broken_signal_4)
    TextView broken_signal_4;
    @BindView(R.id.run_signal_5)
    TextView run_signal_5;
    @BindView(R.id.start_stop_status_5)
    TextView start_stop_status_5;
    @BindView(R.id.broken_signal_5)
    TextView broken_signal_5;
    @BindView(R.id.run_signal_6)
    TextView run_signal_6;
    @BindView(R.id.start_stop_status_6)
    TextView start_stop_status_6;
    @BindView(R.id.broken_signal_6)
    TextView broken_signal_6;
    @BindView(R.id.run_signal_7)
    TextView run_signal_7;
    @BindView(R.id.start_stop_status_7)
    TextView start_stop_status_7;
    @BindView(R.id.broken_signal_7)
    TextView broken_signal_7;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_tian_jin_hu;
    }

    @Override
    protected void initView(View view){
        image.setImageResource(R.drawable.tjhbz);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Built from the application context rather than the activity, so the WebView does not
        // hold a reference to the activity.
        webView = new WebView(getActivity().getApplicationContext());
        webView.setLayoutParams(params);
        webView.loadUrl("file:///android_asset/html/tjh.html");
        webView_content.addView(webView);
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading empty content stops the bundled page first. The view is then detached from
            // its container before destroy, since a WebView should not be destroyed while still
            // attached.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView_content.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void loadPage() {
        // The target URL is the second argument, the configured host on port 8089. The result
        // comes back either through success with the raw body or through failure with a message.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(String json) {
                if (high_before_pool == null) {
                    // Views are already unbound; the fragment has been destroyed.
                    return;
                }
                try {
                    // A body that is not a JSON object, or that has no data array, throws
                    // JSONException here and no view is updated.
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // This is an exact comparison on a double, so only 1.0 takes the first
                        // branch, and 0, 2 or 0.99 all take the else branch. A missing or
                        // non-numeric data_VALUE throws and ends the loop, leaving views from
                        // earlier items already set.
                        if (object.getDouble("data_VALUE") == 1) {
                            val = "异常";
                            valST = "开启";
                        } else {
                            val = "正常";
                            valST = "停止";
                        }
                        // Names not listed here are ignored, since there is no default. A repeated
                        // name writes the same view again, so the last matching item in the array
                        // wins. For example, a start-stop item with data_VALUE 1 gets the prefix
                        // plus the second label from the first branch.
                        switch (object.getString("station_NAME")) {
                            case "首创数据_天井湖轴流泵1运行信号":
                                run_signal_1.setText("运行信号:" + val);
                                break;
                            case "首创数据_天井湖轴流泵2运行信号":
                                run_signal_2.setText("运行信号:" + val);
                                break;
                            case "首创数据_天井湖轴流泵3运行信号":
                                run_signal_3.setText("运行信号:" + val);
                                break;
                            case "首创数据_天井湖轴流泵4运行信号":
                                run_signal_4.setText("运行信号:" + val);
                                break;
                            case "首创数据_天井湖轴流泵5运行信号":
                                run_signal_5.setText("运行信号:" + val);
                                break;
                            case "首创数据_天井湖轴流泵6运行信号":
                                run_signal_6.setText("运行信号:" + val);
                                break;
                            case "首创数据_天井湖轴流泵7运行信号":
                                run_signal_7.setText("运行信号:" + val);
                                break;
                            case "首创数据_天井湖轴流泵1启停输出":
                                start_stop_status_1.setText("起停状态:" + valST);
                                break;
                            case "首创数据_天井湖轴流泵2启停输出":
                                start_stop_status_2.setText("起停状态:" + valST);
                                break;
                            case "首创数据_天井湖轴流泵3启停输出":
                                start_stop_status_3.setText("起停状态:" + valST);
                                break;
                            case "首创数据_天井湖轴流泵4启停输出":
                                start_stop_status_4.setText("起停状态:" + valST);
                                break;
                            case "首创数据_天井湖轴流泵5启停输出":
                                start_stop_status_5.setText("起停状态:" + valST);
                                break;
                            case "首创数据_天井湖轴流泵6启停输出":
                                start_stop_status_6.setText("起停状态:" + valST);
                                break;
                            case "首创数据_天井湖轴流泵7启停输出":
                                start_stop_status_7.setText("起停状态:" + valST);
                                break;
                            case "首创数据_天井湖前池液位显示输出":
                                // Level and PH items show the raw double rather than a label, so
                                // 2.35 shows as 2.35 and 3 shows as 3.0.
                                high_before_pool.setText("前池液位:" + object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_天井湖前池PH值":
                                ph_pool.setText("PH值:" + object.getDouble("data_VALUE"));
                                break;
                        }
                    }
                    // This is logged only after a full pass with no exception.
                    LogUtils.debug(TAG, "json：" + json);
                } catch (JSONException e) {
                    // A parse failure partway through leaves views set by earlier items in place,
                    // and unlike failure it sends no FAIL message.
                    e.printStackTrace();
                    LogUtils.debug(TAG, "loadConfig:JSONException");
                }

            }

            @Override
            public void failure(String msg) {
                LogUtils.debug(TAG, "loadLayerConfig:" + msg);
                // Network failures reach the inherited handler as a message whose what is FAIL.
                Message message = new Message();
                message.what = FAIL;
                handler.sendMessage(message);
            }
        }, "http://" + ConfigManager.getInstance().getAqIp() + ":8089/BZService/getTJHBZData");
    }
}
