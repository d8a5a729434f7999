/*
 * Builds a pumping-station status screen: three screening machines, a belt conveyor, four axial
 * pumps, and liquid-level readings and alarms are shown as TextView labels, beside a fixed image
 * and a WebView showing a bundled HTML page. initView fills the static parts, and loadPage fetches
 * one JSON list from a configured host and writes each recognised entry into its label. The fields
 * val and valST are shared scratch state, rewritten for every entry of that list. onDestroy
 * detaches and destroys the WebView that initView created.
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

public class WuGongLiFragment extends BaseFragment {
    /**
     * Created in code rather than inflated, and kept so onDestroy can tear it down; it is set to
     * null once teardown has run.
     */
    private WebView webView;
    private static final String TAG="WuGongLiFragment";
    /**
     * Parent that receives the WebView; it must be bound before initView runs, because addView is
     * called on it there.
     */
    FrameLayout webView_content;
    //格栅机1运行信号
    TextView run_signal_1_wugongli_1;
    //格栅机1故障1信号
    TextView signal_broken_1_wugongli_1;
    //格栅机2故障1信号
    TextView signal_broken_1_wugongli_2;
    //格栅机3故障1信号
    TextView signal_broken_1_wugongli_3;

    TextView start_stop_status_1_wugongli_1;//格栅机1起停状态

    //格栅机2运行信号
    TextView run_signal_1_wugongli_2;
    //格栅机1故障2信号
    TextView signal_broken_2_wugongli_1;
    //格栅机2故障2信号
    TextView signal_broken_2_wugongli_2;
    //格栅机3故障2信号
    TextView signal_broken_2_wugongli_3;

    TextView start_stop_status_1_wugongli_2;//格栅机2起停状态

    //格栅机3运行信号
    TextView run_signal_1_wugongli_3;
    //格栅机1故障3信号
    TextView signal_broken_3_wugongli_1;
    //格栅机2故障3信号
    TextView signal_broken_3_wugongli_2;
    //格栅机3故障3信号
    TextView signal_broken_3_wugongli_3;


    TextView start_stop_status_1_wugongli_3;//格栅机3起停状态

    //-------------------液位 start---------------------
    //出口液位
    TextView liquid_level_out_wugongli;
    //前池液位
    TextView liquid_level_before_pool_wugongli;
    //低限液位
    TextView liquid_level_low_wugongli;
    //高限液位
    TextView liquid_level_high_wugongli;
    //前池高限液位
    TextView liquid_level_high_before_pool_wugongli;


    TextView low_alarm_wugongli;//低报警
    TextView high_alarm_wugongli;//高报警
    //-------------------液位 end---------------------

    TextView run_signal_belt_wugongli;//皮带输送机运行信号
    TextView start_stop_belt_wugongli;//皮带输送机起停状态

    //-------------------轴流泵 start---------------------
    TextView run_signal_1_saobagou_wugongli;//运行信号
    TextView run_signal_2_saobagou_wugongli;//运行信号
    TextView run_signal_3_saobagou_wugongli;//运行信号
    TextView run_signal_4_saobagou_wugongli;//运行信号

    TextView start_stop_1_saobagou_wugongli;//起停状态
    TextView start_stop_2_saobagou_wugongli;//起停状态
    TextView start_stop_3_saobagou_wugongli;//起停状态
    TextView start_stop_4_saobagou_wugongli;//起停状态
    //-------------------轴流泵 end---------------------


    //data_VALUE为1时显示异常/开启，否则正常/停止
    private String val="正常";
    private String valST="停止";
    ImageView image;
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_wu_gong_li;
    }


    @Override
    protected void initView(View view) {

        // Sets a fixed drawable, so image must already be bound when initView is called.
        image.setImageResource(R.drawable.wglbz);

        // Makes the WebView fill its container in both directions.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built on the application context, so the WebView's context is not the activity.
        webView = new WebView(getActivity().getApplicationContext());
        webView.setLayoutParams(lp);
        // Loads a page packaged in the app's assets under html/, not a network address.
        webView.loadUrl("file:///android_asset/html/wgl.html");
        webView_content.addView(webView);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Replaces the loaded page with empty content and drops the back history before the
            // view is released.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            // The WebView is detached from its parent before destroy() is called, since a
            // destroyed WebView should not stay in the view hierarchy.
            webView_content.removeView(webView);
            webView.destroy();
            // Clearing the reference makes a second onDestroy skip this block instead of touching
            // a destroyed view.
            webView = null;
        }
        super.onDestroy();
    }


    @Override
    protected void loadPage() {
        // Issues a GET to port 8089 on the host from ConfigManager, which is read again on every
        // loadPage call; the result comes back through success or fail below.
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String json) {
                if (run_signal_1_wugongli_1 == null) {
                    // Views are already unbound; the fragment has been destroyed.
                    return;
                }
                try {
                    // The response must be an object with a "data" array whose elements each carry
                    // station_NAME and data_VALUE; a missing key or malformed text throws and
                    // jumps to the catch.
                    JSONObject jsonObject1 = new JSONObject(json);
                    JSONArray jsonArray=jsonObject1.getJSONArray("data");
                    JSONObject object;
                    for(int i=0;i<jsonArray.length();i++){
                        object=jsonArray.getJSONObject(i);
                        // Exact equality on a double: 1 or 1.0 gives 异常/开启, while 0, 2 or 0.5 give
                        // 正常/停止; org.json's getDouble also accepts a numeric string such as "1".
                        if(object.getDouble("data_VALUE")==1){
                            val="异常";
                            valST="开启";
                        }else{
                            val="正常";
                            valST="停止";
                        }
                        // Matched by exact string; a name with no case is skipped silently, and if
                        // a name appears twice the later element's text overwrites the earlier
                        // one.
                        switch (object.getString("station_NAME")){
                            case "首创数据_格栅机1启停输出":
                                start_stop_status_1_wugongli_1.setText("起停状态:"+valST);
                                break;
                            case "首创数据_格栅机1运行信号":
                                run_signal_1_wugongli_1.setText("运行信号:"+val);
                                break;
                            case "首创数据_格栅机1故障1信号":
                                signal_broken_1_wugongli_1.setText("故障1信号:"+val);
                                break;
                            case "首创数据_格栅机1故障2信号":
                                signal_broken_2_wugongli_1.setText("故障2信号:"+val);
                                break;
                            case "首创数据_格栅机1故障3信号":
                                signal_broken_3_wugongli_1.setText("故障3信号:"+val);
                                break;

                            case "首创数据_格栅机2启停输出":
                                start_stop_status_1_wugongli_2.setText("起停状态:"+valST);
                                break;
                            case "首创数据_格栅机2运行信号":
                                run_signal_1_wugongli_2.setText("运行信号:"+val);
                                break;
                            case "首创数据_格栅机2故障1信号":
                                signal_broken_1_wugongli_2.setText("故障1信号:"+val);
                                break;
                            case "首创数据_格栅机2故障2信号":
                                signal_broken_2_wugongli_2.setText("故障2信号:"+val);
                                break;
                            case "首创数据_格栅机2故障3信号":
                                signal_broken_3_wugongli_2.setText("故障3信号:"+val);
                                break;

                            case "首创数据_格栅机3启停输出":
                                start_stop_status_1_wugongli_3.setText("起停状态:"+valST);
                                break;
                            case "首创数据_格栅机3运行信号":
                                run_signal_1_wugongli_3.setText("运行信号:"+val);
                                break;
                            case "首创数据_格栅机3故障1信号":
                                signal_broken_1_wugongli_3.setText("故障1信号:"+val);
                                break;
                            case "首创数据_格栅机3故障2信号":
                                signal_broken_2_wugongli_3.setText("故障2信号:"+val);
                                break;
                            case "首创数据_格栅机3故障3信号":
                                signal_broken_3_wugongli_3.setText("故障3信号:"+val);
                                break;


                            // Level readings show the raw number instead of val, and because the
                            // value is a double, 3 is displayed as "出口液位:3.0" and 3.25 as
                            // "出口液位:3.25".
                            case "首创数据_出水口液位实际测量值":
                                liquid_level_out_wugongli.setText("出口液位:"+object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_前池液位实际测量值":
                                liquid_level_before_pool_wugongli.setText("前池液位:"+object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_出水口液位低限设定":
                                liquid_level_low_wugongli.setText("低限液位:"+object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_出水口液位高限设定":
                                liquid_level_high_wugongli.setText("高限液位:"+object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_前池液位高限设定":
                                liquid_level_high_before_pool_wugongli.setText("高限液位:"+object.getDouble("data_VALUE"));
                                break;


                            // The alarm entries also show the numeric data_VALUE, for example
                            // "低限报警:1.0", not the 正常/异常 text.
                            case "首创数据_前池液位低报警":
                                low_alarm_wugongli.setText("低限报警:"+object.getDouble("data_VALUE"));
                                break;
                            case "首创数据_前池液位高报警":
                                high_alarm_wugongli.setText("高限报警:"+object.getDouble("data_VALUE"));
                                break;
                            // The conveyor and pump entries use the same val and valST mapping as
                            // the screening machines.
                            case "首创数据_皮带输送机运行信号":
                                run_signal_belt_wugongli.setText("运行信号:"+val);
                                break;
                            case "首创数据_皮带输送机启停输出":
                                start_stop_belt_wugongli.setText("起停状态:"+valST);
                                break;
                            case "首创数据_轴流泵1运行信号":
                                run_signal_1_saobagou_wugongli.setText("运行信号:"+val);
                                break;
                            case "首创数据_轴流泵2运行信号":
                                run_signal_2_saobagou_wugongli.setText("运行信号:"+val);
                                break;
                            case "首创数据_轴流泵3运行信号":
                                run_signal_3_saobagou_wugongli.setText("运行信号:"+val);
                                break;
                            case "首创数据_轴流泵4运行信号":
                                run_signal_4_saobagou_wugongli.setText("运行信号:"+val);
                                break;
                            case "首创数据_轴流泵1启停输出":
                                start_stop_1_saobagou_wugongli.setText("起停状态:"+valST);
                                break;
                            case "首创数据_轴流泵2启停输出":
                                start_stop_2_saobagou_wugongli.setText("起停状态:"+valST);
                                break;
                            case "首创数据_轴流泵3启停输出":
                                start_stop_3_saobagou_wugongli.setText("起停状态:"+valST);
                                break;
                            case "首创数据_轴流泵4启停输出":
                                start_stop_4_saobagou_wugongli.setText("起停状态:"+valST);
                                break;

                        }
                    }
                    // The whole response is logged only after every element has been handled
                    // without an exception.
                    LogUtils.debug(TAG,"json："+json);
                } catch (JSONException e) {
                    // An exception partway through the array leaves the labels already set by
                    // earlier elements in place.
                    e.printStackTrace();
                    LogUtils.debug(TAG,"loadConfig:JSONException");
                    // Reports failure by posting FAIL to the base class's handler and then closes
                    // the dialog, the same steps the fail callback takes.
                    Message message = new Message();
                    message.what = FAIL;
                    handler.sendMessage(message);
                    dialog.dismiss();
                }
            }

            @Override
            public void fail(String error) {
                // Network failure leaves every label showing its previous text.
                LogUtils.debug(TAG,"loadLayerConfig:"+error);
                Message message = new Message();
                message.what = FAIL;
                handler.sendMessage(message);
                dialog.dismiss();
            }
        },"http://" + ConfigManager.getInstance().getDIp() + ":8089/WGLBZ/getWGLBZData");

    }


}
