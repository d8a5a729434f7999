/*
 * Shows live status for a pump station with seven numbered pumps: initView puts an image and a
 * WebView showing a bundled HTML page on screen, and loadPage fetches the station's readings over
 * HTTP and writes them into the bound text views. ButterKnife fills the view fields from the
 * layout that setLayoutResourceId names, and clears them again on unbind. The response callback
 * checks that the views are still bound before it writes anything. onDestroy releases the WebView
 * that initView created.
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

/**
 *@desc : 天井湖泵站详情
*/
public class TianJingHuFragment extends BaseFragment{
    /**
     * Log tag passed to LogUtils for the response body and for parse and network failures.
     */
    private static final String TAG = "TianJingHuFragment";

    /**
     * Run-signal label for the record being processed: set from each record's data_VALUE before
     * the switch, so it keeps the last record's label between calls.
     */
    private String val = "正常";

    /**
     * Start/stop label set together with val for each record: value 1 gives the started label,
     * anything else the stopped one.
     */
    private String valST = "停止";

    @BindView(R.id.image)
    ImageView image;

    /**
     * Container for the WebView that initView adds at runtime and onDestroy removes.
     */
    @BindView(R.id.webView_content)
    FrameLayout webView_content;

    /**
     * Also serves as the bound-or-not check in the HTTP callback, because unbind clears it
     * together with every other view field.
     */
    @BindView(R.id.high_before_pool)
    TextView high_before_pool;

    // PH
    @BindView(R.id.ph_pool)
    TextView ph_pool;

    // 1号
    @BindView(R.id.run_signal_1)
    TextView run_signal_1;
    @BindView(R.id.start_stop_status_1)
    TextView start_stop_status_1;
    @BindView(R.id.broken_signal_1)
    TextView broken_signal_1;

    // 2号
    @BindView(R.id.run_signal_2)
    TextView run_signal_2;
    @BindView(R.id.start_stop_status_2)
    TextView start_stop_status_2;
    @BindView(R.id.broken_signal_2)
    TextView broken_signal_2;

    // 3号
    @BindView(R.id.run_signal_3)
    TextView run_signal_3;
    @BindView(R.id.start_stop_status_3)
    TextView start_stop_status_3;
    @BindView(R.id.broken_signal_3)
    TextView broken_signal_3;

    // 4号
    @BindView(R.id.run_signal_4)
    TextView run_signal_4;
    @BindView(R.id.start_stop_status_4)
    TextView start_stop_status_4;
    @BindView(R.id.broken_signal_4)
    TextView broken_signal_4;

    // 5号
    @BindView(R.id.run_signal_5)
    TextView run_signal_5;
    @BindView(R.id.start_stop_status_5)
    TextView start_stop_status_5;
    @BindView(R.id.broken_signal_5)
    TextView broken_signal_5;

    // 6号
    @BindView(R.id.run_signal_6)
    TextView run_signal_6;
    @BindView(R.id.start_stop_status_6)
    TextView start_stop_status_6;
    @BindView(R.id.broken_signal_6)
    TextView broken_signal_6;

    // 7号
    @BindView(R.id.run_signal_7)
    TextView run_signal_7;
    @BindView(R.id.start_stop_status_7)
    TextView start_stop_status_7;
    @BindView(R.id.broken_signal_7)
    TextView broken_signal_7;

    @Override
    protected int setLayoutResourceId() {
        // The layout must hold every id bound below, or binding fails.
        return R.layout.fragment_tian_jin_hu;
    }

    /**
     * Created in code rather than bound, so unbind never clears it; onDestroy is its only cleanup.
     */
    private WebView webView;

    @Override
    protected void initView(View view) {
        image.setImageResource(R.drawable.tjhbz);
        // 布局参数
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 创建WebView
        webView = new WebView(Objects.requireNonNull(getActivity()).getApplicationContext());
        webView.setLayoutParams(lp);
        // 加载本地页面并加入布局
        webView.loadUrl("file:///android_asset/html/tjh.html");
        webView_content.addView(webView);
    }

    @Override
    public void onDestroy() {
        // 清除 webview
        if (webView != null) {
            // 加载内容置空
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清除历史记录
            webView.clearHistory();
            // 元素进行释放
            webView_content.removeView(webView);
            // 再destroy
            webView.destroy();
            // Nulled so a second onDestroy skips the release block.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadPage() {
        // Result arrives in success or failure; the URL is built from the configured host with a
        // fixed port and path.
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
                                  @Override
                                  public void success(String json) {
                                      // A reply that arrives after the bindings are cleared would
                                      // otherwise hit null TextViews.
                                      if (high_before_pool == null) {
                                          // Views are unbound; the fragment is destroyed.
                                          return;
                                      }
                                      try {
                                          // Expects an object with a "data" array of records; a
                                          // missing key or a non-numeric data_VALUE throws
                                          // JSONException.
                                          JSONObject jsonObject = new JSONObject(json);
                                          JSONArray jsonArray = jsonObject.getJSONArray("data");
                                          for (int i = 0; i < jsonArray.length(); i++) {
                                              JSONObject object = jsonArray.getJSONObject(i);
                                              // A record with data_VALUE 1.0 sets val to the
                                              // abnormal label and valST to the started label;
                                              // 0.0, or any other value such as 2.0, gives normal
                                              // and stopped.
                                              if(object.getDouble("data_VALUE")==1){
                                                  val = "异常";
                                                  valST = "开启";
                                              }else{
                                                  val = "正常";
                                                  valST = "停止";
                                              }
                                              // Matches the record's station name against fixed
                                              // labels: seven run signals, seven start/stop
                                              // outputs, fore-pool level and PH. Records with
                                              // other names are ignored, and a name that appears
                                              // twice ends up showing the later record.
                                              switch (object.getString("station_NAME")){
                                                  case "首创数据_天井湖轴流泵1运行信号": run_signal_1.setText(String.format("运行信号:%s",val)); break;
                                                  case "首创数据_天井湖轴流泵2运行信号": run_signal_2.setText(String.format("运行信号:%s",val)); break;
                                                  case "首创数据_天井湖轴流泵3运行信号": run_signal_3.setText(String.format("运行信号:%s",val)); break;
                                                  case "首创数据_天井湖轴流泵4运行信号": run_signal_4.setText(String.format("运行信号:%s",val)); break;
                                                  case "首创数据_天井湖轴流泵5运行信号": run_signal_5.setText(String.format("运行信号:%s",val)); break;
                                                  case "首创数据_天井湖轴流泵6运行信号": run_signal_6.setText(String.format("运行信号:%s",val)); break;
                                                  case "首创数据_天井湖轴流泵7运行信号": run_signal_7.setText(String.format("运行信号:%s",val)); break;

                                                  case "首创数据_天井湖轴流泵1启停输出": start_stop_status_1.setText(String.format("起停状态:%s",valST)); break;
                                                  case "首创数据_天井湖轴流泵2启停输出": start_stop_status_2.setText(String.format("起停状态:%s",valST)); break;
                                                  case "首创数据_天井湖轴流泵3启停输出": start_stop_status_3.setText(String.format("起停状态:%s",valST)); break;
                                                  case "首创数据_天井湖轴流泵4启停输出": start_stop_status_4.setText(String.format("起停状态:%s",valST)); break;
                                                  case "首创数据_天井湖轴流泵5启停输出": start_stop_status_5.setText(String.format("起停状态:%s",valST)); break;
                                                  case "首创数据_天井湖轴流泵6启停输出": start_stop_status_6.setText(String.format("起停状态:%s",valST)); break;
                                                  case "首创数据_天井湖轴流泵7启停输出": start_stop_status_7.setText(String.format("起停状态:%s",valST)); break;
                                                  // The double is formatted with %s, so 3.5 shows as
                                                  // 3.5 and 2 shows as 2.0.
                                                  case "首创数据_天井湖前池液位显示输出": high_before_pool.setText(String.format("前池液位:%s",object.getDouble("data_VALUE"))); break;
                                                  case "首创数据_天井湖前池PH值": ph_pool.setText(String.format("PH值:%s",object.getDouble("data_VALUE"))); break;

                                              }
                                          }
                                          LogUtils.debug(TAG, "json：" + json);
                                      } catch (JSONException e) {
                                          e.printStackTrace();
                                          LogUtils.debug(TAG, "loadConfig:JSONException");
                                      }
                                  }

                                  @Override
                                  public void failure(String msg) {
                                      LogUtils.debug(TAG, "loadLayerConfig:" + msg);
                                      // Reports the failure to the base class's handler with what
                                      // set to FAIL; no view is touched here.
                                      Message m = new Message();
                                      m.what = FAIL;
                                      handler.sendMessage(m);

                                  }
                              },
                "http://" + ConfigManager.getInstance().getDIp() + ":8089/BZService/getTJHBZData"
        );
    }
}
