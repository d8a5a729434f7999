/*
 * Shows live readings for one pump station: a static picture, an embedded local HTML page, and
 * text views for pool and outlet liquid levels, alarms and two pumps' run and start/stop states.
 * BaseFragment calls loadPage on resume and every five seconds; each call fetches a JSON list from
 * the configured server and writes each recognised entry into its text view. A failed request is
 * reported through the base handler as FAIL.
 */
package cn.galdano.water.aq.pump.fragment;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 扫把沟泵站
 */
public class SaoBaGouFragment extends BaseFragment {
    private static final String TAG = "SaoBaGouFragment";
    /**
     * Wording chosen per entry in loadPage; both are reassigned for every entry before use, so
     * their initial values never reach the screen.
     */
    private String val = "正常";
    private String valST = "停止";
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.webView_content)
    FrameLayout webView_content;
    private WebView webView;

    @BindView(R.id.liquid_level_before_pool)
    TextView liquid_level_before_pool;//前池液位
    @BindView(R.id.liquid_level_high_before_pool)
    TextView liquid_level_high_before_pool;//高限液位
    @BindView(R.id.high_alarm)
    TextView high_alarm;//高限报警
    @BindView(R.id.low_alarm)
    TextView low_alarm;//低限报警
    @BindView(R.id.liquid_level_out)
    TextView liquid_level_out;//出口液位
    @BindView(R.id.liquid_level_low)
    TextView liquid_level_low;//低限液位
    @BindView(R.id.liquid_level_high)
    TextView liquid_level_high;//高限液位

    @BindView(R.id.run_signal_1_saobagou)
    TextView run_signal_1_saobagou;//1运行信号
    @BindView(R.id.start_stop_1_saobagou)
    TextView start_stop_1_saobagou;//1启停状态
    @BindView(R.id.run_signal_2_saobagou)
    TextView run_signal_2_saobagou;//2运行信号
    @BindView(R.id.start_stop_2_saobagou)
    TextView start_stop_2_saobagou;//2启停状态

    @Override
    protected void initView(View view) {
        image.setImageResource(R.drawable.sbgbz);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is created with the application context and added in code to the
        // webView_content frame, filling it.
        webView = new WebView(getActivity().getApplicationContext());
        webView.setLayoutParams(layoutParams);
        webView.loadUrl("file:///android_asset/html/sbg.html");
        webView_content.addView(webView);
    }

    /**
     * webview销毁
     */
    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, because the base class unbinds views there and
        // webView_content would be null afterwards. The page is emptied and its history cleared
        // before the view is detached and destroyed.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            webView_content.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * 页面加载数据
     */
    @Override
    protected void loadPage() {
        // The host is read from ConfigManager on every call, so a changed address applies on the
        // next refresh.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String string) {
                // One field stands for all, since unbind nulls every bound view together.
                if (liquid_level_high_before_pool == null) {
                    // Views are already unbound; the fragment has been destroyed.
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    JSONArray data = jsonObject.getJSONArray("data");
                    int length = data.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = data.getJSONObject(i);
                        // A data_VALUE of exactly 1 means abnormal/started for the flag entries;
                        // any other value, such as 0, gives normal/stopped. Level entries ignore
                        // these words and print the raw double.
                        if (object.getDouble("data_VALUE") == 1) {
                            val = "异常";
                            valST = "开启";
                        } else {
                            val = "正常";
                            valST = "停止";
                        }
                        // Names without a case are skipped. For the outlet level display entry, a
                        // data_VALUE of 2.5 shows 出口液位:2.5, and 3 shows 出口液位:3.0 because it is
                        // formatted as a double.
                        switch (object.getString("station_NAME")) {
                            case "首创数据_扫把沟轴流泵1启停输出":
                                start_stop_1_saobagou.setText("起停状态:" + valST);
                                break;
                            case "首创数据_扫把沟轴流泵2启停输出":
                                start_stop_2_saobagou.setText("起停状态:" + valST);
                                break;
                            case "首创数据_扫把沟轴流泵1运行信号":
                                run_signal_1_saobagou.setText("运行信号:" + val);
                                break;
                            case "首创数据_扫把沟轴流泵2运行信号":
                                run_signal_2_saobagou.setText("运行信号:" + val);
                                break;
                            case "首创数据_扫把沟出水口液位显示输出":
                                liquid_level_out.setText("出口液位:" + object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_扫把沟前池液位显示输出":
                                liquid_level_before_pool.setText("前池液位:" + object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_扫把沟出水口液位低限设定":
                                liquid_level_low.setText("低限液位:" + object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_扫把沟出水口液位高限设定":
                                liquid_level_high.setText("高限液位:" + object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_扫把沟前池液位底限报警":
                                low_alarm.setText("低限报警:" + val);
                                break;
                            case "首创数据_扫把沟前池液位高限报警":
                                high_alarm.setText("高限报警:" + val);
                                break;
                            case "首创数据_扫把沟前池液位高限设定":
                                liquid_level_high_before_pool.setText("高限液位:" + object.getDouble("data_VALUE"));
                                break;
                        }
                    }
                    LogUtils.debug(TAG, "json：" + string);
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "loadConfig:JSONException");
                }
            }

            @Override
            public void failure(String string) {
                LogUtils.debug(TAG, "loadLayerConfig:" + string);
                // FAIL triggers the Blank_VIEW broadcast in BaseFragment's handler.
                Message message = new Message();
                message.what = FAIL;
                handler.sendMessage(message);
            }
        }, "http://" + ConfigManager.getInstance().getAqIp() + ":8089/BZService/getWGLBZData");
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_sao_ba_gou;
    }
}
