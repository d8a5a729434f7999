/*
 * Shows a station dashboard made of a static image, a local HTML page in a WebView and 25 text
 * labels filled from one HTTP GET. loadPage requests JSON from the configured host on port 8086
 * and walks the "data" array. It routes each entry by its station_NAME to one label, writing
 * either a status word chosen by whether data_VALUE equals 1 or the raw number. The label fields
 * are set and cleared by TongWuLuFragment_ViewBinding, and once they are cleared a late response
 * is ignored. onDestroy tears the WebView down before the superclass runs.
 */
package cn.galdano.water.pump.fragment;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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

public class TongWuLuFragment extends BaseFragment {
    /**
     * Both are set by the binding class, and initView uses both, so binding must have happened
     * before initView runs.
     */
    ImageView image;
    FrameLayout webView_content;

    /**
     * Created in initView rather than taken from the layout, so onDestroy owns its teardown; null
     * means none was created or it has already been destroyed.
     */
    private WebView webView;

    /**
     * Each label shows one station point, and loadPage writes a prefixed status or number into it;
     * after unbind they are all null.
     */
    TextView run_signal_1_tongwulu_1;
    TextView start_stop_status_1_tongwulu_1;
    TextView signal_broken_1_tongwulu_1;
    TextView signal_broken_2_tongwulu_1;
    TextView signal_broken_3_tongwulu_1;
    TextView run_signal_1_tongwulu_2;
    TextView start_stop_status_1_tongwulu_2;
    TextView signal_broken_1_tongwulu_2;
    TextView signal_broken_2_tongwulu_2;
    TextView signal_broken_3_tongwulu_2;
    TextView run_signal_belt_tongwulu;
    TextView start_stop_belt_tongwulu;
    TextView liquid_level_before_pool_tongwulu;
    TextView liquid_level_high_before_pool_tongwulu;
    TextView high_alarm_tongwulu;
    TextView low_alarm_tongwulu;
    TextView liquid_level_out_tongwulu;
    TextView liquid_level_low_tongwulu;
    TextView liquid_level_high_tongwulu;
    TextView run_signal_1_saobagou_tongwulu;
    TextView start_stop_1_saobagou_tongwulu;
    TextView run_signal_2_saobagou_tongwulu;
    TextView start_stop_2_saobagou_tongwulu;
    TextView run_signal_3_saobagou_tongwulu;
    TextView start_stop_3_saobagou_tongwulu;
    /**
     * Status texts for the current entry, rewritten before every switch: the first string of each
     * pair when data_VALUE is exactly 1, the second otherwise. valST feeds the start_stop_* labels
     * and val the other status labels. As fields, they keep the last entry's values between calls.
     */
    private String val = "正常";
    private String valST = "停止";
    private static final String TAG = "TongWuLuFragment";
    /**
     * Every view ID that TongWuLuFragment_ViewBinding requires must exist in this layout, or
     * binding fails.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_tong_wu_lu;
    }

    @Override
    protected void initView(View view) {
        image.setImageResource(R.drawable.twlbz);
        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // With the application context, the WebView holds no reference to the hosting Activity;
        // getActivity() must still be non-null at this point.
        webView = new WebView(getActivity().getApplicationContext());
        webView.setLayoutParams(LayoutParams);
        webView.loadUrl("file:///android_asset/html/twl.html");
        webView_content.addView(webView);
    }

    @Override
    public void onDestroy() {
        // If initView never ran, or this is a repeat call, webView is null and nothing happens.
        if (webView != null) {
            // The WebView is emptied and removed from its parent before destroy(), because a
            // WebView should be detached before it is destroyed. Nulling it afterwards lets the
            // guard above skip repeat calls.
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
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String json) {
                if (start_stop_status_1_tongwulu_1 == null) {
                    // Views are already unbound; the fragment has been destroyed.
                    return;
                }
                // Expected shape is {"data":[{"station_NAME":..., "data_VALUE":...}, ...]}. A
                // missing key or a non-numeric data_VALUE throws JSONException, and labels from
                // entries before it stay updated.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // An empty array changes no label and still reaches the dismiss below.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject message = jsonArray.getJSONObject(i);
                        // The comparison is exact: 1 or 1.0 picks the first texts, while 0, 2 or
                        // 0.99 pick the second.
                        if(message.getDouble("data_VALUE") == 1) {
                            val = "异常";
                            valST="开启";
                        } else {
                            val = "正常";
                            valST = "停止";
                        }
                        // A name not listed matches no case and the entry is skipped; duplicate
                        // names simply overwrite the same label, with the last entry winning.
                        switch (message.getString("station_NAME")){
                            case "首创数据_格栅机1启停输出":
                                start_stop_status_1_tongwulu_1.setText("起停状态:"+valST);
                                break;
                            case "首创数据_格栅机1运行信号":
                                run_signal_1_tongwulu_1.setText("运行信号:"+val);
                                break;
                            case "首创数据_格栅机1故障1信号":
                                signal_broken_1_tongwulu_1.setText("故障1信号:"+val);
                                break;
                            case "首创数据_格栅机1故障2信号":
                                signal_broken_2_tongwulu_1.setText("故障2信号:"+val);
                                break;
                            case "首创数据_格栅机1故障3信号":
                                signal_broken_3_tongwulu_1.setText("故障3信号:"+val);
                                break;
                            case "首创数据_格栅机2启停输出":
                                start_stop_status_1_tongwulu_2.setText("起停状态:"+valST);
                                break;
                            case "首创数据_格栅机2运行信号":
                                run_signal_1_tongwulu_2.setText("运行信号:"+val);
                                break;
                            case "首创数据_格栅机2故障1信号":
                                signal_broken_1_tongwulu_2.setText("故障1信号:"+val);
                                break;
                            case "首创数据_格栅机2故障2信号":
                                signal_broken_2_tongwulu_2.setText("故障2信号:"+val);
                                break;
                            case "首创数据_格栅机2故障3信号":
                                signal_broken_3_tongwulu_2.setText("故障3信号:"+val);
                                break;
                            case "首创数据_皮带输送机运行信号":
                                run_signal_belt_tongwulu.setText("运行信号:"+val);
                                break;
                            case "首创数据_皮带输送机启停输出":
                                start_stop_belt_tongwulu.setText("起停状态:"+valST);
                                break;
                            case "首创数据_前池液位实际测量值":
                                // The numeric cases re-read data_VALUE and show it as a Java
                                // double, so 3 displays as 3.0 and 2.75 as 2.75; val and valST are
                                // ignored here.
                                liquid_level_before_pool_tongwulu.setText("前池液位:"+message.getDouble("data_VALUE"));
                                break;
                            case "首创数据_前池液位高限设定":
                                liquid_level_high_before_pool_tongwulu.setText("高限液位:"+message.getDouble("data_VALUE"));
                                break;
                            case "首创数据_前池液位低报警":
                                low_alarm_tongwulu.setText("低限报警:"+val);
                                break;
                            case "首创数据_前池液位高报警":
                                high_alarm_tongwulu.setText("高限报警:"+val);
                                break;
                            case "首创数据_出水口液位低限设定":
                                liquid_level_low_tongwulu.setText("低限液位:"+message.getDouble("data_VALUE"));
                                break;
                            case "首创数据_出水口液位高限设定":
                                liquid_level_high_tongwulu.setText("高限液位:"+message.getDouble("data_VALUE"));
                                break;
                            case "首创数据_出水口液位实际测量值":
                                liquid_level_out_tongwulu.setText("出口液位:"+message.getDouble("data_VALUE"));
                                break;
                            case "首创数据_轴流泵1运行信号":
                                run_signal_1_saobagou_tongwulu.setText("运行信号:"+val);
                                break;
                            case "首创数据_轴流泵2运行信号":
                                run_signal_2_saobagou_tongwulu.setText("运行信号:"+val);
                                break;
                            case "首创数据_轴流泵3运行信号":
                                run_signal_3_saobagou_tongwulu.setText("运行信号:"+val);
                                break;
                            case "首创数据_轴流泵1启停输出":
                                start_stop_1_saobagou_tongwulu.setText("起停状态:"+valST);
                                break;
                            case "首创数据_轴流泵2启停输出":
                                start_stop_2_saobagou_tongwulu.setText("起停状态:"+valST);
                                break;
                            case "首创数据_轴流泵3启停输出":
                                start_stop_3_saobagou_tongwulu.setText("起停状态:"+valST);
                                break;
                        }

                    }
                    // The whole response body is logged only after every entry has been applied.
                    LogUtils.debug(TAG, "json：" + json);
                    // Reached only after every entry parsed. The JSONException branch dismisses
                    // the dialog itself.
                    dialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.debug(TAG, "loadConfig:JSONException");
                    // Posts the same FAIL message that fail() sends, so a malformed body and a
                    // failed request are reported alike.
                    Message msg = new Message();
                    msg.what = FAIL;
                    handler.sendMessage(msg);
                    dialog.dismiss();
                }

            }

            @Override
            public void fail(String error) {
                LogUtils.debug(TAG, "loadLayerConfig:" + error);
                Message msg = new Message();
                msg.what = FAIL;
                handler.sendMessage(msg);
                dialog.dismiss();
            }
        }, "http://" + ConfigManager.getInstance().getDIp() + ":8086/getWGLBZData");
    }

}
