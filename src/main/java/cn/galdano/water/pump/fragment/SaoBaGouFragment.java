/*
 * Pump-station screen that shows liquid levels, alarms and the run and start-stop state of two
 * pumps. BaseFragment calls loadPage on each resume and every 5 seconds. Each call fetches a JSON
 * list from the DIp host in ConfigManager and writes the matching rows into the bound TextViews; a
 * failed request is passed to BaseFragment as a FAIL message. A WebView showing a bundled HTML
 * page is added in initView and torn down in onDestroy before the bindings are released.
 */
package cn.galdano.water.pump.fragment;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.R;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaoBaGouFragment extends BaseFragment {
    private static final String TAG = "SaoBaGouFragment";

    @BindView(R.id.liquid_level_before_pool)
    TextView liquid_level_before_pool;
    @BindView(R.id.liquid_level_high_before_pool)
    TextView liquid_level_high_before_pool;
    @BindView(R.id.high_alarm)
    TextView high_alarm;
    @BindView(R.id.low_alarm)
    TextView low_alarm;
    @BindView(R.id.liquid_level_out)
    TextView liquid_level_out;
    @BindView(R.id.liquid_level_low)
    TextView liquid_level_low;
    @BindView(R.id.liquid_level_high)
    TextView liquid_level_high;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.webView_content)
    FrameLayout webView_content;

    @BindView(R.id.run_signal_1_saobagou)
    TextView run_signal_1_saobagou;
    @BindView(R.id.start_stop_1_saobagou)
    TextView start_stop_1_saobagou;

    @BindView(R.id.run_signal_2_saobagou)
    TextView run_signal_2_saobagou;
    @BindView(R.id.start_stop_2_saobagou)
    TextView start_stop_2_saobagou;

    /**
     * These scratch status labels are shared by all rows, but each row overwrites both before its
     * switch, so no row shows another row's status.
     */
    private String val = "正常";
    private String valST = "停止";
    private WebView webView;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_sao_ba_gou;
    }

    @Override
    protected void initView(View view) {
        // Runs after ButterKnife binding, so image and webView_content are already set.
        image.setImageResource(R.drawable.sbgbz);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built from the application context and added to the bound FrameLayout;
        // requireNonNull throws if the fragment has no activity.
        webView = new WebView(Objects.requireNonNull(getActivity()).getApplicationContext());
        webView.setLayoutParams(params);
        webView.loadUrl("file:///android_asset/html/sbg.html");//SaoBaGou
        webView_content.addView(webView);
    }

    @Override
    public void onDestroy() {
        // Blanking, clearing and removing the page happen before destroy, and all of it must
        // precede super.onDestroy, which unbinds and nulls webView_content.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "","text/html", "utf-8", null);
            webView.clearHistory();
            webView_content.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadPage() {
        // The URL is rebuilt from ConfigManager's DIp on every call, so a changed setting applies
        // on the next refresh; the callback can arrive after onDestroy.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                if (run_signal_1_saobagou == null) {
                    // Views are already unbound; the fragment has been destroyed.
                    return;
                }
                try {
                    // A missing data array, or a row without data_VALUE or station_NAME, throws
                    // JSONException and skips the remaining rows, while earlier rows keep their
                    // new text.
                    JSONArray dataJSONArray = new JSONObject(json).getJSONArray("data");
                    for (int i = 0; i < dataJSONArray.length(); i++) {
                        JSONObject jsonObject = dataJSONArray.getJSONObject(i);
                        // Only exactly 1.0 counts as abnormal and on: 1.0 gives 异常 and 开启, while
                        // 0.0 or 2.0 give 正常 and 停止.
                        if (jsonObject.getDouble("data_VALUE") == 1.0) {
                            val = "异常";
                            valST = "开启";
                        } else {
                            val = "正常";
                            valST = "停止";
                        }
                        // Each station_NAME selects one TextView; names not listed are ignored,
                        // and if a name repeats, the last row's value is shown.
                        switch (jsonObject.getString("station_NAME")) {
                            case "首创数据_扫把沟轴流泵1运行信号":
                                run_signal_1_saobagou.setText(String.format("运行信号:%s", val));
                                break;
                            case "首创数据_扫把沟轴流泵2运行信号":
                                run_signal_2_saobagou.setText(String.format("运行信号:%s", val));
                                break;
                            case "首创数据_扫把沟轴流泵1启停输出":
                                start_stop_1_saobagou.setText(String.format("起停状态:%s", valST));
                                break;
                            case "首创数据_扫把沟轴流泵2启停输出":
                                start_stop_2_saobagou.setText(String.format("起停状态:%s", valST));
                                break;

                            case "首创数据_扫把沟出水口液位显示输出":
                                // Level rows show the raw double through %s, so a data_VALUE of
                                // 2.5 displays 出口液位:2.5.
                                liquid_level_out.setText(String.format("出口液位:%s", jsonObject.getDouble("data_VALUE")));
                                break;
                            case "首创数据_扫把沟出水口液位低限设定":
                                liquid_level_low.setText(String.format("低限液位:%s", jsonObject.getDouble("data_VALUE")));
                                break;

                            case "首创数据_扫把沟出水口液位高限设定":
                                liquid_level_high.setText(String.format("高限液位:%s", jsonObject.getDouble("data_VALUE")));
                                break;
                            case "首创数据_扫把沟前池液位显示输出":
                                liquid_level_before_pool.setText(String.format("前池液位:%s", jsonObject.getDouble("data_VALUE")));
                                break;
                            case "首创数据_扫把沟前池液位高限设定":
                                liquid_level_high_before_pool.setText(String.format("高限液位:%s", jsonObject.getDouble("data_VALUE")));
                                break;
                            case "首创数据_扫把沟前池液位底限报警":
                                // Alarms reuse the run-signal label, so an alarm row with value
                                // 1.0 shows 异常.
                                low_alarm.setText(String.format("低限报警:%s", val));
                                break;
                            case "首创数据_扫把沟前池液位高限报警":
                                high_alarm.setText(String.format("高限报警:%s", val));
                                break;
                        }
                    }
                    LogUtils.debug(TAG, "json：" + json);
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "loadConfig:JSONException");
                }
            }

            @Override
            public void failure(String json) {
                LogUtils.debug(TAG, "loadLayerConfig:" + json);
                //连接超时 提示未连接
                Message message = new Message();
                // FAIL reaches BaseFragment's handler, which broadcasts the Blank_VIEW intent.
                message.what = FAIL;
                handler.sendMessage(message);
            }
        }, "http://" + ConfigManager.getInstance().getDIp() + ":8089/BZService/getWGLBZData");
    }

}
