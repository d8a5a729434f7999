/*
 * Builds the upload fields for report type "3". onCreateView inflates the form and wires two
 * spinners, and their listener turns the chosen text into numeric codes held in subtype and
 * status. getData sends those codes with the name field and a "detial" string built from the area
 * and depth fields. The listener and getData share this state, so getData reports whatever the
 * listener last matched.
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

public class JSReport extends ReportBaseFragment {
    private static final String TAG = "JSReport";
    private View view;
    private ArrayAdapter subtypeAdapter;
    private ArrayAdapter statusAdapter;
    /**
     * Code sent as "subType"; it stays 1 until a spinner choice matches a value in
     * Constant.jsType.
     */
    private int subtype;
    /**
     * Code sent as "status", looked up in Constant.reportStatus the same way; it also starts at 1.
     */
    private int status;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_report_js, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Both codes are reset each time the view is created, so a recreated view starts again
        // from code 1.
        status = 1;
        subtype =1;
        Spinner spinner = (Spinner) view.findViewById(R.id.reason_js);
        subtypeAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.js_reason, R.layout.spinner_item);
        subtypeAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spinner.setAdapter(subtypeAdapter);
        spinner.setSelection(0, true);
        // Both spinners share one listener class, which tells them apart by the spinner's view id.
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());

        Spinner spinner_status = (Spinner) view.findViewById(R.id.status_js);
        statusAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.report_status, R.layout.spinner_item);
        statusAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spinner_status.setAdapter(statusAdapter);
        spinner_status.setSelection(0, true);
        spinner_status.setOnItemSelectedListener(new SpinnerSelectedListener());
    }

    @Override
    public Map<String, String> getData() {
        Map<String,String> map = new HashMap<>();
        map.put("type","3");
        // Codes are written as decimal text, e.g. status 2 becomes "2".
        map.put("status",""+status);
        map.put("subType",""+subtype);
        putParamByKey(map,"name",R.id.name_js);
        StringBuffer detial = new StringBuffer();
        // Each segment is a label, a full-width colon, the trimmed value and a semicolon; an empty
        // area field still gives its label with nothing after the colon.
        detial.append("积水面积：" + getContent(R.id.area_js)+";")
                .append("积水深度：" + getContent(R.id.depth_js)+";")
                .append("积水深度：" + getContent(R.id.depth_js)+";");
        map.put("detial",detial.toString());
        return map;
    }

    private void putParamByKey(Map<String,String> map,String key,int id){
        TextView textView = view.findViewById(id);
        CharSequence name = textView.getText();
        if (!TextUtils.isEmpty(name)) {
            map.put(key, name.toString().trim());
        }
    }

    private String getContent(int id){
        TextView textView = view.findViewById(id);
        CharSequence name = textView.getText();
        if (!TextUtils.isEmpty(name)) {
            return name.toString().trim();
        }
        return "";
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Reverse lookup: the selected item's text is compared with each map value, and the
            // matching key becomes the code. If several values match, the last one visited wins;
            // if none match, the old code stays.
            switch (parent.getId()){
                case R.id.reason_js:{
                    String content = (String)subtypeAdapter.getItem(position);
                    for (Map.Entry<Integer, String> entry :
                            Constant.jsType.entrySet()) {
                        if(entry.getValue().equals(content)) {
                            subtype = entry.getKey();
                        }
                    }
                    break;
                }
                case R.id.status_js:{
                    String content = (String)statusAdapter.getItem(position);
                    for (Map.Entry<Integer, String> entry :
                            Constant.reportStatus.entrySet()) {
                        if(entry.getValue().equals(content)) {
                            status = entry.getKey();
                        }
                    }
                    break;
                }
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
