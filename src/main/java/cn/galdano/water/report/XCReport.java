/*
 * Collects one report form into a string map for submission. onCreateView inflates the layout and
 * keeps its root in `view`. getData later reads text fields under that root, so it must run after
 * onCreateView. Remark and name are added only when they have text. Six device fields are folded
 * into a single "detial" value as label-value segments ending in ";".
 */
package cn.galdano.water.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;

import java.util.HashMap;
import java.util.Map;

public class XCReport extends ReportBaseFragment {
  private static final String TAG = "XCReport";
  private View view;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.activity_report_xc, container, false);
    initView(view);
    return view;
  }

  private void initView(View view) {

  }

  @Override
  public Map<String, String> getData() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("type", "4");
    putParamByKey(map, "remark", R.id.remark_xc);
    putParamByKey(map, "name", R.id.content_xc);
    map.put("detial", new StringBuffer()
        .append("设备类型：" + getContent(R.id.device_xc) + ";")
        .append("雨水口：" + getContent(R.id.yushuikou_xc) + ";")
        .append("截流井：" + getContent(R.id.jieliujing_xc) + ";")
        .append("防护网：" + getContent(R.id.fanghuwang_xc) + ";")
        .append("井盖：" + getContent(R.id.jinggai_xc) + ";")
        .append("检查井：" + getContent(R.id.jianchajing_xc) + ";")
        .toString());
    return map;
  }

  /**
   * Copies the trimmed text into the map only when the field is non-empty, so an empty field
   * leaves the key absent. Whitespace-only text such as "  " passes isEmpty and is stored as "".
   */
  private void putParamByKey(Map<String, String> map, String key, int resId) {
    TextView tv = (TextView) view.findViewById(resId);
    CharSequence cs = tv.getText();
    if (!TextUtils.isEmpty(cs)) {
      map.put(key, cs.toString().trim());
    }
  }

  /**
   * Returns trimmed text, or "" for an empty field, so each detail segment is still written: an
   * empty well-cover field gives "井盖：;".
   */
  private String getContent(int resId) {
    TextView tv = (TextView) view.findViewById(resId);
    CharSequence cs = tv.getText();
    if (!TextUtils.isEmpty(cs)) {
      return cs.toString().trim();
    }
    return "";
  }

}
