/*
 * Builds one report form. Three spinners are filled from array resources. A shared listener turns
 * each chosen label back into an integer code by searching the matching Constant map, and keeps
 * the code in status, level or subtype. getData then puts those codes, the text fields and a
 * labelled device line into a map with type "2". initView must run before any selection, since it
 * creates the adapters the listener reads and sets every code to 1.
 */
package cn.galdano.water.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;

import java.util.HashMap;
import java.util.Map;

public class YHReport extends ReportBaseFragment {
  private static final String TAG = "YHReport";
  private View view;
  private ArrayAdapter subtypeAdapter;
  private ArrayAdapter statusAdapter;
  private ArrayAdapter levelAdapter;
  /**
   * Codes read by getData. initView sets each to 1, so getData still sends a value if the user
   * never changes a spinner.
   */
  private int status;
  private int level;
  private int subtype;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.activity_report_yh, container, false);
    initView(view);
    return view;
  }

  private void initView(View view) {
    status = 1;
    level = 1;
    subtype = 1;
    Spinner spinnerSubtype = (Spinner) view.findViewById(R.id.type_yh);
    subtypeAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.yh_type, R.layout.spinner_item);
    subtypeAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
    spinnerSubtype.setAdapter(subtypeAdapter);
    // Passing true as the second argument animates the move to the first item. The listener is
    // attached on the next line, after this selection.
    spinnerSubtype.setSelection(0, true);
    spinnerSubtype.setOnItemSelectedListener(new SpinnerSelectedListener());

    Spinner spinnerStatus = (Spinner) view.findViewById(R.id.status_yh);
    statusAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.report_status, R.layout.spinner_item);
    statusAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
    spinnerStatus.setAdapter(statusAdapter);
    spinnerStatus.setSelection(0, true);
    spinnerStatus.setOnItemSelectedListener(new SpinnerSelectedListener());

    Spinner spinnerLevel = (Spinner) view.findViewById(R.id.level_yh);
    levelAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.report_level, R.layout.spinner_item);
    levelAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
    spinnerLevel.setAdapter(levelAdapter);
    spinnerLevel.setSelection(0, true);
    spinnerLevel.setOnItemSelectedListener(new SpinnerSelectedListener());
  }

  /**
   * One class serves all three spinners, so onItemSelected switches on the parent spinner's id to
   * pick the adapter, lookup map and field.
   */
  class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

    // Maps the selected label back to its code via the matching lookup table
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      String str;
      switch (parent.getId()) {
        case R.id.type_yh:
          str = (String) subtypeAdapter.getItem(position);
          // Scans every entry with no break. If two codes share a label, the last one met in the
          // map's iteration order wins. If no label matches, subtype keeps its previous value.
          for (Map.Entry<Integer, String> entry : Constant.yhType.entrySet()) {
            if (entry.getValue().equals(str)) {
              subtype = entry.getKey();
            }
          }
          break;
        case R.id.status_yh:
          str = (String) statusAdapter.getItem(position);
          for (Map.Entry<Integer, String> entry : Constant.reportStatus.entrySet()) {
            if (entry.getValue().equals(str)) {
              status = entry.getKey();
            }
          }
          break;
        case R.id.level_yh:
          str = (String) levelAdapter.getItem(position);
          for (Map.Entry<Integer, String> entry : Constant.report_level.entrySet()) {
            if (entry.getValue().equals(str)) {
              level = entry.getKey();
            }
          }
          break;
        default:
          break;
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
  }

  @Override
  public Map<String, String> getData() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("type", "2");
    // Codes are sent as decimal strings, for example status 2 becomes "2".
    map.put("status", "" + status);
    map.put("subType", "" + subtype);
    map.put("level", "" + level);
    putParamByKey(map, "remark", R.id.remark_yh);
    putParamByKey(map, "name", R.id.name_yh);
    // The next statement always replaces this "detial" value. A device text of " pump " ends as
    // "相关设备：pump;", and an empty one as "相关设备：;".
    putParamByKey(map, "detial", R.id.device_yh);
    map.put("detial", new StringBuffer()
        .append("相关设备：" + getContent(R.id.device_yh) + ";")
        .toString());
    return map;
  }

  private void putParamByKey(Map<String, String> map, String key, int resId) {
    TextView tv = (TextView) view.findViewById(resId);
    CharSequence cs = tv.getText();
    if (!TextUtils.isEmpty(cs)) {
      map.put(key, cs.toString().trim());
    }
  }

  private String getContent(int resId) {
    TextView tv = (TextView) view.findViewById(resId);
    CharSequence cs = tv.getText();
    if (!TextUtils.isEmpty(cs)) {
      return cs.toString().trim();
    }
    return "";
  }
}
